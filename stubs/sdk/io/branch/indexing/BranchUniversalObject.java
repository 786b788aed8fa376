package io.branch.indexing;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.branch.referral.Branch;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.util.Map;

/**
 * Stand-in for Branch's shareable content object (the real one asks Branch's servers for a short
 * link). generateShortUrl builds the link locally instead: on the host of the "$desktop_url"
 * control parameter when it is an http(s) address, else on "branch-local://<package name>",
 * path "/link", with the title, description, image, "~feature", the control parameters and the
 * custom metadata as query parameters (empty values left out). The listener is called on the main
 * looper. The indexing modes are accepted and ignored (there is no search index here).
 */
public class BranchUniversalObject {
    public enum CONTENT_INDEX_MODE {
        PUBLIC,
        PRIVATE
    }

    private String title;
    private String description;
    private String imageUrl;
    private ContentMetadata metadata = new ContentMetadata();

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public BranchUniversalObject setContentIndexingMode(CONTENT_INDEX_MODE indexMode) {
        return this;
    }

    public BranchUniversalObject setLocalIndexMode(CONTENT_INDEX_MODE localIndexMode) {
        return this;
    }

    public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    public void generateShortUrl(Context context, LinkProperties properties, Branch.BranchLinkCreateListener listener) {
        final String url = buildUrl(context, properties);
        // The Branch SDK can report a failure through the listener's error argument, but this stub
        // always passes null.
        new Handler(Looper.getMainLooper()).post(() -> listener.onLinkCreate(url, null));
    }

    private String buildUrl(Context context, LinkProperties properties) {
        Uri.Builder link = new Uri.Builder().path("/link");
        Uri desktop = Uri.parse(nonNull(properties.getControlParams().get("$desktop_url")));
        if (("https".equals(desktop.getScheme()) || "http".equals(desktop.getScheme()))
                && !TextUtils.isEmpty(desktop.getHost())) {
            link.scheme(desktop.getScheme()).encodedAuthority(desktop.getEncodedAuthority());
        } else {
            link.scheme("branch-local").authority(context.getPackageName());
        }
        appendIfSet(link, "title", title);
        appendIfSet(link, "description", description);
        appendIfSet(link, "image_url", imageUrl);
        appendIfSet(link, "~feature", properties.getFeature());
        appendAll(link, properties.getControlParams());
        if (metadata != null) {
            appendAll(link, metadata.getCustomMetadata());
        }
        return link.build().toString();
    }

    private static void appendAll(Uri.Builder link, Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            appendIfSet(link, entry.getKey(), entry.getValue());
        }
    }

    private static void appendIfSet(Uri.Builder link, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            link.appendQueryParameter(key, value);
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
