/*
 * Shows a paged vertical list of viewers for one live session, whose id arrives as the "GoLiveId"
 * intent extra. initUi resets the page to 1 and requests it. The scroll listener asks for the next
 * page once the last row is visible, and getApiResponse either replaces the list (page 1) or
 * appends to it (later pages). The isLoading and isLastPage flags gate the scroll listener so only
 * one request is in flight at a time. Both the failed-status branch and getApiError roll the page
 * counter back, so the same page is asked for again.
 */
package com.sg.tallero.activity.goLive;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.adapter.LiveSubscribersAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.ActivityLiveSubscriberBinding;
import com.sg.tallero.models.LiveSubscribersModel;

import java.util.ArrayList;

public class LiveSubscriberActivity extends BaseActivity implements ApiResponseErrorCallback {

    private ActivityLiveSubscriberBinding binding;
    private ArrayList<LiveSubscribersModel.LiveUser> liveUsers = new ArrayList<>();
    private LiveSubscribersAdapter subscribersAdapter;
    /**
     * Static, so every instance of this activity shares this value; initUi sets it back to 1
     * before the first request. getViewers' parameter of the same name shadows it, so that method
     * uses whatever page it is passed.
     */
    private static int pageNo = 1;
    private boolean isLoading = false;
    /**
     * Starts true so scrolling cannot trigger a request before the first response sets it from the
     * server's page count.
     */
    private boolean isLastPage = true;
    private LinearLayoutManager layoutManager;
    /**
     * A next-page request is only made once the list holds at least this many rows, so a first
     * page shorter than 20 never pages further.
     */
    private int PAGE_SIZE = 20;
    private String goLiveId=null;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_live_subscriber;
    }

    @Override
    protected void initUi() {
        binding= (ActivityLiveSubscriberBinding) viewBaseBinding;
        binding.buttonBack.setOnClickListener(v -> finish());
        goLiveId=getIntent().getStringExtra("GoLiveId");
        setListener();
        // Needed because the static counter may still hold the last page reached by an earlier
        // instance.
        pageNo=1;
        getViewers(goLiveId,pageNo);
    }

    private void getViewers(String goLiveId,int pageNo) {
        ApiConstants.API_INTERFACE.goLiveViewer(goLiveId,pageNo).enqueue(new ApiCallBack<>(this,this,358,false));
    }

    private void setListener() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvSubscribers.setLayoutManager(layoutManager);
        // Stays visible until the first response or error hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.rvSubscribers.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                // Load the next page once the end of the list is reached
                if (!isLoading && !isLastPage) {
                    // Example: 8 rows on screen starting at position 12 with 20 rows loaded gives
                    // 8 + 12 >= 20, 12 >= 0 and 20 >= PAGE_SIZE, so page 2 is requested.
                    // findFirstVisibleItemPosition returns -1 when no row is shown, which the
                    // second check excludes.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= PAGE_SIZE) {
                        // Set before the request so further scroll events skip this block until a
                        // response or error clears it.
                        isLoading = true;
                        pageNo=pageNo+1;
                        getViewers(goLiveId,pageNo);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void getApiResponse(Object response, int tag) {
        // 358 matches the tag passed in getViewers.
        if (tag == 358) {
            BaseResponseModel baseResponse = (BaseResponseModel) response;
            binding.progressBar.setVisibility(View.GONE);
            isLoading = false;
            if (baseResponse.status == 1) {
                if (((LiveSubscribersModel) baseResponse.data).liveSubscriber.size() > 0) {
                    // The page is last when it equals the server's page count; with pages = 3, the
                    // third response stops further loading.
                    isLastPage = pageNo == ((LiveSubscribersModel) baseResponse.data).pages;
                    if (pageNo == 1) {
                        binding.noDataFound.setVisibility(View.GONE);
                            // The adapter is built on the response's own list, so rows later
                            // appended to liveUsers show through this same adapter.
                            liveUsers = ((LiveSubscribersModel) baseResponse.data).liveSubscriber;
                            subscribersAdapter = new LiveSubscribersAdapter(LiveSubscriberActivity.this, liveUsers);
                            binding.rvSubscribers.setAdapter(subscribersAdapter);
                            isLoading = false;

                    } else {
                        // Appending needs the adapter made by a page-1 response; without one, the
                        // later page is dropped.
                        if (subscribersAdapter != null) {
                            for (LiveSubscribersModel.LiveUser model : ((LiveSubscribersModel) baseResponse.data).liveSubscriber) {
                                liveUsers.add(model);
                                subscribersAdapter.notifyItemInserted(liveUsers.size() == 0 ? 0 : liveUsers.size() - 1);
                                isLoading = false;
                            }
                            subscribersAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (liveUsers.isEmpty()) {
                    // no data to show
                    binding.noDataFound.setVisibility(View.VISIBLE);

                }
            } else {
                // A failed later page is asked for again on the next scroll to the end.
                if (pageNo > 1) pageNo--;
                showToast(baseResponse.errorMsg);
                if (liveUsers.isEmpty()) binding.noDataFound.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void getApiError(Throwable error, int tag) {
        // There is no tag check here, so any failed request is handled as a failed viewer page.
        binding.progressBar.setVisibility(View.GONE);
        isLoading = false;
        if (pageNo > 1) pageNo--;
        showToast(error.getMessage());
        if (liveUsers.isEmpty()) binding.noDataFound.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
