/*
 * Shows one news feed item from the NewsFeedListModel in the "NewsFeed_details" extra. When type
 * is true, the first video path plays with a media controller; otherwise the first image path is
 * loaded with pinch zoom. Both paths are appended to a fixed base URL. The toolbar's up arrow acts
 * as back. The screen closes two seconds after playback ends, and a playback error shows a toast
 * and closes it.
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
import com.sg.tallero.models.NewsFeedListModel;

public class NewsFeedLandingActivity extends BaseActivity {
    ImageView mNewsFeedImageView;
    VideoView mNewsFeedVideoView;
    private NewsFeedListModel current;
    MediaController mediacontroller;
    private ScaleGestureDetector mScaleGestureDetector;
    private float mScaleFactor = 1.0f;

    @Override
    protected void initUi() {

        mNewsFeedImageView = findViewById(R.id.img_post);

        mNewsFeedVideoView = findViewById(R.id.videoView_post);

        Toolbar toolbar = findViewById(R.id.toolbar_celebS);
        setSupportActionBar(toolbar);
        // The up arrow comes back as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        current = (NewsFeedListModel) bundle.getSerializable("NewsFeed_details");

        if (current.type) {
            mNewsFeedImageView.setVisibility(View.GONE);
            mNewsFeedVideoView.setVisibility(View.VISIBLE);

            // With an empty video list the video view stays visible but nothing is loaded.
            if (current.videoUrl.size() > 0) loadVideo();

        } else {
            mNewsFeedImageView.setVisibility(View.VISIBLE);
            mNewsFeedVideoView.setVisibility(View.GONE);


            if (current.imageUrl.size() > 0) {
                loadImage(mNewsFeedImageView, "https://cdn.example/" + current.imageUrl.get(0));

                // The detector exists only when an image was loaded, which is why onTouchEvent
                // checks it for null.
                mScaleGestureDetector = new ScaleGestureDetector(NewsFeedLandingActivity.this, new ScaleListener());
            }


        }
    }

    private void loadVideo() {
        // The dialog stays up until the video-size callback dismisses it, or until the activity
        // finishes on error.
        createProgressDialog(this);
        try {
            mediacontroller = new MediaController(this);
            mediacontroller.setAnchorView(mNewsFeedVideoView);
            // Only the first video entry is used; any later entries are ignored.
            Uri video = Uri.parse("https://cdn.example/" + current.videoUrl.get(0));
            mNewsFeedVideoView.setMediaController(mediacontroller);
            mNewsFeedVideoView.setVideoURI(video);

        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        mNewsFeedVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                // Playback is restarted and the controller shown once the size is reported, and
                // the loading dialog is dismissed then.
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

        mNewsFeedVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            }
        });

        mNewsFeedVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToast(getString(R.string.oops_an_error_occur));
                finish();
                // Returning false makes MediaPlayer call the completion listener as well, which
                // queues another finish after 2000 ms.
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // the detector only exists when an image is shown
        if (mScaleGestureDetector != null && current.imageUrl.size() > 0) {
            mScaleGestureDetector.onTouchEvent(motionEvent);
        }
        // Every touch is consumed, whether or not it reaches the detector.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Any item other than home falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutById() {
        // Uses the same layout as LandingActivity; the views are looked up by findViewById with
        // the ids img_post and videoView_post.
        return R.layout.activity_post_landing;
    }


    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            mScaleFactor *= scaleGestureDetector.getScaleFactor();


            // Clamped to 0.1..10. For example, 0.2 pinched by 0.4 gives 0.08, which is stored as
            // 0.1.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            mNewsFeedImageView.setScaleX(mScaleFactor);
            mNewsFeedImageView.setScaleY(mScaleFactor);
            return true;
        }
    }
}
