package io.branch.referral.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Branch's content metadata: the custom key/value pairs, kept in the order added, that
 * the stand-in link carries in its query.
 */
public class ContentMetadata {
    private final Map<String, String> customMetadata = new LinkedHashMap<>();

    public ContentMetadata addCustomMetadata(String key, String value) {
        customMetadata.put(key, value);
        return this;
    }

    public Map<String, String> getCustomMetadata() {
        return customMetadata;
    }
}
