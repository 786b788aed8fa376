/*
 * Shows one post from the IndividualPostModel in the "Post_details" extra. If there is an image,
 * the first one is loaded with pinch zoom. If there is a video, the first one is played, and
 * because video is checked second it takes over the view when both exist. The toolbar's up arrow
 * acts as back. The screen closes two seconds after playback ends, and a playback error shows a
 * toast and closes it.
 */
package com.sg.tallero.activity.postLanding;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import com.sg.tallero.R;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.models.IndividualPostModel;

public class PostLandingActivity extends BaseActivity {

    private IndividualPostModel current;
    ImageView mPostImageView;
    VideoView mPostVideoView;
    MediaController mediacontroller;
    private ScaleGestureDetector mScaleGestureDetector;
    private float mScaleFactor = 1.0f;


    @Override
    protected void initUi() {

        mPostImageView = findViewById(R.id.subphotoclass_image);

        mPostVideoView = findViewById(R.id.subVideoclass_Video);

        Toolbar toolbar = findViewById(R.id.toolbar_celebS);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        current = (IndividualPostModel) bundle.getSerializable("Post_details");

        // Image and video are checked independently, not with else, so both blocks run when both
        // lists have entries.
        if (current.imageUrl.size() > 0) {
            mPostImageView.setVisibility(View.VISIBLE);
            mPostVideoView.setVisibility(View.GONE);
            loadImage(mPostImageView, "https://cdn.example/" + current.imageUrl.get(0));

            // Built whenever there is an image, even when the video block then hides that image.
            mScaleGestureDetector = new ScaleGestureDetector(PostLandingActivity.this, new ScaleListener());
        }

        if (current.videoUrl.size() > 0) {


            // Hiding the image here is what makes video win when a post has both kinds of media.
            mPostImageView.setVisibility(View.GONE);
            mPostVideoView.setVisibility(View.VISIBLE);

            // The dialog is dismissed only in the video-size callback; the error path finishes the
            // activity instead.
            createProgressDialog(this);
            try {
                mediacontroller = new MediaController(this);
                mediacontroller.setAnchorView(mPostVideoView);
                Uri video = Uri.parse("https://cdn.example/" + current.videoUrl.get(0));
                mPostVideoView.setMediaController(mediacontroller);
                mPostVideoView.setVideoURI(video);

            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }

            mPostVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    // The size callback restarts playback, shows the controller and dismisses the
                    // dialog.
                    mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                            mp.start();
                            mediacontroller.show();
                            dismissDialog();
                        }
                    });
                }
            });

            mPostVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Closes the screen 2000 ms after the video ends.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
            });

            mPostVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    showToast(getString(R.string.oops_an_error_occur));
                    finish();
                    // Returning false makes MediaPlayer call the completion listener too,
                    // scheduling another finish.
                    return false;
                }
            });

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        // The same condition that created the detector in initUi guards it here, so it is never
        // null at this call. With a video present, pinches still scale the hidden image.
        if (current.imageUrl.size() > 0) {
            mScaleGestureDetector.onTouchEvent(motionEvent);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutById() {
        // Unlike the other post screens, this one uses the subpostclass layout.
        return R.layout.subpostclass;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            mScaleFactor *= scaleGestureDetector.getScaleFactor();


            // Clamped to 0.1..10. For example, 9 pinched by 1.2 gives 10.8, which is stored as 10.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            mPostImageView.setScaleX(mScaleFactor);
            mPostImageView.setScaleY(mScaleFactor);
            return true;
        }
    }
}
