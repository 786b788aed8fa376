/*
 * Shows a paged list of courses with pull-to-refresh, and handles the row actions that
 * CommonListAdapter reports back to this fragment. Every API reply comes back to getApiResponse or
 * getApiError with a flag: 359 for a course page, 119 for a delete and 324 for a like. A page-1
 * reply replaces the list and builds a new adapter. Later pages are appended, and isLoading and
 * isLastPage decide whether scrolling may ask for more. Likes, purchases and comment results
 * change the local row in place, without refetching the list.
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
import com.sg.tallero.activity.CoursesDataActivity;
import com.sg.tallero.activity.postLanding.LandingActivity;
import com.sg.tallero.adapter.CommonListAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.baseClasses.BaseFragment;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.PaymentReturnResult;
import com.sg.tallero.callbacks.PostCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.ChallengesClassFragmentBinding;
import com.sg.tallero.models.CoursesModel;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.models.ResultModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import java.util.ArrayList;

public class ChallengesFragment extends BaseFragment implements ApiResponseErrorCallback, PostCallback {

    private ChallengesClassFragmentBinding binding;
    /**
     * On page 1 this is replaced by the response's own list object, so the adapter and this field
     * then share that one list.
     */
    private ArrayList<PostModel> mChallengesArrayList = new ArrayList<>();
    private CommonListAdapter mChallengeListAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * True while a next-page request is in flight; it is cleared by that page's reply or by
     * getApiError.
     */
    private boolean isLoading = false;
    /**
     * Starts true so scrolling cannot ask for page 2 until the first reply sets it from the
     * server's page count.
     */
    private boolean isLastPage = true;
    /**
     * Only a minimum item count for scroll paging; a list shorter than 10 rows never asks for
     * another page.
     */
    private int PAGE_SIZE = 10;
    /**
     * Static, so every instance of this class shares the value; initUi and refresh reset it to 1.
     */
    private static int pageNo = 1;
    /**
     * Row whose option menu was opened last. The delete reply sets it again from deletePost, the
     * post's place in the list when the reply arrives.
     */
    private int deleteIndex=-1;
    /**
     * The course whose delete was chosen last; the delete reply removes it from wherever it is in
     * the list by then.
     */
    private PostModel deletePost;
    /**
     * Kept in a field so the payment callback can dismiss the sheet it was created for.
     */
    private Dialog mBottomSheetDialog;

    public static ChallengesFragment newInstance() {
        return new ChallengesFragment();
    }


    @Override
    protected int getLayoutById() {
        return R.layout.challenges_class_fragment;
    }

    @Override
    protected void initUi(View view) {
        binding = (ChallengesClassFragmentBinding) viewDataBinding;
        layoutManager=new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Reset because the static counter may still hold a page number from an earlier instance.
        pageNo=1;
        getVideos(pageNo);
        setListener();

    }

    private void getVideos(int page_number) {
        // Flag 359 sends the reply to the course-page branch of getApiResponse.
        ApiConstants.API_INTERFACE.getCourses(page_number).enqueue(new ApiCallBack(getContext(), this, 359,false));
    }

    private void setListener() {
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Restarting at page 1 makes getApiResponse rebuild the adapter rather than append.
            pageNo=1;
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
                int visibleItemCount=layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstvisibleitem=layoutManager.findFirstVisibleItemPosition();

                // Example: with 6 rows visible from position 14 and 20 loaded, 6 + 14 >= 20, so
                // the next page is fetched. The position check skips the -1 that the layout
                // manager returns when nothing is shown.
                if (!isLoading && !isLastPage && visibleItemCount + firstvisibleitem >= totalItemCount && firstvisibleitem >= 0 && totalItemCount >= PAGE_SIZE) {
                    isLoading = true;
                    pageNo++;
                    getVideos(pageNo);
                    binding.progressBar.setVisibility(View.VISIBLE);

                }
            }
        });
    }


    @Override
    public void getApiResponse(Object object, int flag) {
        // Spinners are hidden for every flag, like replies included.
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if(flag==359){
            BaseResponseModel responseModel=(BaseResponseModel)object;
            if(responseModel.status==1){
                // An empty or null course list changes nothing, so isLoading and isLastPage keep
                // their earlier values.
                if(((CoursesModel)responseModel.data).courses!=null&&((CoursesModel)responseModel.data).courses.size() > 0){
                    // Example: if the server reports 3 pages and pageNo is 3, isLastPage becomes
                    // true and scrolling stops asking for more.
                    isLastPage = pageNo == ((CoursesModel)responseModel.data).pages;
                    if(pageNo==1){
                        mChallengesArrayList =((CoursesModel) responseModel.data).courses;
                        mChallengeListAdapter=new CommonListAdapter(getActivity(), mChallengesArrayList, this);
                        binding.recyclerView.setAdapter(mChallengeListAdapter);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        isLoading=false;
                    }else if(mChallengeListAdapter!=null){
                        for (PostModel postModel:((CoursesModel) responseModel.data).courses) {
                            mChallengesArrayList.add(postModel);
                            // After add the size is at least 1, so this always notifies the index
                            // of the row just appended.
                            mChallengeListAdapter.notifyItemInserted(mChallengesArrayList.size() == 0 ? 0 : mChallengesArrayList.size() - 1);
                            isLoading=false;
                        }
                        mChallengeListAdapter.notifyDataSetChanged();
                    }

                }
            }else {
                // Used for failed replies on any page.
                showToast(responseModel.errorMsg);
            }

        }else if(flag==119){
            BaseResponseModel responseModel = (BaseResponseModel) object;
            deleteIndex = mChallengesArrayList.indexOf(deletePost);
            if (responseModel.status ==1){
                // On success the chosen course's row is removed locally without refetching the
                // list.
                if(deleteIndex>=0) {
                    mChallengesArrayList.remove(deleteIndex);
                    mChallengeListAdapter.notifyItemRemoved(deleteIndex);
                    mChallengeListAdapter.notifyDataSetChanged();
                    // The reply data is a ResultModel because the delete call was enqueued with
                    // ApiCallBack<ResultModel>.
                    showToast(((ResultModel)responseModel.data).message);
                    return;
                }
            }
            // Reached on a failed delete and also when the course is no longer listed.
            showToast(responseModel.errorMsg);
        }

    }

    @Override
    public void getApiError(Throwable throwable, int flag) {
        // Errors for every flag end here.
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if (flag == 359) {
            // The failed page is asked for again by the next scroll.
            isLoading = false;
            if (pageNo > 1) pageNo--;
        }
        // The throwable's message is appended, whatever the flag.
        showToast("Please try again! : "+throwable.getMessage());

    }


    @Override
    public void onPostClick(int Position, PostModel postModel) {
        Intent intent = new Intent(mContext, LandingActivity.class);
        intent.putExtra("POST_MODEL", postModel);
        mContext.startActivity(intent);
    }

    @Override
    public void onLikeClick(int Position, PostModel postModel) {
        // A like is sent only for a post not yet liked. The row's flag and count change locally as
        // soon as the request is queued, before any reply.
        if (!postModel.isLiked) {
            ApiConstants.API_INTERFACE.likePost(postModel.id).enqueue(new ApiCallBack<>(mContext, this, 324, false));
            postModel.isLiked = true;
            postModel.likeCount++;
            mChallengesArrayList.set(Position, postModel);
            mChallengeListAdapter.notifyItemChanged(Position);
        }
    }

    @Override
    public void onDownloadPdfClick(int Position, PostModel postModel,String type) {

    }

    @Override
    public void onCommentClick(int Position, PostModel postModel) {
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("POST_MODEL", postModel);
        intent.putExtra("POSITION", Position);
        // Request code 407 pairs with onActivityResult, and CommentActivity is expected to return
        // POSITION and POST_MODEL.
        startActivityForResult(intent, 407);
    }

    @Override
    public void onShareClick(int Position, PostModel postModel) {

    }

    @Override
    public void onBuyCourseClick(int position, PostModel postModel,String type) {
        // Subscribers to the post open its content at once. A payment sheet appears only for an
        // unpurchased post, the "buy" action and the SUBSCRIBER role. Any other case opens the
        // content without payment.
        if (postModel.isSubscribed) {
            Intent intent = new Intent(mContext, CoursesDataActivity.class);
            intent.putExtra("POST_MODEL", postModel);
            mContext.startActivity(intent);
        } else if (!postModel.isPurchased && type.equals("buy")&&MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {
            // Runs when payment finishes. On success it marks the post purchased, refreshes its
            // row and opens the content. The sheet is dismissed whether or not the payment
            // succeeded.
            PaymentReturnResult resultCallback = success -> {
                if (success) {
                    postModel.isPurchased = true;
                    mChallengesArrayList.set(position, postModel);
                    mChallengeListAdapter.notifyItemChanged(position);
                    Intent intent = new Intent(getContext(), CoursesDataActivity.class);
                    intent.putExtra("POST_MODEL", postModel);
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.please_try_again));
                }
                mBottomSheetDialog.dismiss();
            };
            // Assigned before show so that the callback above dismisses this same sheet.
            mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, postModel, resultCallback,"Challenges");
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();
        } else {
            Intent intent = new Intent(mContext, CoursesDataActivity.class);
            intent.putExtra("POST_MODEL", postModel);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {

    }
    @Override
    public void onPostOptionClick(View view, int Position, PostModel postModel){
        // Saved before the menu is shown; the delete reply finds the row again from deletePost.
        deleteIndex= Position;
        PopupMenu popup = new PopupMenu(mContext, view);
        popup.getMenuInflater().inflate(R.menu.post_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            // Items are matched by title text, so any other menu entry only closes the menu.
            if (item.getTitle().toString().equals(getString(R.string.delete))) {
                deletePost = postModel;
                ApiConstants.API_INTERFACE.deleteCourse(postModel.id).enqueue(
                        new ApiCallBack<ResultModel>(mContext, this, 119, false));
            }
            return true;
        });
        popup.show();

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 407) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                // The -1 default covers a result with no position extra; such results are ignored.
                int position = data.getIntExtra("POSITION", -1);
                PostModel postModel = (PostModel) data.getSerializableExtra("POST_MODEL");
                if (position > -1) {
                    // The position refers to the list as it was when the comment screen opened;
                    // the row is replaced by the copy that CommentActivity returned.
                    mChallengesArrayList.set(position, postModel);
                    mChallengeListAdapter.notifyItemChanged(position);
                    mChallengeListAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
