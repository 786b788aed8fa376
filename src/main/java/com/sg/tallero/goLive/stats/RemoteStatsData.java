/*
 * The entry StatsManager makes for a uid added with isLocal false; callers cast to this type to
 * reach the setters. Besides delays and jitter it carries its own audio quality, next to the
 * network quality pair from StatsData.
 */
package com.sg.tallero.goLive.stats;

import java.util.Locale;

/**
 * The statistics of another user's video and audio as this device receives them.
 */
public class RemoteStatsData extends StatsData {

    private int mVideoDelay;
    private int mAudioNetDelay;
    private int mAudioNetJitter;
    private int mAudioLoss;
    /**
     * Starts at "Unknown", like the network qualities, so the text never shows null before a
     * report arrives.
     */
    private String mAudioQuality = StatsManager.QUALITY_UNKNOWN;

    public void setVideoDelay(int videoDelay) {
        mVideoDelay = videoDelay;
    }

    public void setAudioNetDelay(int audioNetDelay) {
        mAudioNetDelay = audioNetDelay;
    }

    public void setAudioNetJitter(int audioNetJitter) {
        mAudioNetJitter = audioNetJitter;
    }

    public void setAudioLoss(int audioLoss) {
        mAudioLoss = audioLoss;
    }

    public void setAudioQuality(String audioQuality) {
        mAudioQuality = audioQuality;
    }

    /**
     * For example "640x360 15fps\nVideo delay 80ms\nAudio delay 40ms, jitter 10ms\nAudio loss 0%,
     * Good\nQuality Good/Good" (network quality send/receive).
     */
    @Override
    public String toString() {
        // Delays and jitter print with "ms" and the loss with a literal percent sign. Anything
        // never set prints as 0 or "Unknown".
        return String.format(Locale.ENGLISH,
                "%dx%d %dfps\nVideo delay %dms\nAudio delay %dms, jitter %dms\nAudio loss %d%%, %s\nQuality %s/%s",
                mWidth, mHeight, mFramerate, mVideoDelay, mAudioNetDelay, mAudioNetJitter,
                mAudioLoss, mAudioQuality, mSendQuality, mRecvQuality);
    }
}
