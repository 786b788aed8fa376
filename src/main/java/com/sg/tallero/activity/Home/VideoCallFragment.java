/*
 * Shows a looping intro video with mute and fullscreen controls, above a sliding panel for
 * one-to-one video calls whose content depends on the stored user role. Users whose role is
 * CELEBRITY get links to incoming requests and to their calendar. Every other role gets the
 * request buttons and a link to their own requests. Tapping a day chip in the panel sets
 * selectedDay, which the request buttons pass to VideoCallRequestActivity as CALL_FOR. onResume
 * starts playback and onPause pauses it, and the MediaPlayer used for volume comes from the
 * VideoView's prepared callback.
 */
package com.sg.tallero.activity.Home;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sg.tallero.R;
import com.sg.tallero.activity.postLanding.VideoLandingActivity;
import com.sg.tallero.activity.videoCall.CalenderDaysActivity;
import com.sg.tallero.activity.videoCall.MyVideoCallRequestActivity;
import com.sg.tallero.activity.videoCall.VideoCallRequestActivity;
import com.sg.tallero.activity.videoCall.VideoCallRequestedActivity;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.baseClasses.BaseFragment;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.VideoCallFragmentBinding;
import com.sg.tallero.utils.MySharedPreference;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class VideoCallFragment extends BaseFragment implements ApiResponseErrorCallback {

    /**
     * Null until the video has prepared, which is why the volume toggle checks for null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Boxed Boolean that starts false, so sound is on at first. It keeps its value across pause
     * and resume and sets the volume each time the video is prepared.
     */
    private Boolean isMute = false;

    /**
     * Null until a day chip is tapped. Before that, the request buttons send a null CALL_FOR.
     */
    private String selectedDay = null;

    private BottomSheetDialog mBottomSheetDialog;

    private VideoCallFragmentBinding binding;

    public static VideoCallFragment newInstance() {
        return new VideoCallFragment();
    }

    @Override
    protected int getLayoutById() {
        return R.layout.video_call_fragment;
    }

    @Override
    protected void initUi(View view) {
        binding = (VideoCallFragmentBinding) viewDataBinding;

        // The role decides which panel section shows and which buttons get this fragment as their
        // click listener, so onClick only sees the ids registered here. Any role other than
        // CELEBRITY, ignoring case, gets the subscriber section.
        if (!MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {
            binding.videoCallDialog.llVideoCelebrity.setVisibility(View.GONE);
            binding.videoCallDialog.llVideoSubscriber.setVisibility(View.VISIBLE);
            binding.videoCallDialog.llRequestNow.setOnClickListener(this);
            binding.videoCallDialog.llRequestNow2.setOnClickListener(this);
            binding.videoCallDialog.llMyVideoRequest.setOnClickListener(this);
        }else{
            binding.videoCallDialog.llVideoCelebrity.setVisibility(View.VISIBLE);
            binding.videoCallDialog.llVideoSubscriber.setVisibility(View.GONE);
            binding.videoCallDialog.llVideoRequests.setOnClickListener(this);
            binding.videoCallDialog.llMyCalender.setOnClickListener(this);
        }
        // Each day chip clears all seven highlights with resetDays, records its uppercase day
        // name, then highlights itself in green, so at most one chip is highlighted at a time.
        binding.videoCallDialog.tvMon.setOnClickListener(v -> {
            resetDays();
            setSelectedDay("MONDAY");
            binding.videoCallDialog.tvMon.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green));
            binding.videoCallDialog.tvMon.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        });

        binding.videoCallDialog.tvTue.setOnClickListener(v -> {
            resetDays();
            setSelectedDay("TUESDAY");
            binding.videoCallDialog.tvTue.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green));
            binding.videoCallDialog.tvTue.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        });

        binding.videoCallDialog.tvWed.setOnClickListener(v -> {
            resetDays();
            setSelectedDay("WEDNESDAY");
            binding.videoCallDialog.tvWed.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green));
            binding.videoCallDialog.tvWed.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        });

        binding.videoCallDialog.tvThu.setOnClickListener(v -> {
            resetDays();
            setSelectedDay("THURSDAY");
            binding.videoCallDialog.tvThu.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green));
            binding.videoCallDialog.tvThu.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        });

        binding.videoCallDialog.tvFri.setOnClickListener(v -> {
            resetDays();
            setSelectedDay("FRIDAY");
            binding.videoCallDialog.tvFri.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green));
            binding.videoCallDialog.tvFri.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        });

        binding.videoCallDialog.tvSat.setOnClickListener(v -> {
            resetDays();
            setSelectedDay("SATURDAY");
            binding.videoCallDialog.tvSat.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green));
            binding.videoCallDialog.tvSat.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        });

        binding.videoCallDialog.tvSun.setOnClickListener(v -> {
            resetDays();
            setSelectedDay("SUNDAY");
            binding.videoCallDialog.tvSun.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green));
            binding.videoCallDialog.tvSun.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        });

        // Shows only the days listed in the login's celebInfo.otoAvailability. The switch matches
        // exact uppercase names, so any other spelling shows nothing. No chip is hidden here, so
        // every other chip keeps the visibility set in the layout.
        if (DataConstants.getInstance().getLoginResponseModel().celebInfo.otoAvailability != null) {
            for (String dayAvailable : DataConstants.getInstance().getLoginResponseModel().celebInfo.otoAvailability) {
                switch (dayAvailable) {
                    case "MONDAY":
                        binding.videoCallDialog.tvMon.setVisibility(View.VISIBLE);
                        break;
                    case "TUESDAY":
                        binding.videoCallDialog.tvTue.setVisibility(View.VISIBLE);
                        break;
                    case "WEDNESDAY":
                        binding.videoCallDialog.tvWed.setVisibility(View.VISIBLE);
                        break;
                    case "THURSDAY":
                        binding.videoCallDialog.tvThu.setVisibility(View.VISIBLE);
                        break;
                    case "FRIDAY":
                        binding.videoCallDialog.tvFri.setVisibility(View.VISIBLE);
                        break;
                    case "SATURDAY":
                        binding.videoCallDialog.tvSat.setVisibility(View.VISIBLE);
                        break;
                    case "SUNDAY":
                        binding.videoCallDialog.tvSun.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        // Swaps the up and down arrows in the role's section. Expanded shows the down arrow and
        // hides the up arrow, and collapsed does the reverse. Other states, such as dragging,
        // leave the arrows as they were. The state is compared by its enum name, ignoring case.
        binding.activityMain.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {
                    if (newState.toString().equalsIgnoreCase("EXPANDED")) {
                        binding.videoCallDialog.downArrow.setVisibility(View.VISIBLE);
                        binding.videoCallDialog.topArrow.setVisibility(View.INVISIBLE);
                    } else if (newState.toString().equalsIgnoreCase("COLLAPSED")) {
                        binding.videoCallDialog.topArrow.setVisibility(View.VISIBLE);
                        binding.videoCallDialog.downArrow.setVisibility(View.GONE);
                    }
                } else {
                    if (newState.toString().equalsIgnoreCase("EXPANDED")) {
                        binding.videoCallDialog.downArrowSubscriber.setVisibility(View.VISIBLE);
                        binding.videoCallDialog.topArrowSubscriber.setVisibility(View.INVISIBLE);
                    } else if (newState.toString().equalsIgnoreCase("COLLAPSED")) {
                        binding.videoCallDialog.topArrowSubscriber.setVisibility(View.VISIBLE);
                        binding.videoCallDialog.downArrowSubscriber.setVisibility(View.GONE);
                    }
                }
            }
        });

        playVideo();
    }


    /**
     * Returns all seven chips to a white background with primary-colour text, whether or not they
     * are visible.
     */
    private void resetDays() {
        binding.videoCallDialog.tvMon.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        binding.videoCallDialog.tvMon.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        binding.videoCallDialog.tvTue.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        binding.videoCallDialog.tvTue.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        binding.videoCallDialog.tvWed.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        binding.videoCallDialog.tvWed.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        binding.videoCallDialog.tvThu.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        binding.videoCallDialog.tvThu.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        binding.videoCallDialog.tvFri.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        binding.videoCallDialog.tvFri.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        binding.videoCallDialog.tvSat.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        binding.videoCallDialog.tvSat.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        binding.videoCallDialog.tvSun.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        binding.videoCallDialog.tvSun.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    private void playVideo() {
        // Points the VideoView at the bundled raw clip through an android.resource URI built from
        // the package name and the resource id.
        Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.video_call_intro);
        binding.videoView.setVideoURI(uri);
        // mediaPlayer is set only here, once the video is prepared (again after the screen comes
        // back), and takes the volume that isMute asks for. Looping restarts the clip each time it
        // ends.
        binding.videoView.setOnPreparedListener(mp -> {
            this.mediaPlayer = mp;
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(isMute ? 0 : 1, isMute ? 0 : 1);
        });

        // Set Mute Un-Mute
        binding.imgVolume.setOnClickListener(view -> {
            // Toggles both channels between full volume (1, 1) and silence (0, 0), and swaps the
            // icon to match. Before the video is prepared only isMute and the icon change.
            if (isMute) {
                isMute = false;
                binding.imgVolume.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_volume_on));
                if (mediaPlayer != null) mediaPlayer.setVolume(1, 1);
            } else {
                isMute = true;
                binding.imgVolume.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_volume_off));
                if (mediaPlayer != null) mediaPlayer.setVolume(0, 0);
            }
        });


        // Fullscreen opens VideoLandingActivity with CALL_TYPE set to OTO. While it is open,
        // onPause pauses this fragment's clip, and onResume starts it again on return.
        binding.fullscreen.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, VideoLandingActivity.class);
            intent.putExtra("CALL_TYPE", "OTO");
            startActivity(intent);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts on every resume, and the icon shows what isMute holds.
        binding.videoView.start();
        binding.imgVolume.setImageDrawable(ContextCompat.getDrawable(mContext, isMute ? R.drawable.ic_volume_off : R.drawable.ic_volume_on));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while the clip is playing, so a pause before the video has prepared does
        // nothing.
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Both request buttons open the same screen and pass the
        // selected day, or null if none was tapped.
        switch (v.getId()) {

            case R.id.ll_video_requests:
                startActivity(new Intent(getActivity(), VideoCallRequestedActivity.class));
                break;

            case R.id.ll_my_calender:
                startActivity(new Intent(getActivity(), CalenderDaysActivity.class));
                break;

            case R.id.ll_my_video_request:
                startActivity(new Intent(getActivity(), MyVideoCallRequestActivity.class));
                break;

            case R.id.ll_request_now:
            case R.id.ll_request_now2:
                Intent intent = new Intent(getActivity(), VideoCallRequestActivity.class);
                intent.putExtra("CALL_FOR", getSelectedDay());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getApiResponse(Object object, int flag) {
        // Only replies under flag 329 are checked, and only a failed status shows a toast. Success
        // and every other flag do nothing.
        if (flag == 329) {
            BaseResponseModel response = (BaseResponseModel) object;
            if (response.status != 1) {
                showToast(response.errorMsg);
            }
        }
    }

    @Override
    public void getApiError(Throwable throwable, int flag) {
        // Every error shows the retry text, then the throwable's message on a new line.
        showToast(getString(R.string.please_try_again) + "\n" + throwable.getMessage());
    }

    /**
     * Returns the uppercase day of the last tapped chip, or null before any tap.
     */
    public String getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(String selectedDay) {
        this.selectedDay = selectedDay;
    }

}
