/*
 * Shares a post by building a Branch short link and opening the system share chooser.
 * ContentMetadata carries the post id, the creator and the stored user id, and a
 * BranchUniversalObject takes the post caption and first media item. generateShortUrl is
 * asynchronous, so the share intent is built inside its listener, and only when link creation
 * reports no error.
 */
package com.sg.tallero.utils;

import android.app.Activity;
import android.content.Intent;

import com.sg.tallero.R;
import com.sg.tallero.models.PostModel;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.util.Calendar;

public class SharePost {

    /**
     * Created eagerly. The class keeps no fields, so every caller shares this one stateless
     * object.
     */
    private static final SharePost ourInstance = new SharePost();

    public static SharePost getInstance() {
        return ourInstance;
    }

    private SharePost() {

    }

    public void ShareMyPost(final Activity mContext, PostModel postModel) {

        // The creator is stored through toString(), so its form depends on that type's toString.
        // shareBy is the locally stored "USER_ID" value.
        ContentMetadata cm = new ContentMetadata()
                .addCustomMetadata("postId", postModel.id)
                .addCustomMetadata("userId", postModel.creator.toString())
                .addCustomMetadata("shareBy", MySharedPreference.getInstance().getStringData("USER_ID"));


        // mediaContent.get(0) needs at least one media item. An empty list throws
        // IndexOutOfBoundsException before any link is requested.
        BranchUniversalObject buo = new BranchUniversalObject()
                .setTitle(mContext.getString(R.string.app_name))
                .setContentDescription(postModel.caption)
                .setContentImageUrl(postModel.mediaContent.get(0))
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(cm);

        final String shareText = mContext.getString(R.string.share_text);
        // Returns before the link exists; the chooser opens later from the listener.
        buo.generateShortUrl(mContext, new LinkProperties()
                        .setFeature("sharing")
                        .addControlParameter("$desktop_url", "https://www.app.example/")
                        .addControlParameter("custom_random", Long.toString(Calendar.getInstance().getTimeInMillis())),
                new Branch.BranchLinkCreateListener() {
                    @Override
                    public void onLinkCreate(String url, BranchError error) {
                        // On an error nothing is shown to the user and no share happens.
                        if (error == null) {

                            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            // share_text is joined directly to the URL, with no separator added
                            // here.
                            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText + url);
                            mContext.startActivity(Intent.createChooser(shareIntent, mContext.getString(R.string.share_via)));
                        }
                    }
                });
    }


}
