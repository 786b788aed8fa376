package com.sg.tallero.goLive;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Fixed settings of the live room's video.
 */
public class GoLiveConstants {

    /**
     * The beauty filter a broadcaster starts with: the values the RTC SDK suggests (lightening
     * 0.7, smoothness 0.5, redness 0.1 at normal contrast).
     */
    public static final BeautyOptions DEFAULT_BEAUTY_OPTIONS = new BeautyOptions(
            BeautyOptions.LIGHTENING_CONTRAST_NORMAL, 0.7f, 0.5f, 0.1f);

    /**
     * The encoder sizes a room can send, smallest first; EngineConfig picks one by index.
     */
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = {
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_480x360,
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_640x480,
            VideoEncoderConfiguration.VD_840x480,
            VideoEncoderConfiguration.VD_1280x720
    };

    /**
     * 640x360, a size most phones send smoothly.
     */
    public static final int DEFAULT_VIDEO_DIMEN_INDEX = 2;

    /**
     * Each video of a room shows its statistics over it (the stats overlay).
     */
    public static final boolean SHOW_VIDEO_STATS = true;
}
