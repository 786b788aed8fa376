/*
 * Plays one bundled clip, chosen by the "CALL_TYPE" extra, in a looping VideoView. A button
 * toggles the sound and Back finishes the screen. The player is captured when the clip is prepared
 * and shared with the mute toggle.
 */
package com.sg.tallero.activity.postLanding;

import android.media.MediaPlayer;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.sg.tallero.R;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.databinding.ActivityVideoLandingBinding;

/**
 * The full-screen view of a tab's intro video: the celebyte one ("CALL_TYPE" "CB") or the video
 * call one ("OTO"), looping, with sound on and off.
 */
public class VideoLandingActivity extends BaseActivity {

    private ActivityVideoLandingBinding binding;
    /**
     * Null until the VideoView has prepared; the mute toggle checks for that.
     */
    private MediaPlayer mediaPlayer;
    private boolean isMute = false;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_video_landing;
    }

    @Override
    protected void initUi() {
        binding = (ActivityVideoLandingBinding) viewBaseBinding;
        // the same clips the Celebyte and Video call tabs play
        int video = "CB".equals(getIntent().getStringExtra("CALL_TYPE")) ? R.raw.celeb_byte : R.raw.video_call_intro;
        binding.videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + video));
        binding.videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            // Looping is set here because the player only becomes reachable once it is prepared.
            mp.setLooping(true);
        });
        binding.videoView.start();
        binding.imgVolume.setOnClickListener(view -> {
            isMute = !isMute;
            binding.imgVolume.setImageDrawable(ContextCompat.getDrawable(this,
                    isMute ? R.drawable.ic_volume_off : R.drawable.ic_volume_on));
            // Before the player is prepared, only the flag and the icon change.
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(isMute ? 0 : 1, isMute ? 0 : 1);
            }
        });
        binding.imgBack.setOnClickListener(view -> finish());
    }
}
