/*
 * Plays a bundled video on a loop with a mute toggle, above a sliding panel that lists celebyte
 * entries fetched with flag 329. The "USER_ROLE" preference chooses which part of the panel is
 * shown, which buttons get click listeners and which arrow icons follow the panel's state. The
 * media player is kept once the video is prepared so the mute toggle can reach it. onResume starts
 * playback and onPause pauses it.
 */
package com.sg.tallero.activity.Home;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sg.tallero.R;
import com.sg.tallero.activity.celebByte.CelebByteAllVideosActivity;
import com.sg.tallero.activity.celebByte.CelebByteRequestActivity;
import com.sg.tallero.activity.celebByte.CelebByteRequestedActivity;
import com.sg.tallero.activity.celebByte.MyCelebByteRequestActivity;
import com.sg.tallero.activity.postLanding.VideoLandingActivity;
import com.sg.tallero.adapter.CelebyteResponseAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.baseClasses.BaseFragment;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.CelebyteClassFragmentBinding;
import com.sg.tallero.models.CelebyteResponseModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

public class CelebByteFragment extends BaseFragment implements ApiResponseErrorCallback {
    private CelebyteClassFragmentBinding binding;
    private CelebyteResponseAdapter mCelebyteListAdapter;
    private ArrayList<CelebyteResponseModel.CelebyteData> mcelebyteArrayList;
    private BottomSheetDialog mBottomSheetDialog;
    private MediaPlayer mediaPlayer;
    /**
     * Kept for the life of this fragment, so the chosen mute state holds across pause and resume.
     */
    private Boolean isMute = false;

    public static CelebByteFragment newInstance() {
        return new CelebByteFragment();
    }

    @Override
    protected void initUi(View view) {
        binding = (CelebyteClassFragmentBinding) viewDataBinding;
        // First load with no celebrity id; the reply is handled in getApiResponse under flag 329.
        setCelebDataOnRecyclerView(null);
        binding.celebyteDialog.viewAll.setOnClickListener(this);
        // Compared without case; any role other than CELEBRITY gets the subscriber part. Only the
        // buttons of the part shown get listeners.
        if (MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {
            binding.celebyteDialog.llCelebyteCelebrity.setVisibility(View.VISIBLE);
            binding.celebyteDialog.llCelebyteSubscriber.setVisibility(View.GONE);
            binding.celebyteDialog.llMyCelebyte.setOnClickListener(this);
        } else {
            binding.celebyteDialog.llCelebyteCelebrity.setVisibility(View.GONE);
            binding.celebyteDialog.llCelebyteSubscriber.setVisibility(View.VISIBLE);
            binding.celebyteDialog.llRequestNow.setOnClickListener(this);
            binding.celebyteDialog.llMyCelebyteRequest.setOnClickListener(this);
        }
        binding.activityMain.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // The role is read again on each state change. States other than EXPANDED and
                // COLLAPSED, such as dragging, leave the arrows as they were.
                if (MySharedPreference.getInstance().getStringData("USER_ROLE").
                        equalsIgnoreCase("CELEBRITY")) {
                    if (newState.toString().equalsIgnoreCase("EXPANDED")) {
                        binding.celebyteDialog.downArrow.setVisibility(View.VISIBLE);
                        binding.celebyteDialog.topArrow.setVisibility(View.INVISIBLE);
                    } else if (newState.toString().equalsIgnoreCase("COLLAPSED")) {
                        binding.celebyteDialog.topArrow.setVisibility(View.VISIBLE);
                        binding.celebyteDialog.downArrow.setVisibility(View.GONE);

                    }
                } else {
                    if (newState.toString().equalsIgnoreCase("EXPANDED")) {
                        binding.celebyteDialog.downArrowSubscriber.setVisibility(View.VISIBLE);
                        binding.celebyteDialog.topArrowSubscriber.setVisibility(View.INVISIBLE);
                    } else if (newState.toString().equalsIgnoreCase("COLLAPSED")) {
                        binding.celebyteDialog.topArrowSubscriber.setVisibility(View.VISIBLE);
                        binding.celebyteDialog.downArrowSubscriber.setVisibility(View.GONE);
                    }
                }

            }
        });

        playVideo();

    }

    private void playVideo() {
        // A resource URI pointing at the raw video packaged with the app.
        Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.celeb_byte);
        binding.videoView.setVideoURI(uri);
        binding.videoView.setOnPreparedListener(mp -> {
            // Kept only once prepared (again after the screen comes back). The volume toggle calls
            // setVolume on it, and it starts at the volume isMute asks for.
            mediaPlayer = mp;
            mp.setLooping(true);
            // Both channels get 0 when muted and 1 otherwise.
            mp.setVolume(isMute ? 0 : 1, isMute ? 0 : 1);
        });
        binding.imgVolume.setOnClickListener(view -> {
            // Before the video is prepared only isMute and the icon change.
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
        binding.fullscreen.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, VideoLandingActivity.class);
            intent.putExtra("CALL_TYPE", "CB");
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts playback on every resume. onPause pauses it. The icon shows what isMute holds.
        binding.videoView.start();
        binding.imgVolume.setImageDrawable(ContextCompat.getDrawable(mContext, isMute ? R.drawable.ic_volume_off : R.drawable.ic_volume_on));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused only when playing, so a video not yet prepared is left alone.
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
        }
    }

    /**
     * The celebytes of that followed celebrity, or of the app's own when it is null.
     */
    public void setCelebDataOnRecyclerView(String celebrityId) {
        ApiConstants.API_INTERFACE.getAllCelebyteResponse(celebrityId).
                enqueue(new ApiCallBack<BaseResponseModel>(
                        getActivity(), CelebByteFragment.this, 329, false));
    }

    @Override
    protected int getLayoutById() {
        return R.layout.celebyte_class_fragment;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.view_all:
                startActivity(new Intent(getActivity(), CelebByteAllVideosActivity.class));
                break;
            case R.id.ll_request_now:
                startActivity(new Intent(getActivity(), CelebByteRequestActivity.class));
                break;

            case R.id.ll_my_celebyte:
                startActivity(new Intent(getActivity(), CelebByteRequestedActivity.class));
                break;

            case R.id.ll_my_celebyte_request:
                startActivity(new Intent(getActivity(), MyCelebByteRequestActivity.class));
                break;
        }
    }

    @Override
    public void getApiResponse(Object object, int flag) {
        if (flag == 329) {
            BaseResponseModel responseModel = (BaseResponseModel) object;
            if (responseModel.status == 1) {
                // Each reply builds a new list, layout manager and adapter, so a later call
                // replaces the shown entries instead of adding to them.
                mcelebyteArrayList = new ArrayList<>();
                mcelebyteArrayList.addAll(((CelebyteResponseModel) responseModel.data).celebyteData);
                binding.celebyteDialog.postRecycleviewList.setLayoutManager(new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.HORIZONTAL, false));
                mCelebyteListAdapter = new CelebyteResponseAdapter(getActivity(), mcelebyteArrayList);
                binding.celebyteDialog.postRecycleviewList.setAdapter(mCelebyteListAdapter);
                mCelebyteListAdapter.notifyDataSetChanged();
            } else
                showToast(responseModel.errorMsg);
        }
    }

    @Override
    public void getApiError(Throwable throwable, int flag) {
        // Shown for any failed flag; the list keeps whatever it showed before.
        showToast(getString(R.string.please_try_again)
                + "\n" + throwable.getMessage());
    }
}
