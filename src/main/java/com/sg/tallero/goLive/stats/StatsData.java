/*
 * Holds the fields that local and remote entries share. They are protected so each subclass's
 * toString can format them directly.
 */
package com.sg.tallero.goLive.stats;

/**
 * The statistics of one user's video in a live room, as the RTC engine reports them. toString
 * gives the short text shown over the video.
 */
public abstract class StatsData {

    protected int mWidth;
    protected int mHeight;
    protected int mFramerate;
    /**
     * Kept as words from StatsManager.qualityToString, not as the engine's numbers, so toString
     * can print them as they are.
     */
    protected String mSendQuality = StatsManager.QUALITY_UNKNOWN;
    protected String mRecvQuality = StatsManager.QUALITY_UNKNOWN;

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setFramerate(int framerate) {
        mFramerate = framerate;
    }

    public void setSendQuality(String sendQuality) {
        mSendQuality = sendQuality;
    }

    public void setRecvQuality(String recvQuality) {
        mRecvQuality = recvQuality;
    }
}
