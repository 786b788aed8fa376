/*
 * Shows a paged, scrollable list of premium video posts and lets the user like, comment on,
 * delete, buy or open them. initUi builds the list and requests page 1, and the refresh and scroll
 * handlers in setListener request later pages through getVideos. Every reply comes back to
 * getApiResponse or getApiError, which tell requests apart by an integer flag: 320 for a page, 119
 * for a delete and 324 for a like. The scroll handler and these callbacks share pageNo, isLoading
 * and isLastPage, which allow one load-more request at a time. Row taps arrive through the
 * PostCallback methods from CommonListAdapter, which shares mPremiumVideosArrayList with this
 * fragment.
 */
package com.sg.tallero.activity.Home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.PremiumVideosFragmentBinding;
import com.sg.tallero.models.CategoryModel;
import com.sg.tallero.models.FeedsModel;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.models.ResultModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import java.util.ArrayList;

public class PremiumVideosFragment extends BaseFragment implements ApiResponseErrorCallback, PostCallback {

    private PremiumVideosFragmentBinding binding;

    private CommonListAdapter mPremiumVideosAdapter;

    /**
     * This list is shared with the adapter. Page 1 replaces it with the reply's posts and later
     * pages append to it, so positions from adapter callbacks index into it.
     */
    private ArrayList<PostModel> mPremiumVideosArrayList = new ArrayList<>();

    /**
     * True while a load-more request is out. The scroll handler sends no other request until the
     * reply or the error clears it.
     */
    private boolean isLoading = false;

    /**
     * Starts true, so scrolling requests nothing before the first page arrives. Each page reply
     * sets it by comparing pageNo with the reply's page count.
     */
    private boolean isLastPage = true;

    /**
     * Static, so every instance of this fragment shares this value. initUi and pull-to-refresh
     * reset it to 1.
     */
    private static int pageNo = 1;

    /**
     * Minimum item count before load-more fires. It is not sent with the request.
     */
    private int PAGE_SIZE = 10;

    private LinearLayoutManager layoutManager;

    /**
     * Holds the open payment sheet so that the payment callbacks can dismiss it.
     */
    private Dialog mBottomSheetDialog;

    /**
     * Row whose option menu was opened last. The delete reply sets it again from deletePost, the
     * post's place in the list when the reply arrives.
     */
    private int deleteIndex = -1;
    /**
     * The post whose delete was chosen last. The delete response (flag 119) drops it from wherever
     * it is in the list by then.
     */
    private PostModel deletePost;


    public static PremiumVideosFragment newInstance() {
        return new PremiumVideosFragment();
    }

    @Override
    protected int getLayoutById() {
        return R.layout.premium_videos_fragment;
    }

    @Override
    protected void initUi(View view) {
        binding = (PremiumVideosFragmentBinding) viewDataBinding;


        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setDrawingCacheEnabled(true);

        // The spinner stays up until a reply or an error hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        pageNo = 1;
        getVideos(1);
        setListener();

    }

    /**
     * Sends the page request with a category id. It uses the id of the first login category named
     * Normal, ignoring case, or a fixed id when the login has no categories. If there are
     * categories but none is named Normal, no request is sent. The reply comes back under flag
     * 320.
     */
    private void getVideos(int page_number) {
        if (DataConstants.getInstance().getLoginResponseModel().categories.size() > 0) {
            for (CategoryModel videoCategory : DataConstants.getInstance().getLoginResponseModel().categories) {
                if (videoCategory.category.equalsIgnoreCase("Normal")) {
                    ApiConstants.API_INTERFACE.getPremiumVideos(page_number, videoCategory.id).enqueue(new ApiCallBack<>(
                            getContext(), this, 320, false));
                    break;
                }
            }
        } else {
            ApiConstants.API_INTERFACE.getPremiumVideos(page_number, "5faab0b204dcd03ab83f280c").enqueue(new ApiCallBack<>(
                    getContext(), this, 320, false));
        }

    }


    @Override
    public void onClick(View v) {

    }


    private void setListener() {

        // Pull-to-refresh restarts from page 1. Its reply replaces the list and the adapter
        // instead of appending to them.
        binding.refreshLayout.setOnRefreshListener(() -> {
            pageNo = 1;
            getVideos(pageNo);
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

                // Load More
                if (!isLoading && !isLastPage) {
                    // Fires when the last item is visible. For example, with 10 items, first
                    // visible position 7 and 3 visible rows, 3 + 7 >= 10. The check
                    // firstVisibleItemPosition >= 0 skips an empty list, where the value is -1,
                    // and totalItemCount >= PAGE_SIZE skips lists shorter than one page.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                        isLoading = true;
                        // pageNo moves forward before the reply arrives, so that getApiResponse
                        // can compare it with the page count. getApiError moves it back.
                        pageNo++;
                        getVideos(pageNo);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    @Override
    public void getApiResponse(Object object, int flag) {
        // Both indicators are cleared for every flag, including like replies (324), which get no
        // other handling.
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if (flag == 320) {
            BaseResponseModel response = (BaseResponseModel) object;
            if (response.status == 1) {
                if (((FeedsModel) response.data).posts != null && ((FeedsModel) response.data).posts.size() > 0) {
                    // For example, on page 3 of 3 this becomes true and scrolling stops asking for
                    // more. A reply with no posts leaves isLastPage and isLoading as they were.
                    isLastPage = pageNo == ((FeedsModel) response.data).pages;
                    if (pageNo == 1) {
                        // The reply's own list becomes the backing list, and a new adapter is
                        // built on it, so earlier rows are dropped.
                        mPremiumVideosArrayList = ((FeedsModel) response.data).posts;
                        mPremiumVideosAdapter = new CommonListAdapter(getActivity(), mPremiumVideosArrayList, this);
                        binding.recyclerView.setAdapter(mPremiumVideosAdapter);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        isLoading = false;
                    } else {
                        // Appends one row at a time and notifies each inserted position, then
                        // refreshes the whole list.
                        if (mPremiumVideosAdapter != null) {
                            for (PostModel dataModel : ((FeedsModel) response.data).posts) {
                                mPremiumVideosArrayList.add(dataModel);
                                mPremiumVideosAdapter.notifyItemInserted(mPremiumVideosArrayList.size() == 0 ? 0 : mPremiumVideosArrayList.size() - 1);
                                isLoading = false;
                            }
                            mPremiumVideosAdapter.notifyDataSetChanged();
                        }
                    }

                }
            } else {
                showToast(response.errorMsg);
            }

        } else if (flag == 119) {
            BaseResponseModel response = (BaseResponseModel) object;
            deleteIndex = mPremiumVideosArrayList.indexOf(deletePost);
            if (response.status == 1) {
                // On success, removes the chosen post's row. With the post no longer listed, or
                // on failure, only errorMsg is shown.
                if (deleteIndex >= 0) {
                    mPremiumVideosArrayList.remove(deleteIndex);
                    mPremiumVideosAdapter.notifyItemRemoved(deleteIndex);
                    mPremiumVideosAdapter.notifyDataSetChanged();
                    // A successful delete shows the server's message from the reply's data instead
                    // of errorMsg.
                    showToast(((ResultModel) response.data).message);
                    return;
                }
            }
            showToast(response.errorMsg);
        }
    }

    @Override
    public void getApiError(Throwable throwable, int flag) {
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if (flag == 320) {
            // The failed page is asked for again by the next scroll.
            isLoading = false;
            // Only a failed page after the first is rolled back. For example, if page 3 fails,
            // pageNo returns to 2, so the next scroll increments it to 3 again.
            if (pageNo > 1) pageNo--;
        }
        showToast(getString(R.string.please_try_again));
    }


    /**
     * Opens the payment sheet for a post, using its id and price. On success it opens
     * LandingActivity with the post under "POST_MODEL", as onPostClick does. The sheet is
     * dismissed whether or not payment succeeded.
     */
    public void openPaymentOption(PostModel postModel) {
        PaymentReturnResult paymentResultReturn = payResult -> {
            if (payResult) {
                Intent intent = new Intent(mContext, LandingActivity.class);
                intent.putExtra("POST_MODEL", postModel);
                mContext.startActivity(intent);
            } else {
                showToast(getString(R.string.please_try_again));
            }
            mBottomSheetDialog.dismiss();
        };
        mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, postModel.id, postModel.price,
                paymentResultReturn);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
    }

    @Override
    public void onBuyCourseClick(int position, PostModel postModel, String type) {

    }

    @Override
    public void onDownloadPdfClick(int position, PostModel postModel, String type) {

    }

    @Override
    public void onPostClick(int position, PostModel postModel) {

        // There are three cases. A paid post the user is subscribed to opens directly. A paid,
        // unpurchased post opens the payment sheet when the stored role is SUBSCRIBER. Any other
        // post opens directly, including paid, unpurchased posts for other roles.
        if (postModel.isPaid && postModel.isSubscribed) {
            Intent intent = new Intent(mContext, LandingActivity.class);
            intent.putExtra("POST_MODEL", postModel);
            mContext.startActivity(intent);
        } else if (postModel.isPaid && !postModel.isPurchased && MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {
            PaymentReturnResult paymentResultReturn = payResult -> {
                if (payResult) {
                    // The post is marked purchased locally and its row is redrawn, so a later tap
                    // on it falls to the last branch and opens directly.
                    postModel.isPurchased = true;
                    mPremiumVideosArrayList.set(position, postModel);
                    mPremiumVideosAdapter.notifyItemChanged(position);

                    Intent intent = new Intent(getContext(), LandingActivity.class);
                    intent.putExtra("POST_MODEL", postModel);
                    startActivity(intent);
                } else {
                    showToast(mContext.getString(R.string.please_try_again));
                }
                mBottomSheetDialog.dismiss();
            };
            mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, postModel,
                    paymentResultReturn);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();
        } else {
            Intent intent = new Intent(mContext, LandingActivity.class);
            intent.putExtra("POST_MODEL", postModel);
            mContext.startActivity(intent);
        }

    }

    @Override
    public void onShareClick(int Position, PostModel postModel) {
    }

    @Override
    public void onLikeClick(int position, PostModel postModel) {
        if (!postModel.isLiked) {
            // The like shows at once, before the server replies under flag 324. A post already
            // liked ignores further taps, so the count rises at most once here.
            ApiConstants.API_INTERFACE.likePost(postModel.id).enqueue(new ApiCallBack<>(mContext, this, 324,
                    false));
            postModel.isLiked = true;
            postModel.likeCount++;
            mPremiumVideosArrayList.set(position, postModel);
            mPremiumVideosAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onCommentClick(int Position, PostModel postModel) {
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("POST_MODEL", postModel);
        intent.putExtra("POSITION", Position);
        // Request code 407 ties the result to onActivityResult, which uses the returned POSITION
        // to put the updated post back in its row.
        startActivityForResult(intent, 407);
    }

    @Override
    public void onPostOptionClick(View view, int position, PostModel postData) {
        // Saved before the menu is shown; the delete reply finds the row again from deletePost.
        deleteIndex = position;
        PopupMenu popupMenu = new PopupMenu(mContext, view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.post_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            // The chosen item is matched by its displayed title against the delete string, so
            // other menu items do nothing here.
            String title = menuItem.getTitle().toString();
            if (title.equals(getString(R.string.delete))) {
                // Kept because the delete request carries only the post id and the response has
                // to find the row.
                deletePost = postData;
                ApiConstants.API_INTERFACE.deletePost(postData.id).enqueue(new ApiCallBack<>(mContext, this, 119, false));
            }
            return true;
        });
        popupMenu.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or empty result leaves the list unchanged. A position of -1, the default
        // when the extra is missing, is also ignored.
        if (requestCode == 407 && intent != null && resultCode == Activity.RESULT_OK) {
            int position = intent.getIntExtra("POSITION", -1);
            PostModel postModel = (PostModel) intent.getSerializableExtra("POST_MODEL");
            if (position > -1) {
                mPremiumVideosArrayList.set(position, postModel);
                mPremiumVideosAdapter.notifyItemChanged(position);
                mPremiumVideosAdapter.notifyDataSetChanged();
            }
        }
    }

}
