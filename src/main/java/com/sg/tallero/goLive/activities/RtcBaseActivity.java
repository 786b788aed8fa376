/*
 * Each activity instance owns one engine, made and configured in onCreate and joined at once, so a
 * subclass's own onCreate runs after the join has been requested. The private forwarder is the
 * only handler given to the engine, and it relays nine events to the abstract methods. Subclasses
 * reach the engine, the EngineConfig and the StatsManager through the accessors. They bind video
 * surfaces with prepareRtcVideo and removeRtcVideo, and usually place those surfaces in a
 * VideoGridContainer that shares the same StatsManager.
 */
package com.sg.tallero.goLive.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.sg.tallero.R;
import com.sg.tallero.goLive.EngineConfig;
import com.sg.tallero.goLive.GoLiveConstants;
import com.sg.tallero.goLive.stats.StatsManager;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * A screen inside a live room's RTC channel. It makes its own engine, receives the engine's
 * events in the abstract methods below (on the main thread), and joins the channel named by the
 * "GO_LIVE_CHANNEL" extra at once, as audience; the subclass sets the role it takes. The channel
 * is left when the screen finishes or is destroyed.
 * <p>
 * Subclasses set their own content view. The video fills the whole window, under a transparent
 * status bar, so a subclass moves its top bar down by mStatusBarHeight in onGlobalLayoutCompleted.
 */
public abstract class RtcBaseActivity extends AppCompatActivity {

    /**
     * The status bar's height in pixels, found in onCreate before any layout. It stays 0 when the
     * platform dimension isn't found, and a subclass then shifts nothing.
     */
    protected int mStatusBarHeight;

    /**
     * Only its video dimension index is read here, once in onCreate; changing it later does not
     * reconfigure the encoder by itself.
     */
    private final EngineConfig mConfig = new EngineConfig();
    /**
     * Whether stats are on is fixed when the activity is constructed, from SHOW_VIDEO_STATS, and
     * cannot change for this screen.
     */
    private final StatsManager mStatsManager = new StatsManager(GoLiveConstants.SHOW_VIDEO_STATS);
    /**
     * Null until onCreate runs, so the accessors and video helpers must not be used before then.
     */
    private RtcEngine mRtcEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both run before the subclass sets its content. Registering the layout listener this
        // early means the first layout pass cannot be missed.
        drawUnderStatusBar();
        listenForFirstLayout();

        // The handler is fixed at creation. Every event this screen ever sees comes through the
        // EventForwarder made here.
        mRtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.agora_app_id), new EventForwarder());
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mRtcEngine.enableVideo();
        // The size is picked from GoLiveConstants.VIDEO_DIMENSIONS by the config's index, which
        // must be in range or this throws. Fixed portrait keeps the sent stream upright whatever
        // the device's rotation.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                GoLiveConstants.VIDEO_DIMENSIONS[mConfig.getVideoDimenIndex()],
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        // With a null token and uid 0, the engine assigns the uid, which then arrives in
        // onJoinChannelSuccess. The empty string is the optional info argument.
        mRtcEngine.joinChannel(null, getIntent().getStringExtra("GO_LIVE_CHANNEL"), "", 0);
    }

    private void drawUnderStatusBar() {
        // The status bar height has no public constant, so the platform dimen is looked up by
        // name. getIdentifier returns 0 when it is absent.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        mStatusBarHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        // With this turned off the window no longer insets its content, so the video reaches the
        // top edge. This is why mStatusBarHeight is needed at all.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Sizes are known only once the subclass's content has been laid out the first time.
     */
    private void listenForFirstLayout() {
        final View decor = getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener inside its own first callback is what makes it fire once;
                // later passes, such as tiles being added, would otherwise call it again.
                decor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onGlobalLayoutCompleted();
            }
        });
    }

    /**
     * Runs once, after the first layout of the content.
     */
    protected abstract void onGlobalLayoutCompleted();

    protected RtcEngine rtcEngine() {
        return mRtcEngine;
    }

    protected StatsManager statsManager() {
        return mStatsManager;
    }

    protected EngineConfig config() {
        return mConfig;
    }

    /**
     * A new view bound to the user's video: the local camera when local (uid is then 0), or the
     * remote user's stream.
     */
    protected SurfaceView prepareRtcVideo(int uid, boolean local) {
        // The caller must add the returned view to a layout before video shows on it.
        SurfaceView surface = RtcEngine.CreateRendererView(this);
        if (local) {
            // HIDDEN mode fills the view and crops whatever overflows. The local canvas always
            // uses uid 0, whatever uid was passed in.
            mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        } else {
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
        return surface;
    }

    /**
     * Unbinds the view that prepareRtcVideo bound for this user.
     */
    protected void removeRtcVideo(int uid, boolean local) {
        if (local) {
            // A null canvas detaches the local camera from its view.
            mRtcEngine.setupLocalVideo(null);
        } else {
            // A remote binding is keyed by uid, so a canvas with that uid and a null view clears
            // just that user's binding.
            mRtcEngine.setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    /**
     * Leaving here, not only on destroy, lets the others in the room see this user go as soon as
     * the screen closes.
     */
    @Override
    public void finish() {
        super.finish();
        // super.finish runs first, and the channel is left while the activity is still alive,
        // before onDestroy.
        mRtcEngine.leaveChannel();
    }

    /**
     * Also covers a screen destroyed without finish (e.g. recreated), whose new instance joins
     * again with a new engine. Leaving twice is harmless.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRtcEngine.leaveChannel();
    }

    public abstract void onJoinChannelSuccess(String channel, int uid, int elapsed);

    public abstract void onUserJoined(int uid, int elapsed);

    public abstract void onUserOffline(int uid, int reason);

    public abstract void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    public abstract void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    public abstract void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    public abstract void onNetworkQuality(int uid, int txQuality, int rxQuality);

    public abstract void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    public abstract void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

    /**
     * The engine's handler must be its own class, so it hands every event on to the screen.
     */
    private class EventForwarder extends IRtcEngineEventHandler {
        /**
         * Each override only calls the method of the same name on the screen. Engine events not
         * overridden here never reach a subclass.
         */
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            RtcBaseActivity.this.onJoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            RtcBaseActivity.this.onUserJoined(uid, elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            RtcBaseActivity.this.onUserOffline(uid, reason);
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            RtcBaseActivity.this.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats stats) {
            RtcBaseActivity.this.onLocalVideoStats(stats);
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            RtcBaseActivity.this.onRtcStats(stats);
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            RtcBaseActivity.this.onNetworkQuality(uid, txQuality, rxQuality);
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            RtcBaseActivity.this.onRemoteVideoStats(stats);
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            RtcBaseActivity.this.onRemoteAudioStats(stats);
        }
    }
}
