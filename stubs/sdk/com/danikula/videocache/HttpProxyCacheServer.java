package com.danikula.videocache;

import android.content.Context;

/**
 * Stand-in for the video-cache library's local proxy server (the library is not served here). No
 * proxy or cache runs: getProxyUrl returns the address unchanged, so the player streams it
 * directly.
 */
public class HttpProxyCacheServer {
    /**
     * Starts no local server, unlike the library's constructor, which does.
     */
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
