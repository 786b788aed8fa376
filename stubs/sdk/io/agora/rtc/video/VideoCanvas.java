package io.agora.rtc.video;

import android.view.View;

/**
 * Stand-in for the RTC SDK's video canvas: which view shows which user's video. The stand-in
 * engine renders nothing into it.
 */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
