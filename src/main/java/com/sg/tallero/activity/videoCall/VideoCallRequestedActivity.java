/*
 * Shows video call requests in a paged list and lets the user accept, reject or start a call.
 * getVideoRequests fetches a page, and every answer reaches getApiResponse or getApiError with a
 * request code that picks the branch: 352 for the list, 353 for start, 354 for end and 356 for
 * reject. Scrolling to the end asks for the next page. A reject, an accepted schedule or an ended
 * call reloads page 1, which replaces the list. The static pageNo and the isLoading and isLastPage
 * flags are shared by the scroll listener and both handlers to gate scroll-driven page loads.
 */
package com.sg.tallero.activity.videoCall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.activity.VideoChatViewActivity;
import com.sg.tallero.adapter.VideoRequestAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.VideoRequestCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.ActivityVideoCallRequestedBinding;
import com.sg.tallero.models.VideoCallListModel;
import com.sg.tallero.models.VideoCallModel;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Call;

public class VideoCallRequestedActivity extends BaseActivity implements ApiResponseErrorCallback, VideoRequestCallback {

    /**
     * Static, so the count outlives this screen and is shared by any instance, which is why initUi
     * resets it. It holds the last page asked for, and getApiResponse compares it with the
     * server's page count.
     */
    private static int pageNo = 1;
    private ActivityVideoCallRequestedBinding binding;
    private LinearLayoutManager layoutManager;
    private VideoRequestAdapter videoRequestAdapter;
    private ArrayList<VideoCallModel> videoCallModels = new ArrayList<>();
    private boolean isLoading = false;
    /**
     * Starts true, so scrolling asks for nothing until the first page's answer sets it from the
     * page count.
     */
    private boolean isLastPage = true;
    /**
     * The scroll listener pages only once at least this many rows are loaded, so a first page
     * shorter than 20 never leads to a second request.
     */
    private int PAGE_SIZE = 20;

    @Override
    protected void initUi() {
        binding = (ActivityVideoCallRequestedBinding) viewBaseBinding;
        binding.buttonBack.setOnClickListener(view -> finish());
        setListener();
        // Reset before the first load because the static count may still hold a page from an
        // earlier visit.
        pageNo = 1;
        getVideoRequests(1);
    }

    private void setListener() {
        // Kept in a field because the scroll listener reads its child, item and position counts.
        layoutManager = new LinearLayoutManager(VideoCallRequestedActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.rvVideoRequested.setLayoutManager(layoutManager);
        // Shown for the first load; getApiResponse and getApiError hide it again.
        binding.progressBar.setVisibility(View.VISIBLE);

        binding.rvVideoRequested.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Load the next page once the end of the list is reached
                if (!isLoading && !isLastPage) {
                    // Example: with 20 rows loaded, the first visible row at 14 and 6 rows on
                    // screen, 14 + 6 = 20 reaches the total, so page 2 is requested. A negative
                    // first position means no row is laid out yet.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= PAGE_SIZE) {

                        // Set before the call so further scroll events during the request don't
                        // ask again. pageNo moves forward here, and getApiError steps it back if
                        // the request fails.
                        isLoading = true;
                        int currentPage = ++pageNo;
                        getVideoRequests(currentPage);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * The parameter shadows the static pageNo and only picks the page sent, while the handlers
     * read the static field. Every answer comes back tagged 352.
     */
    private void getVideoRequests(int pageNo) {
        Call<BaseResponseModel<VideoCallListModel>> call = ApiConstants.API_INTERFACE.getVideoCallRequest(pageNo);
        call.enqueue(new ApiCallBack<>(VideoCallRequestedActivity.this, VideoCallRequestedActivity.this, 352, true));
    }

    @Override
    public void getApiResponse(Object response, int requestCode) {
        if (requestCode == 352) {
            BaseResponseModel<VideoCallListModel> responseModel = (BaseResponseModel<VideoCallListModel>) response;
            binding.progressBar.setVisibility(View.GONE);
            isLoading = false;
            if (responseModel.status == 1) {
                if (responseModel.data.videoCallModels.size() > 0) {
                    // Example: the server reports 3 pages and pageNo is 3, so this is the last
                    // page and scrolling stops asking.
                    isLastPage = pageNo == responseModel.data.pages;
                    if (pageNo == 1) {
                        binding.noDataFound.setVisibility(View.GONE);
                        // Page 1 takes the response's own list and a new adapter, so a reload
                        // after accept, reject or end drops every older page.
                        videoCallModels = responseModel.data.videoCallModels;
                        videoRequestAdapter = new VideoRequestAdapter(VideoCallRequestedActivity.this, videoCallModels, this);
                        binding.rvVideoRequested.setAdapter(videoRequestAdapter);
                        isLoading = false;
                    } else {
                        // Later pages are appended to the same list the adapter holds. If no
                        // adapter exists from page 1, the rows are not added.
                        if (videoRequestAdapter != null) {
                            for (VideoCallModel videoRequestModel : responseModel.data.videoCallModels) {
                                videoCallModels.add(videoRequestModel);
                                videoRequestAdapter.notifyItemInserted(videoCallModels.size() == 0 ? 0 : videoCallModels.size() - 1);
                                isLoading = false;
                            }
                            videoRequestAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // An empty page is the last one. An empty page 1 (say after rejecting the only
                    // request) also empties the list, and the no-data view shows only over an
                    // empty list.
                    isLastPage = true;
                    if (pageNo == 1 && videoRequestAdapter != null) {
                        videoCallModels.clear();
                        videoRequestAdapter.notifyDataSetChanged();
                    }
                    if (videoCallModels.isEmpty()) binding.noDataFound.setVisibility(View.VISIBLE);
                }
            } else {
                // A failed status leaves the list as it is, and the no-data view shows only if
                // nothing has loaded.
                showToast(responseModel.errorMsg);
                if (videoCallModels.isEmpty()) binding.noDataFound.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 356) {
            // A successful reject reloads from page 1, so the list matches the server instead of
            // removing the row locally.
            BaseResponseModel responseModel = (BaseResponseModel) response;
            if (responseModel.status == 1) {
                pageNo = 1;
                getVideoRequests(1);
            } else {
                showToast(responseModel.errorMsg);
            }
        } else if (requestCode == 354) {
            // A successful end of a call reloads page 1 the same way.
            BaseResponseModel responseModel = (BaseResponseModel) response;
            if (responseModel.status == 1) {
                pageNo = 1;
                getVideoRequests(1);
            } else {
                showToast(responseModel.errorMsg);
            }
        } else if (requestCode == 353) {
            BaseResponseModel responseModel = (BaseResponseModel) response;
            if (responseModel.status == 1) {
                // The model the server returns for the started call goes to the call screen. That
                // screen's OK result, carrying the model back, ends the call through onVideoEnd.
                Intent intent = new Intent(VideoCallRequestedActivity.this, VideoChatViewActivity.class);
                intent.putExtra("videoModel", (Serializable) responseModel.data);
                startActivityForResult(intent, 405);
            } else {
                showToast(responseModel.errorMsg);
            }
        }
    }

    @Override
    public void getApiError(Throwable t, int requestCode) {
        // Clearing the flag and stepping a failed page back lets the scroll listener request that
        // page again.
        isLoading = false;
        binding.progressBar.setVisibility(View.GONE);
        // Only list failures step back. For example, a failed page 3 returns pageNo to 2, so the
        // next scroll asks for page 3 again.
        if (requestCode == 352 && pageNo > 1) pageNo--;
        showToast(t.getMessage());
        if (videoCallModels.isEmpty()) binding.noDataFound.setVisibility(View.VISIBLE);
    }


    @Override
    public void onRequestAccept(int position, VideoCallModel videoCallModel) {
        // Accepting makes no server call here. The schedule screen gets the model and row
        // position, and its OK result reloads page 1.
        Intent intent = new Intent(VideoCallRequestedActivity.this, ScheduleVideoCallActivity.class);
        intent.putExtra("videoModel", videoCallModel);
        intent.putExtra("position", position);
        startActivityForResult(intent, 404);
    }

    @Override
    public void onRequestReject(int position, VideoCallModel videoCallModel) {
        // The server call uses only the request's _id, and the reply is handled under 356.
        Call<BaseResponseModel> call = ApiConstants.API_INTERFACE.rejectVideoCall(videoCallModel._id);
        call.enqueue(new ApiCallBack<>(VideoCallRequestedActivity.this, VideoCallRequestedActivity.this, 356, true));
    }

    @Override
    public void onVideoStart(int position, VideoCallModel videoCallModel) {
        Call<BaseResponseModel<VideoCallModel>> call = ApiConstants.API_INTERFACE.startEndVideoCall(videoCallModel._id, RequestGenerator.getStatusVideoCallObject("start"));
        call.enqueue(new ApiCallBack<>(VideoCallRequestedActivity.this, VideoCallRequestedActivity.this, 353, true));
    }

    /**
     * Not a callback override: onActivityResult calls it once the call screen returns OK with its
     * model.
     */
    public void onVideoEnd(VideoCallModel videoCallModel) {
        Call<BaseResponseModel<VideoCallModel>> call = ApiConstants.API_INTERFACE.startEndVideoCall(videoCallModel._id, RequestGenerator.getStatusVideoCallObject("end"));
        call.enqueue(new ApiCallBack<>(VideoCallRequestedActivity.this, VideoCallRequestedActivity.this, 354, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK, such as a cancel, change nothing for either screen.
        if (requestCode == 404) {
            if (resultCode == Activity.RESULT_OK) {
                pageNo = 1;
                getVideoRequests(1);
            }
        } else if (requestCode == 405) {
            if (resultCode == Activity.RESULT_OK) {
                // The call screen returns the model under the same "videoModel" key used to open
                // it, and its _id is sent to end the call.
                onVideoEnd((VideoCallModel) data.getSerializableExtra("videoModel"));
            }
        }
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_video_call_requested;
    }
}
