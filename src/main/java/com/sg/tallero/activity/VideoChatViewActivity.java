/*
 * Runs an Agora video call for the VideoCallModel passed as the "videoModel" extra, joining the
 * channel named by its agoraId. initUi creates the engine with the event handler, enables video
 * and sets up the local view before joining, so the preview is ready when the channel opens.
 * Remote users are drawn as they join and cleared when they go offline. onDestroy leaves the
 * channel and destroys the engine.
 */
package com.sg.tallero.activity;

import android.content.Intent;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.sg.tallero.R;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.models.VideoCallModel;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * The one-to-one video call: joins the call's channel with video, shows the other side full screen
 * and this side in a corner. Ending the call returns RESULT_OK with the "videoModel" extra, so the
 * celebrity's list can mark the call ended on the server; leaving with back returns nothing and
 * the call stays started.
 */
public class VideoChatViewActivity extends BaseActivity {

    /**
     * Read from the intent and handed back unchanged in the result that endCall sets.
     */
    private VideoCallModel mVideoCallModel;
    private RtcEngine mRtcEngine;
    private FrameLayout mLocalContainer, mRemoteContainer;
    private Button mMuteButton;
    /**
     * Starts false because local audio starts unmuted; toggleMute flips the flag and the button
     * label together.
     */
    private boolean mMuted;

    /**
     * The real engine reports on its own thread, so the views are touched on the UI thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            // The uid tells the engine which remote stream to bind to the new canvas.
            runOnUiThread(() -> setupRemoteVideo(uid));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(() -> mRemoteContainer.removeAllViews());
        }
    };

    @Override
    protected int getLayoutById() {
        return R.layout.activity_video_chat_view;
    }

    @Override
    protected void initUi() {
        mVideoCallModel = (VideoCallModel) getIntent().getSerializableExtra("videoModel");
        mLocalContainer = findViewById(R.id.local_video_view_container);
        mRemoteContainer = findViewById(R.id.remote_video_view_container);
        mMuteButton = findViewById(R.id.btn_mute);

        mMuteButton.setOnClickListener(v -> toggleMute());
        // mRtcEngine is assigned a few lines below, before any click can arrive.
        findViewById(R.id.btn_switch_camera).setOnClickListener(v -> mRtcEngine.switchCamera());
        findViewById(R.id.btn_end_call).setOnClickListener(v -> endCall());

        // The engine must exist before setupLocalVideo and joinChannel, since both use it.
        mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.video_call_app_id), mRtcEventHandler);
        mRtcEngine.enableVideo();
        setupLocalVideo();
        // No token, an empty info string and uid 0, which lets the engine assign this side's uid.
        mRtcEngine.joinChannel(null, mVideoCallModel.agoraId, "", 0);
    }

    private void setupLocalVideo() {
        SurfaceView view = RtcEngine.CreateRendererView(getBaseContext());
        // Keeps the small local view drawn over the full-screen remote one.
        view.setZOrderMediaOverlay(true);
        mLocalContainer.addView(view);
        // Uid 0 marks the local canvas; RENDER_MODE_HIDDEN crops the video to fill the container.
        mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    /**
     * A one-to-one call has one remote user, so a new one replaces whatever view was there.
     */
    private void setupRemoteVideo(int uid) {
        mRemoteContainer.removeAllViews();
        SurfaceView view = RtcEngine.CreateRendererView(getBaseContext());
        mRemoteContainer.addView(view);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    private void toggleMute() {
        mMuted = !mMuted;
        // Only the outgoing audio stops; the other side is still heard.
        mRtcEngine.muteLocalAudioStream(mMuted);
        // The label names the action the next tap performs.
        mMuteButton.setText(mMuted ? R.string.video_call_unmute : R.string.video_call_mute);
    }

    /**
     * The channel is left in onDestroy, which every way out of the screen passes through.
     */
    private void endCall() {
        setResult(RESULT_OK, new Intent().putExtra("videoModel", mVideoCallModel));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRtcEngine.leaveChannel();
        // The static destroy releases the engine instance after the channel is left, so a later
        // call screen creates a fresh one.
        RtcEngine.destroy();
    }
}
