/*
 * Shows a paged list of posts from one category and lets the user act on each post. Requests go
 * out with flag 326 and come back in getApiResponse, which replaces the list for page 1 and
 * appends for later pages. pageNo, isLoading and isLastPage are shared between the scroll
 * listener, the reply handlers and the error handler, and decide when the next page is asked for.
 * Row actions arrive through PostCallback: a like updates the row at once, a delete waits for the
 * flag 119 reply, and a comment comes back through onActivityResult with request code 407. Tapping
 * a post opens the landing screen or, for some paid posts, a payment sheet first.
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
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.CaughtOnCameraFragmentBinding;
import com.sg.tallero.models.CategoryModel;
import com.sg.tallero.models.FeedsModel;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.models.ResultModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import java.util.ArrayList;

public class CaughtOnCamFragment extends BaseFragment implements ApiResponseErrorCallback, PostCallback {
    private CaughtOnCameraFragmentBinding binding;
    private LinearLayoutManager layoutManager;
    private ArrayList<PostModel> mCocArrayList = new ArrayList<>();
    private CommonListAdapter mAdapter;
    private Dialog mBottomSheetDialog;
    private boolean isLoading = false;
    /**
     * Starts true, so the scroll listener asks for nothing until a reply with posts sets it from
     * the page count.
     */
    private boolean isLastPage = true;
    /**
     * Used only as the least number of rows before scrolling can load more; with 7 rows no further
     * page is ever asked for.
     */
    private int PAGE_SIZE = 10;
    /**
     * Static, so every instance of this fragment shares it; initUi and pull-to-refresh set it back
     * to 1.
     */
    private static int pageNo = 1;
    /**
     * Row whose option menu was opened last. The delete reply sets it again from deletePost, the
     * post's place in the list when the reply arrives.
     */
    private int deleteIndex = -1;
    /**
     * The post whose delete was chosen last. The delete reply (flag 119) removes it from wherever
     * it is in the list by then.
     */
    private PostModel deletePost;

    public static CaughtOnCamFragment newInstance() {
        return new CaughtOnCamFragment();
    }

    @Override
    protected void initUi(View view) {
        binding = (CaughtOnCameraFragmentBinding) viewDataBinding;
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Reset here because the static value may still hold the last page of an earlier instance.
        pageNo = 1;
        getCaughtOnCam(pageNo);
        setListener();
    }

    // Loads posts of the "Exclusive" category; uses a fixed category id when no categories are known.
    private void getCaughtOnCam(int page_number) {
        // When categories exist but none is named "Exclusive", no request is sent and the progress
        // bar stays visible.
        if (DataConstants.getInstance().getLoginResponseModel().categories.size() > 0) {
            for (CategoryModel categoryModel : DataConstants.getInstance().getLoginResponseModel().categories) {
                if (categoryModel.category.equalsIgnoreCase("Exclusive")) {
                    // Flag 326 sends the reply to the page branch of getApiResponse and
                    // getApiError.
                    ApiConstants.API_INTERFACE.getCaughtOnCam(page_number, categoryModel.id).enqueue(new ApiCallBack<BaseResponseModel>(getContext(), CaughtOnCamFragment.this, 326, false));
                    return;
                }
            }
        } else {
            ApiConstants.API_INTERFACE.getCaughtOnCam(page_number, "5faab0c104dcd03ab83f280d").enqueue(new ApiCallBack<BaseResponseModel>(getContext(), CaughtOnCamFragment.this, 326, false));
        }
    }

    private void setListener() {
        // A refresh goes back to page 1, whose reply replaces the whole list and adapter.
        binding.refreshLayout.setOnRefreshListener(() -> {
            pageNo = 1;
            getCaughtOnCam(pageNo);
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
                    // Fires when the last row is on screen: with 4 visible rows starting at
                    // position 6 of 10, 4 + 6 >= 10 and 10 >= PAGE_SIZE, so page 2 is asked for. A
                    // position of -1 means no rows are laid out.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                        // Set before the request so the many scroll events that follow send no
                        // second request for the same page.
                        isLoading = true;
                        pageNo++;
                        getCaughtOnCam(pageNo);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    @Override
    public void getApiResponse(Object object, int flag) {
        // Runs for every flag, including the like reply (324), which has no branch of its own.
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if (flag == 326) {
            BaseResponseModel responseModel = (BaseResponseModel) object;
            if (responseModel.status == 1) {
                // A null or empty posts list leaves the list, adapter and page flags as they were.
                if (((FeedsModel) responseModel.data).posts != null && ((FeedsModel) responseModel.data).posts.size() > 0) {
                    // With pages = 3, the reply to page 3 sets this true and scrolling stops
                    // asking.
                    isLastPage = (pageNo == ((FeedsModel) responseModel.data).pages);
                    if (pageNo == 1) {
                        mCocArrayList = ((FeedsModel) responseModel.data).posts;
                        // The adapter is given mCocArrayList; later appends, removals and
                        // replacements change mCocArrayList and then call the adapter's notify
                        // methods.
                        mAdapter = new CommonListAdapter(getActivity(), mCocArrayList, this);
                        binding.recyclerView.setAdapter(mAdapter);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        isLoading = false;
                    } else {
                        if (mAdapter != null) {
                            for (PostModel postModel : ((FeedsModel) responseModel.data).posts) {
                                mCocArrayList.add(postModel);
                                // The index of the row just added, size - 1; after an add the size
                                // is at least 1.
                                mAdapter.notifyItemInserted(mCocArrayList.size() == 0 ? 0 : mCocArrayList.size() - 1);
                                isLoading = false;
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                showToast(responseModel.errorMsg);
            }
        } else if (flag == 119) {
            BaseResponseModel responseModel = (BaseResponseModel) object;
            // Looked up again by post rather than taken from the saved position, so rows added or
            // removed since the menu was opened do not shift the target. indexOf gives -1 when the
            // post is gone, which falls to the error toast.
            deleteIndex = mCocArrayList.indexOf(deletePost);
            if (responseModel.status == 1 && deleteIndex >= 0) {
                mCocArrayList.remove(deleteIndex);
                mAdapter.notifyItemRemoved(deleteIndex);
                mAdapter.notifyDataSetChanged();
                showToast(((ResultModel) responseModel.data).message);
            } else {
                showToast(responseModel.errorMsg);
            }
        }
    }

    @Override
    public void getApiError(Throwable throwable, int flag) {
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if (flag == 326) {
            // The failed page is asked for again by the next scroll.
            isLoading = false;
            // If page 3 fails, pageNo goes back to 2 and the next scroll raises it to 3 again;
            // page 1 is never lowered.
            if (pageNo > 1) pageNo--;
        }
        // Shown for every failed flag, not only page loads.
        showToast(getString(R.string.please_try_again)
                + "\n" + throwable.getMessage());
    }

    @Override
    protected int getLayoutById() {
        return R.layout.caught_on_camera_fragment;
    }

    @Override
    public void onCommentClick(int Position, PostModel model) {
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("POST_MODEL", model);
        intent.putExtra("POSITION", Position);
        // Request code 407 is matched in onActivityResult, which uses the POSITION extra to find
        // the row.
        startActivityForResult(intent, 407);
    }

    @Override
    public void onShareClick(int Position, PostModel model) {

    }

    @Override
    public void onLikeClick(int position, PostModel model) {
        // Only likes: an already liked post is ignored. The count and icon change as soon as the
        // request is queued, without waiting for the reply.
        if (!model.isLiked) {
            ApiConstants.API_INTERFACE.likePost(model.id).enqueue(
                    new ApiCallBack<BaseResponseModel>(mContext, this, 324, false));
            model.isLiked = true;
            model.likeCount = model.likeCount + 1;
            mCocArrayList.set(position, model);
            mAdapter.notifyItemChanged(position);
        }

    }

    @Override
    public void onDownloadPdfClick(int position, PostModel postModel, String url) {

    }

    @Override
    public void onBuyCourseClick(int position, PostModel model, String type) {

    }

    @Override
    public void onPostOptionClick(View view, int position, PostModel model) {
        // Saved before the menu is shown; the delete reply finds the row again from deletePost.
        this.deleteIndex = position;
        PopupMenu popup = new PopupMenu(mContext, view);
        popup.getMenuInflater().inflate(R.menu.post_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            // Matched by the item's visible title, so any other menu item just closes the menu.
            if (item.getTitle().toString().equals(getString(R.string.delete))) {
                deletePost = model;
                ApiConstants.API_INTERFACE.deletePost(model.id).enqueue(new ApiCallBack<BaseResponseModel>(mContext, CaughtOnCamFragment.this,
                        119, false));
            }
            return true;
        });
        popup.show();

    }

    /**
     * On success, opens the landing screen with the post as "POST_MODEL". The sheet is dismissed
     * either way.
     */
    public void openPaymentOption(PostModel postModel) {
        PaymentReturnResult paymentResult = new PaymentReturnResult() {
            @Override
            public void result(boolean isSuccess) {
                if (isSuccess) {
                    Intent intent = new Intent(mContext, LandingActivity.class);
                    intent.putExtra("POST_MODEL", postModel);
                    mContext.startActivity(intent);
                } else {
                    showToast(getString(R.string.please_try_again));
                }
                mBottomSheetDialog.dismiss();
            }
        };
        // This sheet is built from the post's id and price, while onPostClick builds it from the
        // whole post.
        mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, postModel.id, postModel.price, paymentResult);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
    }

    @Override
    public void onPostClick(int position, PostModel model) {
        // Paid and subscribed posts open at once; paid posts not yet purchased by a user whose
        // role is SUBSCRIBER get the payment sheet; every other case opens at once, such as a paid
        // post already purchased.
        if (model.isPaid && model.isSubscribed) {
            Intent intent1 = new Intent(mContext, LandingActivity.class);
            intent1.putExtra("POST_MODEL", model);
            mContext.startActivity(intent1);
        } else if (model.isPaid && !model.isPurchased &&
                MySharedPreference.getInstance().getStringData("USER_ROLE")
                        .equalsIgnoreCase("SUBSCRIBER")) {

            PaymentReturnResult paymentResult = isSuccess -> {
                if (isSuccess) {
                    // Marking it purchased means the next tap skips the sheet and opens the post
                    // directly.
                    model.isPurchased = true;
                    mCocArrayList.set(position, model);
                    mAdapter.notifyItemChanged(position);
                    Intent intent = new Intent(getContext(), LandingActivity.class);
                    intent.putExtra("POST_MODEL", model);
                    startActivity(intent);
                } else {
                    showToast("Please try again..");
                }
                mBottomSheetDialog.dismiss();

            };
            mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, model, paymentResult);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();
        } else {
            Intent intent1 = new Intent(mContext, LandingActivity.class);
            intent1.putExtra("POST_MODEL", model);
            mContext.startActivity(intent1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the comment screen's own request code, an OK result and returned data; a cancelled
        // screen changes nothing.
        if (requestCode == 407 && data != null && resultCode == Activity.RESULT_OK) {
            int commentPosition = data.getIntExtra("POSITION", -1);
            PostModel postModel = (PostModel) data.getSerializableExtra("POST_MODEL");
            if (commentPosition > -1) {
                // The returned post takes the row's place, so counts changed on the comment screen
                // show in the list.
                mCocArrayList.set(commentPosition, postModel);
                mAdapter.notifyItemChanged(commentPosition);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
