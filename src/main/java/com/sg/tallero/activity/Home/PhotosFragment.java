/*
 * Shows a paged feed of photo posts from one category and handles likes, comments, deletes and
 * opening paid posts. initUi requests page 1, and setListener wires pull-to-refresh and
 * end-of-list paging. Page replies (flag 318) and delete replies (flag 119) come back through
 * getApiResponse, which fills or trims mPhotosArrayList. pageNo, isLoading and isLastPage carry
 * the paging state between the scroll listener and the replies. Comments are edited in
 * CommentActivity, whose result replaces the row at the position sent with it.
 */
package com.sg.tallero.activity.Home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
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
import com.sg.tallero.databinding.PhotosFragmentBinding;
import com.sg.tallero.models.CategoryModel;
import com.sg.tallero.models.FeedsModel;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.models.ResultModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import java.util.ArrayList;

public class PhotosFragment extends BaseFragment implements ApiResponseErrorCallback, PostCallback {

    private PhotosFragmentBinding binding;
    private ArrayList<PostModel> mPhotosArrayList = new ArrayList<>();
    private CommonListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Static, so every PhotosFragment instance shares it, separately from PdfFragment's pageNo; it
     * is reset to 1 on init and on refresh.
     */
    private static int pageNo = 1;
    /**
     * Blocks further page requests from scrolling until the current page's reply or error clears
     * it.
     */
    private boolean isLoading = false;
    /**
     * Stays true until a non-empty reply shows more pages remain, so paging waits for the first
     * page.
     */
    private boolean isLastPage = true;
    /**
     * A list with fewer rows than this does not page on scroll.
     */
    private int PAGE_SIZE = 10;
    /**
     * Row whose option menu was opened last. The delete reply sets it again from deletePost, the
     * post's place in the list when the reply arrives.
     */
    private int deleteIndex = -1;
    /**
     * The post whose delete was chosen last; the delete reply removes it from wherever it is in the
     * list by then.
     */
    private PostModel deletePost;
    /**
     * Holds the payment sheet shown last; the payment callbacks dismiss whatever it holds when
     * they run.
     */
    private Dialog mBottomSheetDialog;

    public static PhotosFragment newInstance() {
        PhotosFragment fragment = new PhotosFragment();
        return fragment;
    }

    @Override
    protected int getLayoutById() {
        return R.layout.photos_fragment;
    }

    @Override
    protected void initUi(View view) {
        // pageNo is reset before the first request, so the reply builds a new adapter rather than
        // appending.
        binding = (PhotosFragmentBinding) viewDataBinding;
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.progressBar.setVisibility(View.VISIBLE);
        pageNo = 1;
        getPhotos(1);
        setListener();
    }

    /**
     * Takes the category id from the stored login response and uses the first category named
     * Normal, ignoring case. If categories exist but none is named Normal, no request is sent; if
     * the list is empty, a fixed id is used. Replies arrive with flag 318.
     */
    private void getPhotos(int page_number) {
        if (DataConstants.getInstance().getLoginResponseModel().categories.size() > 0) {
            for (CategoryModel categoryModel : DataConstants.getInstance().getLoginResponseModel().categories) {
                if (categoryModel.category.equalsIgnoreCase("Normal")) {
                    ApiConstants.API_INTERFACE.getPhotos(page_number, categoryModel.id).enqueue(new ApiCallBack<>(getContext(), this, 318, false));
                    // Returns here, so only one request goes out even when several categories
                    // match.
                    return;
                }
            }
        } else {
            ApiConstants.API_INTERFACE.getPhotos(page_number, "5faab0b204dcd03ab83f280c").enqueue(new ApiCallBack<>(getContext(), this, 318, false));
        }
    }

    private void setListener() {
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Refresh restarts at page 1, so the reply replaces the list instead of appending to
            // it.
            pageNo = 1;
            getPhotos(1);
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
                    // For example, with 20 rows, the first visible at 15 and 5 visible: 15 + 5 =
                    // 20 >= 20 and 20 >= PAGE_SIZE, so page pageNo + 1 is requested.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                        isLoading = true;
                        pageNo++;
                        getPhotos(pageNo);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Hides both spinners whatever the flag, then handles a page reply or a delete reply. A null
     * or empty post list in a page reply leaves the list as it was.
     */
    @Override
    public void getApiResponse(Object object, int flag) {
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if (flag == 318) {
            BaseResponseModel responseModel = (BaseResponseModel) object;
            if (responseModel.status == 1) {
                FeedsModel feedsModel = (FeedsModel) responseModel.data;
                if (feedsModel.posts != null && feedsModel.posts.size() > 0) {
                    // For example, pageNo 2 with pages 2 marks the last page, while pages 5 keeps
                    // paging open.
                    isLastPage = pageNo == feedsModel.pages;
                    if (pageNo == 1) {
                        // Page 1 replaces the list with the reply's own list and builds a new
                        // adapter over it, dropping rows from earlier pages.
                        mPhotosArrayList = feedsModel.posts;
                        mAdapter = new CommonListAdapter(getActivity(), mPhotosArrayList, this);
                        binding.recyclerView.setAdapter(mAdapter);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        isLoading = false;
                    } else {
                        // Appends only when a page-1 reply has already created the adapter.
                        if (mAdapter != null) {
                            for (PostModel postModel : feedsModel.posts) {
                                mPhotosArrayList.add(postModel);
                                mAdapter.notifyItemInserted((mPhotosArrayList.size() == 0) ? 0 : mPhotosArrayList.size() - 1);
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
            // The post is found by indexOf when the reply arrives, because rows may have moved
            // since the menu was opened; -1 means it is gone.
            deleteIndex = mPhotosArrayList.indexOf(deletePost);
            if (responseModel.status == 1) {
                if (deleteIndex >= 0) {
                    mPhotosArrayList.remove(deleteIndex);
                    mAdapter.notifyItemRemoved(deleteIndex);
                    mAdapter.notifyDataSetChanged();
                    // On success, the reply data is a ResultModel whose message is shown.
                    ResultModel resultModel = (ResultModel) responseModel.data;
                    showToast(resultModel.message);
                } else {
                    showToast(responseModel.errorMsg);
                }
            } else {
                showToast(responseModel.errorMsg);
            }
        }
    }

    /**
     * Shows only the generic retry text, without the throwable's message, for any flag; only a
     * page failure also undoes the paging step.
     */
    @Override
    public void getApiError(Throwable t, int flag) {
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if (flag == 318) {
            // The failed page is asked for again by the next scroll.
            isLoading = false;
            if (pageNo > 1) pageNo--;
        }
        showToast(getString(R.string.please_try_again));
    }

    /**
     * Pays for a post by id and price; on success opens LandingActivity with the post under
     * "POST_MODEL".
     */
    public void openPaymentOption(PostModel postModel) {
        PaymentReturnResult paymentReturnResult = payResult -> {
            if (payResult) {
                Intent intent = new Intent(mContext, LandingActivity.class);
                intent.putExtra("POST_MODEL", postModel);
                mContext.startActivity(intent);
            } else {
                showToast(getString(R.string.please_try_again));
            }
            mBottomSheetDialog.dismiss();
        };
        // This overload takes the id and price, whereas onPostClick passes the whole post; the
        // sheet is stored so the callback can dismiss it.
        mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, postModel.id, postModel.price, paymentReturnResult);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
    }

    /**
     * Opens the post at once when it is paid and subscribed, or when it is free, already
     * purchased, or the stored role is not SUBSCRIBER. Only a paid, unpurchased post seen by a
     * SUBSCRIBER goes to the payment sheet first.
     */
    @Override
    public void onPostClick(int Position, PostModel postModel) {
        //open image details
        if (postModel.isPaid && postModel.isSubscribed) {
            Intent intent = new Intent(mContext, LandingActivity.class);
            intent.putExtra("POST_MODEL", postModel);
            mContext.startActivity(intent);
        } else if (postModel.isPaid && !postModel.isPurchased && MySharedPreference.getInstance().getStringData("USER_ROLE").
                equalsIgnoreCase("SUBSCRIBER")) {
            //open payment option
            PaymentReturnResult paymentReturnResult = payResult -> {
                if (payResult) {
                    // Marks the post as bought and redraws its row, so a later tap opens it
                    // without payment.
                    postModel.isPurchased = true;
                    mPhotosArrayList.set(Position, postModel);
                    mAdapter.notifyItemChanged(Position);
                    //open image details
                    Intent intent = new Intent(getContext(), LandingActivity.class);
                    intent.putExtra("POST_MODEL", postModel);
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.please_try_again));
                }
                mBottomSheetDialog.dismiss();
            };
            mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, postModel, paymentReturnResult);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();
        } else {
            // open image details
            Intent intent = new Intent(mContext, LandingActivity.class);
            intent.putExtra("POST_MODEL", postModel);
            mContext.startActivity(intent);
        }
    }

    /**
     * Updates the row without waiting for the server: it sends the like request, then sets isLiked
     * and adds one to likeCount, so 7 becomes 8. A post already liked is left alone, so a second
     * tap sends no second request.
     */
    @Override
    public void onLikeClick(int Position, PostModel postModel) {
        if (!postModel.isLiked) {
            ApiConstants.API_INTERFACE.likePost(postModel.id).enqueue(new ApiCallBack<>(mContext, this, 324, false));
            postModel.isLiked = true;
            postModel.likeCount = postModel.likeCount + 1;
            mPhotosArrayList.set(Position, postModel);
            mAdapter.notifyItemChanged(Position);
        }
    }

    /**
     * Sends the row position along with the post, so onActivityResult can put the returned post
     * back in the same row; request code 407 links the two.
     */
    @Override
    public void onCommentClick(int Position, PostModel postModel) {
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("POST_MODEL", postModel);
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
            // Matched by its title against the delete string; other menu items only close the
            // menu.
            if (item.getTitle().toString().equals(getString(R.string.delete))) {
                // Kept because the delete reply carries no post; the flag 119 branch removes it.
                deletePost = postModel;
                // Photo posts are deleted through deletePost, whereas PdfFragment uses deletePdf;
                // both replies use flag 119.
                ApiConstants.API_INTERFACE.deletePost(postModel.id).enqueue(new ApiCallBack<>(mContext, this, 119, false));
            }
            return true;
        });
        popup.show();
    }

    @Override
    public void onShareClick(int Position, PostModel postModel) {

    }

    /**
     * Replaces a row only for request 407 with a non-null result intent, RESULT_OK and a position
     * of 0 or more. The post read from "POST_MODEL" becomes that row's content.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 407) {
            if (data != null) {
                if (resultCode == Activity.RESULT_OK) {
                    int position = data.getIntExtra("POSITION", -1);
                    PostModel postModel = (PostModel) data.getSerializableExtra("POST_MODEL");
                    if (position > -1) {
                        mPhotosArrayList.set(position, postModel);
                        mAdapter.notifyItemChanged(position);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDownloadPdfClick(int position, PostModel postModel, String type) {

    }

    @Override
    public void onBuyCourseClick(int position, PostModel postModel, String type) {

    }
}
