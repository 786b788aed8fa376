/*
 * Adds the sending-side and device figures to the common size, frame rate and quality fields. It
 * is the entry StatsManager creates for isLocal, so a caller must cast getStatsData(0) to this
 * type before using the setters. The grid shows toString once a second.
 */
package com.sg.tallero.goLive.stats;

import java.util.Locale;

/**
 * The statistics of the user's own video: what is sent, the channel's bitrates and losses, and
 * the CPU load.
 */
public class LocalStatsData extends StatsData {

    /**
     * Milliseconds, shown with "ms".
     */
    private int mLastMileDelay;
    /**
     * Each bitrate is shown with "kbps"; the unit is not converted here.
     */
    private int mVideoSendBitrate;
    private int mVideoRecvBitrate;
    private int mAudioSendBitrate;
    private int mAudioRecvBitrate;
    /**
     * Percent values kept as doubles, so toString can show one decimal.
     */
    private double mCpuApp;
    private double mCpuTotal;
    /**
     * Whole percents, printed before a literal percent sign.
     */
    private int mSendLoss;
    private int mRecvLoss;

    public void setLastMileDelay(int lastMileDelay) {
        mLastMileDelay = lastMileDelay;
    }

    public void setVideoSendBitrate(int videoSendBitrate) {
        mVideoSendBitrate = videoSendBitrate;
    }

    public void setVideoRecvBitrate(int videoRecvBitrate) {
        mVideoRecvBitrate = videoRecvBitrate;
    }

    public void setAudioSendBitrate(int audioSendBitrate) {
        mAudioSendBitrate = audioSendBitrate;
    }

    public void setAudioRecvBitrate(int audioRecvBitrate) {
        mAudioRecvBitrate = audioRecvBitrate;
    }

    public void setCpuApp(double cpuApp) {
        mCpuApp = cpuApp;
    }

    public void setCpuTotal(double cpuTotal) {
        mCpuTotal = cpuTotal;
    }

    public void setSendLoss(int sendLoss) {
        mSendLoss = sendLoss;
    }

    public void setRecvLoss(int recvLoss) {
        mRecvLoss = recvLoss;
    }

    /**
     * For example "640x360 15fps\nLast mile 20ms\nVideo 400/0kbps\nAudio 48/0kbps\nCPU 12.0/30.0%\n
     * Quality Good/Unknown\nLoss 0/0%" (send/receive, app/total).
     */
    @Override
    public String toString() {
        // Locale.ENGLISH keeps the decimal point a dot, so a CPU load of 12.345 prints as 12.3.
        // Values never set print as 0.
        return String.format(Locale.ENGLISH,
                "%dx%d %dfps\nLast mile %dms\nVideo %d/%dkbps\nAudio %d/%dkbps\nCPU %.1f/%.1f%%\nQuality %s/%s\nLoss %d/%d%%",
                mWidth, mHeight, mFramerate, mLastMileDelay,
                mVideoSendBitrate, mVideoRecvBitrate, mAudioSendBitrate, mAudioRecvBitrate,
                mCpuApp, mCpuTotal, mSendQuality, mRecvQuality, mSendLoss, mRecvLoss);
    }
}
