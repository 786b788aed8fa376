/*
 * Shows the home feed of posts in a RecyclerView and reacts to row taps that arrive through the
 * PostCallback methods. initUi binds the layout and requests the feed. Every network reply comes
 * back to getApiResponse, or to getApiError on failure, tagged with a flag: 322 for the feed, 119
 * for a delete and 324 for a like. mNewsFeedArrayList is the list that mAdapter shows, so each
 * change to it here is followed by a notify call on mAdapter. A paid post can open a payment
 * bottom sheet, whose result callback updates the row and then opens LandingActivity.
 */
package com.sg.tallero.activity.Home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.activity.CommentActivity;
import com.sg.tallero.activity.postLanding.LandingActivity;
import com.sg.tallero.adapter.CommonListAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.baseClasses.BaseFragment;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.PaymentReturnResult;
import com.sg.tallero.callbacks.PostCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.HomeNewsFeedFragmentBinding;
import com.sg.tallero.models.HomeNewsModel;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.models.ResultModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import java.util.ArrayList;

/**
 * This is a News Feed Fragment page, mainly they displayed all the feeds here.
 */
public class HomeNewsFeedFragment extends BaseFragment implements ApiResponseErrorCallback, PostCallback {

    private HomeNewsFeedFragmentBinding binding;
    private LinearLayoutManager layoutManager;
    /**
     * Static, so every instance of this class shares it; initUi and pull-to-refresh both set it
     * back to 1.
     */
    private static int pageNo = 1;
    private CommonListAdapter mAdapter;
    /**
     * The list handed to mAdapter; a feed reply replaces the whole reference, so the adapter is
     * rebuilt at the same time.
     */
    private ArrayList<PostModel> mNewsFeedArrayList = new ArrayList<>();
    private boolean isLoading = false;
    private boolean isLastPage = true;
    /**
     * The scroll listener asks for more only once at least this many rows are loaded.
     */
    private int PAGE_SIZE = 10;
    /**
     * Holds the sheet shown last; both payment callbacks dismiss it through this field, so a newer
     * sheet replaces the reference.
     */
    private Dialog mBottomSheetDialog;
    /**
     * Row whose option menu was opened last. The delete reply sets it again from deletePost, the
     * post's place in the list when the reply arrives.
     */
    private int deleteIndex = -1;
    /**
     * This is the post whose delete was chosen last. The delete response (flag 119) removes it
     * from wherever it is in the list when that response arrives.
     */
    private PostModel deletePost;

    /**
     * This function used to return the class instance
     *
     * @return instance of {@link HomeNewsFeedFragment} class
     */
    public static HomeNewsFeedFragment newInstance() {
        return new HomeNewsFeedFragment();
    }

    /**
     * initialize all the UI components
     *
     * @param view return the view of the fragment class
     */
    @Override
    protected void initUi(View view) {
        // The cast assumes viewDataBinding was inflated from home_news_feed_fragment, the layout
        // returned by getLayoutById.
        binding = (HomeNewsFeedFragmentBinding) viewDataBinding;
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setDrawingCacheEnabled(true);
        // The spinner stays up until getApiResponse or getApiError hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        pageNo = 1;
        getNewsFeed(1);
        setListener();
    }

    /**
     * get home news feed data from API
     */
    private void getNewsFeed(int page_number) {
        // The call runs asynchronously, and ApiCallBack hands its result back to this fragment
        // with flag 322.
        ApiConstants.API_INTERFACE.getHomeNewsFeed().enqueue(new ApiCallBack<>(getContext(), this, 322, false));
    }

    /**
     * set refresh and scroll listeners
     */
    private void setListener() {
        binding.refreshLayout.setOnRefreshListener(() -> {
            pageNo = 1;
            getNewsFeed(1);
            // Only a reply or an error turns this spinner off.
            binding.refreshLayout.setRefreshing(true);
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                if (!isLoading && !isLastPage) {
                    // This is true when the last row is on screen. For example, with 10 rows
                    // loaded, the first visible at 6 and 4 children attached, 6 + 4 = 10 >= 10.
                    // findFirstVisibleItemPosition gives -1 when no row is laid out, and the
                    // second test rejects that.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= PAGE_SIZE) {
                        // Load More
                        getNewsFeed(++pageNo);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * get api response from singles call back method
     */
    @Override
    public void getApiResponse(Object response, int flag) {
        // Both indicators are cleared first for any flag, so a like reply (flag 324), which
        // matches neither branch below, only does this.
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if (flag == 322) {
            HomeNewsModel model = (HomeNewsModel) response;
            if (model.status == 1) {
                // A null or empty post list leaves the current rows and adapter as they were.
                if (model.posts != null && model.posts.size() > 0) {
                    // The reply's list replaces the old one and a new adapter is built on it, so a
                    // refresh redraws every row from scratch rather than appending.
                    mNewsFeedArrayList = model.posts;
                    mAdapter = new CommonListAdapter(getActivity(), mNewsFeedArrayList, this);
                    binding.recyclerView.setAdapter(mAdapter);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                showToast(model.errorMsg);
            }
        } else if (flag == 119) {
            BaseResponseModel model = (BaseResponseModel) response;
            // The post is looked up by object when the reply arrives, because the list may have
            // been replaced or shortened since the menu opened. A post that is no longer found
            // gives -1, and the code shows errorMsg instead of removing anything.
            deleteIndex = mNewsFeedArrayList.indexOf(deletePost);
            if (model.status == 1 && deleteIndex >= 0) {
                mNewsFeedArrayList.remove(deleteIndex);
                // The full notifyDataSetChanged that follows rebinds every row, so rows below the
                // removed one are redrawn at their new positions.
                mAdapter.notifyItemRemoved(deleteIndex);
                mAdapter.notifyDataSetChanged();
                // On success, data is cast to ResultModel to read the message shown.
                showToast(((ResultModel) model.data).message);
            } else {
                showToast(model.errorMsg);
            }
        }
    }

    /**
     * show api error message
     */
    @Override
    public void getApiError(Throwable throwable, int flag) {
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        // The throwable's message goes on a new line after the retry text.
        showToast(getString(R.string.please_try_again) + "\n" + throwable.getMessage());
    }

    @Override
    protected int getLayoutById() {
        return R.layout.home_news_feed_fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPostClick(int position, PostModel model) {
        // Three cases are handled. A paid post the user is subscribed to opens at once. A paid
        // post that is not yet purchased opens the payment sheet only when the stored USER_ROLE
        // equals SUBSCRIBER, ignoring case. Every other post, including free ones, opens at once.
        if (model.isPaid && model.isSubscribed) {
            Intent intent = new Intent(mContext, LandingActivity.class);
            intent.putExtra("POST_MODEL", model);
            mContext.startActivity(intent);
        } else if (model.isPaid && !model.isPurchased && MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {
            // On success the post is marked purchased in place, its row is redrawn at position,
            // and LandingActivity opens; on either outcome the sheet is then dismissed.
            PaymentReturnResult paymentReturnResult = payResult -> {
                if (payResult) {
                    model.isPurchased = true;
                    mNewsFeedArrayList.set(position, model);
                    mAdapter.notifyItemChanged(position);
                    Intent intent = new Intent(getContext(), LandingActivity.class);
                    intent.putExtra("POST_MODEL", model);
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.please_try_again));
                }
                mBottomSheetDialog.dismiss();
            };
            mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, model, paymentReturnResult);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();
        } else {
            Intent intent = new Intent(mContext, LandingActivity.class);
            intent.putExtra("POST_MODEL", model);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onShareClick(int Position, PostModel postModel) {

    }

    /**
     * Public entry that shows the payment sheet for one post without reading or changing the list;
     * on success it opens LandingActivity with that post.
     */
    public void openPaymentOption(PostModel postModel) {
        PaymentReturnResult paymentReturnResult = new PaymentReturnResult() {
            @Override
            public void result(boolean payResult) {
                if (payResult) {
                    Intent intent = new Intent(mContext, LandingActivity.class);
                    // This path builds the sheet from the id and price only.
                    intent.putExtra("POST_MODEL", postModel);
                    mContext.startActivity(intent);
                } else {
                    showToast(getString(R.string.please_try_again));
                }
                mBottomSheetDialog.dismiss();
            }
        };
        mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, postModel.id, postModel.price, paymentReturnResult);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
    }

    @Override
    public void onLikeClick(int position, PostModel model) {
        // Only a post not yet liked sends a request, and the like shows at once without waiting
        // for the reply (likeCount 4 becomes 5), so a second tap does nothing.
        if (!model.isLiked) {
            ApiConstants.API_INTERFACE.likePost(model.id)
                    .enqueue(new ApiCallBack<>(mContext, this, 324, false));
            model.isLiked = true;
            model.likeCount++;
            mNewsFeedArrayList.set(position, model);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onCommentClick(int Position, PostModel model) {

        // Request code 407 and the POSITION extra let onActivityResult put the edited post back
        // into the same row.
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("POST_MODEL", model);
        intent.putExtra("POSITION", Position);
        startActivityForResult(intent, 407);
    }

    @Override
    public void onPostOptionClick(View view, int position, PostModel postModel) {
        // Saved before the menu is shown; the delete reply finds the row again from deletePost.
        deleteIndex = position;
        PopupMenu popup = new PopupMenu(mContext, view);
        popup.getMenuInflater().inflate(R.menu.post_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            // The chosen item is matched by its shown title against the delete string, so only
            // that entry acts; returning true marks every click as handled.
            if (item.getTitle().toString().equals(getString(R.string.delete))) {
                deletePost = postModel;
                ApiConstants.API_INTERFACE.deletePost(postModel.id)
                        .enqueue(new ApiCallBack<>(mContext, this, 119, false));
            }
            return true;
        });
        popup.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 407 result with RESULT_OK and data is used. A missing POSITION extra falls back
        // to -1, and the position > -1 test then skips the update.
        if (requestCode == 407 && data != null && resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("POSITION", -1);
            PostModel model = (PostModel) data.getSerializableExtra("POST_MODEL");
            if (position > -1) {
                // The post returned by CommentActivity replaces the one at that index, so changes
                // made there show in this row.
                mNewsFeedArrayList.set(position, model);
                mAdapter.notifyItemChanged(position);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBuyCourseClick(int position, PostModel postModel, String type) {

    }

    @Override
    public void onDownloadPdfClick(int position, PostModel postModel, String type) {

    }
}
