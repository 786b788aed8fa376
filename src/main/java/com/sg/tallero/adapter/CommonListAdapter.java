/*
 * Shows a list of posts as cards and forwards each tap to a PostCallback. Each bind works out the
 * creator header, the lock badge, whether the card shows social buttons or a price and buy block,
 * and how the media is drawn (audio cover, video thumbnail, PDF trailer, or a clear or blurred
 * image). Most of these choices read the user role stored under "USER_ROLE" in MySharedPreference.
 * The four-argument constructor puts the adapter in course mode, where the lock and the blur
 * follow courseData rather than each post. Clear images are loaded with Picasso at full device
 * width, and the other images go through Glide.
 */
package com.sg.tallero.adapter;

import android.Manifest;
import android.app.Activity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sg.tallero.R;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.callbacks.PostCallback;
import com.sg.tallero.databinding.CommonListItemsBinding;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.SharePost;
import com.sg.tallero.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class CommonListAdapter extends RecyclerView.Adapter<CommonListAdapter.ViewHolder> {

    private Context mContext;
    private PostCallback callback;
    /**
     * Non-null only through the course constructor; null means common-feed mode, where each post's
     * own isPaid, isPurchased and isSubscribed flags decide the lock.
     */
    private PostModel courseData = null;
    /**
     * Request code passed to ActivityCompat.requestPermissions; the grant result is delivered to
     * the hosting activity's onRequestPermissionsResult with this code.
     */
    private static final int PERMISSION_REQ_ID = 22;
    private static final String[] REQUESTED_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The constructors store the caller's list reference, so the caller's later changes appear
     * after a notify call.
     */
    private ArrayList<PostModel> mArrayList = new ArrayList<>();

    /**
     * Adapter for the common post list
     */
    public CommonListAdapter(Context mContext, ArrayList<PostModel> mArrayList, PostCallback callback) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.callback = callback;
    }

    /**
     * Adapter for the posts of a course; the lock state follows the course data
     */
    public CommonListAdapter(Context mContext, ArrayList<PostModel> arrayList, PostCallback callback, PostModel courseData) {
        this.mContext = mContext;
        this.mArrayList = arrayList;
        this.callback = callback;
        this.courseData = courseData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated through data binding, and the ViewHolder keeps the binding so views
        // are reached without findViewById.
        final CommonListItemsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.common_list_items, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CommonListItemsBinding binding;

        public ViewHolder(CommonListItemsBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PostModel postDetailModel = mArrayList.get(position);

        // Both branches set the name and avatar because rows are recycled; without the else, a
        // post with no creator would show the previous row's creator.
        if (postDetailModel.creator != null) {
            holder.binding.tvCreatorName.setText(postDetailModel.creator.name);
            RequestOptions options = new RequestOptions()
                    .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher_round));

            Glide.with(mContext)
                    .load(postDetailModel.creator.profile)
                    .apply(options)
                    .into(holder.binding.imgCreator);
        } else {
            holder.binding.tvCreatorName.setText("");
            // Clearing cancels any Glide load still pending for this view before the default icon
            // is set, so a late image cannot overwrite it.
            Glide.with(mContext).clear(holder.binding.imgCreator);
            holder.binding.imgCreator.setImageResource(R.mipmap.ic_launcher_round);
        }

        // In course mode the lock is always visible and reflects the whole course: with
        // isPurchased and isSubscribed both false the closed lock is shown, and either flag true
        // gives the open lock.
        if (courseData != null) {//set premium button on course posts
            holder.binding.llPremiumLock.setVisibility(View.VISIBLE);
            if (!courseData.isPurchased && !courseData.isSubscribed) {//closed lock
                holder.binding.imgLock.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_lock_close));
            } else {//visible open lock
                holder.binding.imgLock.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_lock_open));
            }
        } else {//set premium button on common list
            // In the common list only paid posts show a lock, and it opens when the post itself is
            // purchased or subscribed.
            if (postDetailModel.isPaid) {//paid post
                holder.binding.llPremiumLock.setVisibility(View.VISIBLE);
                if (!postDetailModel.isPurchased && !postDetailModel.isSubscribed) {//closed lock
                    holder.binding.imgLock.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_lock_close));
                } else {//visible open lock
                    holder.binding.imgLock.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_lock_open));
                }
            } else {
                holder.binding.llPremiumLock.setVisibility(View.GONE);
            }
        }

        // A post is a plain feed post only when it has no courseName and is not a PDF; those get
        // like, comment and share buttons. Any other post gets the price block. mediaType must be
        // non-null, since equalsIgnoreCase is called on it.
        if (postDetailModel.courseName == null && !postDetailModel.mediaType.equalsIgnoreCase("pdf")) {
            holder.binding.btnLike.setVisibility(View.VISIBLE);
            holder.binding.btnComment.setVisibility(View.VISIBLE);
            holder.binding.btnShare.setVisibility(View.VISIBLE);
            holder.binding.llPrice.setVisibility(View.GONE);
            holder.binding.btnBuy.setVisibility(View.GONE);
            holder.binding.linPdf.setVisibility(View.GONE);
            if (postDetailModel.caption != null && !postDetailModel.caption.isEmpty()) {
                holder.binding.tvPostCaption.setText(postDetailModel.caption);
                holder.binding.tvPostCaption.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvPostCaption.setVisibility(View.GONE);
            }
        } else {
            holder.binding.btnLike.setVisibility(View.GONE);
            holder.binding.btnComment.setVisibility(View.GONE);
            holder.binding.btnShare.setVisibility(View.GONE);
            holder.binding.llPrice.setVisibility(View.VISIBLE);
            if (postDetailModel.mediaType.equalsIgnoreCase("video")) {
                holder.binding.btnBuy.setVisibility(View.VISIBLE);
                // The buy prompt is hidden for users who already own the post through purchase or
                // subscription, and for the CELEBRITY role; everyone else sees it.
                if (postDetailModel.isPurchased || postDetailModel.isSubscribed || MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {//paid
                    holder.binding.tvBuyCourse.setVisibility(View.GONE);
                } else {
                    holder.binding.tvBuyCourse.setVisibility(View.VISIBLE);
                }
            }

            if (postDetailModel.mediaType.equalsIgnoreCase("pdf")) {
                holder.binding.linPdf.setVisibility(View.VISIBLE);
                // The gradient background marks a PDF the user may download, and yellow marks one
                // not yet paid. The click handler below is attached in both cases.
                if (postDetailModel.isPurchased || postDetailModel.isSubscribed || MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {//paid
                    holder.binding.tvDownloadPdf.setBackgroundResource(R.drawable.button_bg_gradient);
                } else {
                    holder.binding.tvDownloadPdf.setBackgroundResource(R.drawable.button_bg_yellow);
                }
            } else {
                holder.binding.linPdf.setVisibility(View.GONE);
            }

            // For example, courseName "Yoga" with caption "Day 1" shows "Yoga: Day 1". An empty
            // caption falls through to the course name alone.
            if (postDetailModel.caption != null && !postDetailModel.caption.isEmpty() && postDetailModel.courseName != null && !postDetailModel.courseName.isEmpty()) {
                holder.binding.tvPostCaption.setText(String.format("%s: %s", postDetailModel.courseName, postDetailModel.caption));
            } else if (postDetailModel.caption != null && !postDetailModel.caption.isEmpty()) {
                holder.binding.tvPostCaption.setText(String.format("%s", postDetailModel.caption));
            } else {
                holder.binding.tvPostCaption.setText(String.format("%s", postDetailModel.courseName));
            }
            holder.binding.tvPostCaption.setVisibility(View.VISIBLE);

            // For example, a price of 50 is shown as 50 followed by the coins string resource.
            holder.binding.tvCoins.setText(String.format("%s %s", postDetailModel.price, mContext.getString(R.string.coins)));
        }

        // The options button is shown only to the CELEBRITY role and is hidden otherwise, so that
        // a recycled row keeps no stale state.
        if (MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {
            holder.binding.btnPopup.setVisibility(View.VISIBLE);
        } else {
            holder.binding.btnPopup.setVisibility(View.GONE);
        }

        holder.binding.tvLikeCount.setText(String.format("%s", postDetailModel.likeCount));
        holder.binding.tvCommentCount.setText(String.format("%s", postDetailModel.commentCount));

        if (postDetailModel.isLiked) {
            holder.binding.imgLike.setImageResource(R.drawable.ic_liked);
        } else {
            holder.binding.imgLike.setImageResource(R.drawable.ic_like_n);
        }

        // The audio category is tested before mediaType, so an audio post is drawn from its first
        // mediaContent entry with a play icon, whatever its mediaType says. mediaContent needs at
        // least one entry here and in the image branch.
        if (postDetailModel.category != null && postDetailModel.category.categoryName != null && postDetailModel.category.categoryName.equalsIgnoreCase("audio")) {
            holder.binding.imgPlay.setVisibility(View.VISIBLE);
            holder.binding.rlShowTrailer.setVisibility(View.GONE);
            loadFullImage(holder.binding.imgPost, postDetailModel.mediaContent.get(0));
            holder.binding.imgVideoPost.setVisibility(View.GONE);
            holder.binding.imgPost.setVisibility(View.VISIBLE);
        } else if (postDetailModel.mediaType.equalsIgnoreCase("video")) {
            loadImage(holder.binding.imgVideoPost, postDetailModel.videoThumbnail);
            holder.binding.imgVideoPost.setVisibility(View.VISIBLE);
            holder.binding.imgPost.setVisibility(View.GONE);
            // Course videos show the trailer block instead of the play icon.
            if (postDetailModel.courseName != null) {//course
                holder.binding.imgPlay.setVisibility(View.GONE);
                holder.binding.rlShowTrailer.setVisibility(View.VISIBLE);
            } else {
                holder.binding.imgPlay.setVisibility(View.VISIBLE);
                holder.binding.rlShowTrailer.setVisibility(View.GONE);
            }
        } else if (postDetailModel.mediaType.equalsIgnoreCase("pdf")) {
            // trailertype must be non-null. A video trailer reuses the post's videoThumbnail with
            // a play icon, and an image trailer loads trailercontent directly.
            if (postDetailModel.trailertype.equalsIgnoreCase("video")) {//video trailer
                loadImage(holder.binding.imgVideoPost, postDetailModel.videoThumbnail);
                holder.binding.imgPlay.setVisibility(View.VISIBLE);
            } else {//image trailer
                loadImage(holder.binding.imgVideoPost, postDetailModel.trailercontent);
                holder.binding.imgPlay.setVisibility(View.GONE);
            }
            holder.binding.imgVideoPost.setVisibility(View.VISIBLE);
            holder.binding.imgPost.setVisibility(View.GONE);
            holder.binding.rlShowTrailer.setVisibility(View.GONE);
        } else {//image
            holder.binding.imgPlay.setVisibility(View.GONE);
            holder.binding.rlShowTrailer.setVisibility(View.GONE);

            // Blurred images always go into imgVideoPost through Glide, and clear images always go
            // into imgPost through Picasso, so each branch must also hide the other view.
            if (courseData != null && MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {//course data
                if (!courseData.isPurchased && !courseData.isSubscribed) {//apply blurry image effect
                    loadBlurryImage(holder.binding.imgVideoPost, postDetailModel.mediaContent.get(0));
                    holder.binding.imgVideoPost.setVisibility(View.VISIBLE);
                    holder.binding.imgPost.setVisibility(View.GONE);
                } else {//show clear image
                    loadFullImage(holder.binding.imgPost, postDetailModel.mediaContent.get(0));
                    holder.binding.imgVideoPost.setVisibility(View.GONE);
                    holder.binding.imgPost.setVisibility(View.VISIBLE);
                }
            } else {//common list
                // Order matters in this chain. For a SUBSCRIBER with a paid post, isSubscribed
                // gives a clear image first. Otherwise, not purchased gives a blur; for example,
                // isPaid true with isPurchased and isSubscribed false is blurred. Every other
                // role, and every unpaid post, gets the clear image.
                if (postDetailModel.isPaid && postDetailModel.isSubscribed && MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {//clear image
                    loadFullImage(holder.binding.imgPost, postDetailModel.mediaContent.get(0));
                    holder.binding.imgVideoPost.setVisibility(View.GONE);
                    holder.binding.imgPost.setVisibility(View.VISIBLE);
                } else if (postDetailModel.isPaid && !postDetailModel.isPurchased && MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {//blurry image
                    loadBlurryImage(holder.binding.imgVideoPost, postDetailModel.mediaContent.get(0));
                    holder.binding.imgVideoPost.setVisibility(View.VISIBLE);
                    holder.binding.imgPost.setVisibility(View.GONE);
                } else {//clear image
                    loadFullImage(holder.binding.imgPost, postDetailModel.mediaContent.get(0));
                    holder.binding.imgVideoPost.setVisibility(View.GONE);
                    holder.binding.imgPost.setVisibility(View.VISIBLE);
                }
            }
        }

        // Listeners are attached again on every bind, so each one captures this bind's position
        // and model, not those of an earlier occupant of the recycled row.
        holder.binding.btnPopup.setOnClickListener(v -> {
            callback.onPostOptionClick(holder.binding.btnPopup, position, postDetailModel);
        });

        holder.binding.imgPost.setOnClickListener(view -> callback.onPostClick(position, postDetailModel));

        holder.binding.imgVideoPost.setOnClickListener(view -> callback.onPostClick(position, postDetailModel));

        holder.binding.btnLike.setOnClickListener(view -> callback.onLikeClick(position, postDetailModel));

        holder.binding.btnComment.setOnClickListener(view -> callback.onCommentClick(position, postDetailModel));

        // Buy and view both call onBuyCourseClick, told apart only by the "buy" or "view" action
        // string.
        holder.binding.tvBuyCourse.setOnClickListener(view -> callback.onBuyCourseClick(position, postDetailModel, "buy"));

        holder.binding.tvViewCourse.setOnClickListener(view -> callback.onBuyCourseClick(position, postDetailModel, "view"));

        holder.binding.tvDownloadPdf.setOnClickListener(view -> {
            //File permission
            if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID)) {
                callback.onDownloadPdfClick(position, postDetailModel, "downloadPdf");
            }
        });

        // Sharing has an effect only when mContext is a MainActivity; in any other host this tap
        // does nothing.
        holder.binding.btnShare.setOnClickListener(v -> {
            /*Call share image*/
            shareImage(postDetailModel);
        });
    }

    /**
     * Returns true only when the permission is already granted. mContext must be an Activity,
     * since the request goes through it with requestCode and the result is delivered to that
     * activity.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }

        return true;
    }

    /**
     * Call for share image
     */
    private void shareImage(PostModel mData) {
        /*Check context is MainActivity*/
        if (mContext instanceof MainActivity)
            SharePost.getInstance().ShareMyPost((MainActivity) mContext, mData);
    }

    /**
     * Center-cropped Glide load with a shadow placeholder. It is also the fallback when the
     * full-width Picasso load fails.
     */
    private void loadImage(ImageView imageView, String imageUrl) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.below_shadow);

        Glide.with(mContext)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * Sizes the view to full device width at the image's aspect ratio. On failure it falls back to
     * the cropped Glide load with a placeholder. The view holds the target, as Picasso keeps
     * targets only weakly, and a recycled row's earlier load is cancelled.
     */
    private void loadFullImage(final ImageView imageView, final String imageUrl) {
        if (imageView.getTag() instanceof Target) {
            Picasso.get().cancelRequest((Target) imageView.getTag());
        }
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The width is the full device width and the height keeps the bitmap's aspect
                // ratio. For example, width 1080 with an 800x600 bitmap gives 1080*600/800 = 810.
                // The division is integer, so any fraction is dropped before Math.round.
                int width = Math.round(Utils.deviceDimensions(mContext).x);
                int height = Math.round(width * bitmap.getHeight() / bitmap.getWidth());
                // These params assume the ImageView's parent is a RelativeLayout, since they
                // replace the view's layout params outright.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                imageView.setLayoutParams(params);
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                loadImage(imageView, imageUrl);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        imageView.setTag(target);
        Picasso.get().load(imageUrl).into(target);
    }

    private void loadBlurryImage(final ImageView imageView, String imageUrl) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new BlurTransformation(100));

        Glide.with(mContext)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        // The size is read live from the shared list, so the caller must notify the adapter after
        // changing it.
        return mArrayList.size();
    }
}
