/*
 * Holds no state: every instance returns the same fixed index, so the encoder size can change only
 * through the constant.
 */
package com.sg.tallero.goLive;

/**
 * The RTC engine settings of a live room. Only the video size is chosen, and the app always
 * takes the default one.
 */
public class EngineConfig {

    /**
     * An index into GoLiveConstants.VIDEO_DIMENSIONS: the size the engine encodes at, which the
     * room also reports in its local stats.
     */
    public int getVideoDimenIndex() {
        return GoLiveConstants.DEFAULT_VIDEO_DIMEN_INDEX;
    }
}
