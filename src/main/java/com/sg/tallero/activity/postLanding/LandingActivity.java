/*
 * Shows one post from the PostModel passed in the "POST_MODEL" extra. Video posts, and pdf posts
 * whose trailer is a video, play in the video view through a proxy URL. Any other post shows an
 * image that can be pinch-zoomed. The prepared listener stores the player so that onPause and
 * onResume can pause and restart playback. The end of the video closes the screen two seconds
 * later, and a playback error shows a toast and closes it.
 */
package com.sg.tallero.activity.postLanding;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.sg.tallero.R;
import com.sg.tallero.baseClasses.AppController;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.databinding.ActivityPostLandingBinding;
import com.sg.tallero.models.PostModel;

public class LandingActivity extends BaseActivity {

    private MediaController mediacontroller;
    private ActivityPostLandingBinding binding;
    private PostModel postModel;
    private MediaPlayer mediaPlayer;
    /**
     * A single LayoutParams object is shared by enterFullScreen and exitFullScreen; one adds the
     * four parent-edge rules to it and the other removes them again.
     */
    private RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private String TAG = LandingActivity.class.getName();

    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Zoom builds up across pinches. ScaleListener multiplies into this value and clamps it to
     * 0.1..10.
     */
    private float mScaleFactor = 1.0f;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_post_landing;
    }

    @Override
    protected void initUi() {

        binding = (ActivityPostLandingBinding) viewBaseBinding;
        // Requires intent extras holding "POST_MODEL". getExtras() returning null would throw
        // here.
        postModel = (PostModel) getIntent().getExtras().getSerializable("POST_MODEL");

        // Cases: "video" plays mediaContent[0]. "pdf" shows trailercontent, as a video or as an
        // image depending on trailertype. Any other type shows mediaContent[0] as an image with
        // the fullscreen button hidden. An empty mediaContent loads nothing.
        if (postModel.mediaType.equalsIgnoreCase("video")) {
            if (postModel.mediaContent.size() > 0)
                callVideoMethod(postModel.mediaContent.get(0));
        } else if (postModel.mediaType.equalsIgnoreCase("pdf")) {
            if (postModel.trailertype.equalsIgnoreCase("video")) {
                callVideoMethod(postModel.trailercontent);
            } else {
                binding.fullscreen.setVisibility(View.GONE);
                callImagemethod(postModel.trailercontent);
            }
        } else {
            if (postModel.mediaContent.size() > 0) {
                binding.fullscreen.setVisibility(View.GONE);
                callImagemethod(postModel.mediaContent.get(0));
            }

        }

        binding.fullscreen.setOnClickListener(v -> {
            // The toggle goes by the current orientation, so a tap in landscape always returns to
            // portrait.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                exitFullScreen();
            } else {
                enterFullScreen();
            }
        });

        binding.imgBack.setOnClickListener(view -> onBackPressed());

    }

    private void callVideoMethod(String mediaUrl) {
        binding.imgPost.setVisibility(View.GONE);
        binding.videoViewPost.setVisibility(View.VISIBLE);
        // The dialog is dismissed only in the video-size callback below. On the error path the
        // activity finishes instead.
        createProgressDialog(this);
        try {
            // The subclass ties videohidelayout's visibility to the controller's show and hide.
            mediacontroller = new MediaController(this) {
                @Override
                public void show() {
                    super.show();
                    binding.videohidelayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void hide() {
                    super.hide();
                    binding.videohidelayout.setVisibility(View.GONE);
                }
            };

            mediacontroller.setAnchorView(binding.videoViewPost);
            binding.videoViewPost.setMediaController(mediacontroller);

            // The view plays the URL that AppController.getProxy() returns for mediaUrl, not
            // mediaUrl itself.
            String proxyUrl = AppController.getProxy().getProxyUrl(mediaUrl);
            binding.videoViewPost.setVideoPath(proxyUrl);

        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        binding.videoViewPost.setOnPreparedListener(mediaPlayer -> {

            // Kept so that onPause and onResume act only once a video is prepared. They go
            // through the video view, whose player is released and replaced when its surface goes.
            this.mediaPlayer = mediaPlayer;
            mediaPlayer.start();

            // Playback is restarted and the controller shown once the size is known; this is where
            // the loading dialog goes away.
            mediaPlayer.setOnVideoSizeChangedListener((mp1, width, height) -> {
                mp1.start();
                binding.videohidelayout.setVisibility(View.VISIBLE);
                mediacontroller.show();
                dismissDialog();
            });


        });


        binding.videoViewPost.setOnCompletionListener(mp -> {
            // A Handler created on the main thread posts finish after 2000 ms.
            new Handler().postDelayed(LandingActivity.this::finish, 2000);
        });

        binding.videoViewPost.setOnErrorListener((mp, what, extra) -> {
            showToast(getString(R.string.oops_an_error_occur));
            finish();
            // Returning false tells MediaPlayer the error was not handled, so the completion
            // listener above also fires and schedules a second finish.
            return false;
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        // mediaPlayer stays null for image posts and until a video is prepared, so these calls
        // only touch a prepared video.
        if (mediaPlayer != null) {
            binding.videoViewPost.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            binding.videoViewPost.start();
        }
    }

    private void enterFullScreen() {
        // Landscape orientation, sticky immersive flags and the four parent-edge rules together
        // stretch the video over the whole parent.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        binding.videoViewPost.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.videoViewPost.setLayoutParams(layoutParams);

    }

    private void exitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding.videoViewPost.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.videoViewPost.setLayoutParams(layoutParams);
    }

    private void callImagemethod(String imgUrl) {
        binding.imgPost.setVisibility(View.VISIBLE);
        binding.videoViewPost.setVisibility(View.GONE);
        Glide.with(this).load(imgUrl).into(binding.imgPost);
        // The detector is created only on this image path.
        mScaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Only mediaType "image" with content feeds the detector. Such posts always pass through
        // callImagemethod in initUi, so the detector exists. A pdf post with an image trailer gets
        // a detector but no zoom. Returning true consumes every touch.
        if (postModel.mediaContent.size() > 0 && postModel.mediaType.equalsIgnoreCase("image")) {
            mScaleGestureDetector.onTouchEvent(motionEvent);
        }
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            mScaleFactor *= scaleGestureDetector.getScaleFactor();


            // Clamp example: a factor of 8 pinched by 1.5 gives 12, which is stored as 10.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            binding.imgPost.setScaleX(mScaleFactor);
            binding.imgPost.setScaleY(mScaleFactor);
            return true;
        }
    }
}
