/*
 * Shows the user's video call requests in a list loaded page by page, and starts a call from a
 * chosen row. initUi resets the page to 1 and loads it. The scroll listener asks for the next page
 * once the last row is in view, and getApiResponse either replaces the list for page 1 or appends
 * later pages. Starting a call sends flag 357 and opens VideoChatViewActivity for result 405; a
 * RESULT_OK return reloads page 1. isLoading, isLastPage and the static pageNo are shared by the
 * scroll listener and the response handlers.
 */
package com.sg.tallero.activity.videoCall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
import com.sg.tallero.databinding.ActivityMyVideoRequestBinding;
import com.sg.tallero.models.VideoCallListModel;
import com.sg.tallero.models.VideoCallModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MyVideoCallRequestActivity extends BaseActivity implements ApiResponseErrorCallback, VideoRequestCallback {
    private ActivityMyVideoRequestBinding binding;
    private VideoRequestAdapter requestAdapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<VideoCallModel> videoCallModels = new ArrayList<>();
    private boolean isLoading = false;
    /**
     * Starts true so scrolling cannot request more until the first reply sets it from the page
     * count.
     */
    private boolean isLastPage = true;
    /**
     * Paging triggers only once the list holds at least this many rows, so a short first page
     * never asks for more.
     */
    private int PAGE_SIZE = 20;
    /**
     * Static, so every instance shares it; initUi resets it to 1 before the first request.
     */
    private static int pageNo = 1;

    @Override
    protected void initUi() {
        binding = (ActivityMyVideoRequestBinding) this.viewBaseBinding;

        binding.buttonBack.setOnClickListener(v -> finish());
        setListener();
        pageNo = 1;
        getMyVideo(pageNo);
    }

    /**
     * The parameter shadows the static field; flag 351 routes the reply to the list branch of
     * getApiResponse.
     */
    private void getMyVideo(int pageNo) {
        ApiConstants.API_INTERFACE.getVideoCallRequest(pageNo).enqueue(new ApiCallBack<>(this, this, 351, true));
    }

    private void setListener() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvVideoRequest.setLayoutManager(layoutManager);
        // Stays visible until the first page's reply or error hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.rvVideoRequest.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // isLoading blocks a second request while one page is in flight, and isLastPage
                // stops paging once the end is reached.
                if (!isLoading && !isLastPage) {
                    // Fires when the last row is visible: 6 visible rows starting at position 14
                    // of 20 give 14 + 6 >= 20, and 20 reaches PAGE_SIZE, so page 2 is requested.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= PAGE_SIZE) {
                        isLoading = true;
                        pageNo = pageNo + 1;
                        getMyVideo(pageNo);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void getApiResponse(Object body, int apiFlag) {
        if (apiFlag == 351) {
            BaseResponseModel response = (BaseResponseModel) body;
            binding.progressBar.setVisibility(View.GONE);
            isLoading = false;
            if (response.status == 1) {
                if(((VideoCallListModel)response.data).videoCallModels.size() > 0) {
                    // With pages = 3 in the reply, paging stops once page 3 has arrived.
                    isLastPage = pageNo == ((VideoCallListModel) response.data).pages;
                    if (pageNo == 1) {
                        binding.noDataFound.setVisibility(View.GONE);
                        // Page 1 replaces the list with the reply's own list and a new adapter,
                        // which is also how a reload after a call resets the rows.
                        videoCallModels = ((VideoCallListModel) response.data).videoCallModels;
                        requestAdapter = new VideoRequestAdapter(this, videoCallModels, this);
                        binding.rvVideoRequest.setAdapter(requestAdapter);
                        isLoading = false;
                    } else {
                        if (requestAdapter != null) {
                            for (VideoCallModel videoCallModel : ((VideoCallListModel) response.data).videoCallModels) {
                                videoCallModels.add(videoCallModel);
                                // Each new row is announced at the index it was appended to, the
                                // current last position.
                                requestAdapter.notifyItemInserted(videoCallModels.size() == 0 ? 0 : videoCallModels.size() - 1);
                                isLoading = false;
                            }
                            requestAdapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    // An empty page is the last one. An empty page 1 also empties the list, and
                    // the no-data view shows only over an empty list.
                    isLastPage = true;
                    if (pageNo == 1 && requestAdapter != null) {
                        videoCallModels.clear();
                        requestAdapter.notifyDataSetChanged();
                    }
                    if (videoCallModels.isEmpty()) binding.noDataFound.setVisibility(View.VISIBLE);
                }
            }else {
                showToast(response.errorMsg);
                if (videoCallModels.isEmpty()) binding.noDataFound.setVisibility(View.VISIBLE);
            }
        }else if (apiFlag == 353) {
            BaseResponseModel response = (BaseResponseModel) body;
            if (response.status == 1) {
                Intent intent = new Intent(MyVideoCallRequestActivity.this, VideoChatViewActivity.class);
                // The reply's data must be Serializable to travel as the videoModel extra.
                intent.putExtra("videoModel", (Serializable) response.data);
                startActivity(intent);
            }else {
                showToast(response.errorMsg);
            }
        }else if (apiFlag == 357) {
            BaseResponseModel response = (BaseResponseModel) body;
            if (response.status == 1) {
                Intent intent = new Intent(MyVideoCallRequestActivity.this, VideoChatViewActivity.class);
                intent.putExtra("videoModel", (Serializable) response.data);
                // Started for result so onActivityResult can reload the list when the call screen
                // finishes with RESULT_OK.
                startActivityForResult(intent, 405);
            }else {
                showToast(response.errorMsg);
            }
        }
    }


    @Override
    public void getApiError(Throwable error, int apiFlag) {
        // Clearing isLoading and stepping a failed page back lets the next scroll retry that page.
        isLoading = false;
        binding.progressBar.setVisibility(View.GONE);
        if (apiFlag == 351 && pageNo > 1) pageNo--;
        showToast(error.getMessage());
        if (videoCallModels.isEmpty()) binding.noDataFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestAccept(int pos, VideoCallModel videoCallModel) {

    }

    @Override
    public void onRequestReject(int pos, VideoCallModel videoCallModel) {

    }

    @Override
    public void onVideoStart(int pos, VideoCallModel videoCallModel) {
        // Flag 357 makes the reply open the call screen for result.
        ApiConstants.API_INTERFACE.connectVideoCall(videoCallModel._id).enqueue(new ApiCallBack<>(this, this, 357, true));
    }

    public void onVideoEnd(VideoCallModel videoCallModel) {
        // Sends the "end" status for this call under flag 354.
        ApiConstants.API_INTERFACE.acceptVideoCall(videoCallModel._id, RequestGenerator.getStatusVideoCallObject("end")).enqueue(new ApiCallBack<>(this, this, 354, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 405) {
            if(resultCode == Activity.RESULT_OK) {
                // Reloading page 1 replaces every row with fresh data from the server.
                pageNo = 1;
                getMyVideo(pageNo);
            }
        }
    }
    @Override
    protected int getLayoutById() {
        return R.layout.activity_my_video_request;
    }
}
