/*
 * Lists the user's courses page by page and handles actions on each course post. initUi resets the
 * static pageNo and asks for page 1. Replies reach getApiResponse under 361 for a course page and
 * 119 for a delete, and the scroll listener appends later pages, guarded by isLoading and
 * isLastPage. A post click opens LandingActivity, or first a payment sheet for a paid course a
 * SUBSCRIBER has not bought. Likes update the row at once, and comments round-trip through
 * CommentActivity, returning the edited post via onActivityResult. Deletes find the row again from
 * the stored post once the server confirms.
 */
package com.sg.tallero.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.activity.postLanding.LandingActivity;
import com.sg.tallero.adapter.CommonListAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.PaymentReturnResult;
import com.sg.tallero.callbacks.PostCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.ActivityMyCoursesBinding;
import com.sg.tallero.models.CoursesModel;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.models.ResultModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import java.util.ArrayList;

import retrofit2.Call;

public class MyCoursesActivity extends BaseActivity implements ApiResponseErrorCallback, PostCallback {

    private ActivityMyCoursesBinding binding;
    private CommonListAdapter myCoursesListAdapter;
    private ArrayList<PostModel> myCoursesArrayList = new ArrayList<>();
    private Context mContext;
    /**
     * isLastPage starts true, so no further page is requested until a page-1 reply showing more
     * pages sets it false. isLoading blocks overlapping page requests.
     */
    private boolean isLoading = false, isLastPage = true;
    /**
     * Static, so every instance of this activity shares it. initUi resets it before the first
     * request.
     */
    private static int pageNo = 1;
    private LinearLayoutManager layoutManager;
    /**
     * Paging starts only once at least this many rows are loaded.
     */
    private int PAGE_SIZE = 10;
    /**
     * Position of the post whose menu was opened last. The delete reply sets it again from
     * deletePost, the post's place in the list when the reply arrives.
     */
    private int deleteIndex = -1;
    /**
     * The post whose delete was chosen last.
     */
    private PostModel deletePost;
    /**
     * Held as a field so the payment callback can dismiss the sheet it was created with.
     */
    private Dialog mBottomSheetDialog;

    @Override
    protected void initUi() {
        binding = (ActivityMyCoursesBinding) viewBaseBinding;
        mContext = MyCoursesActivity.this;
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvCourses.setLayoutManager(layoutManager);
        binding.buttonBack.setOnClickListener(v -> onBackPressed());
        // Stays visible until the first reply or error hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        pageNo = 1;
        getVideos(1);
        setListener();
    }


    private void getVideos(int pageNumber) {
        Call<BaseResponseModel<CoursesModel>> call = ApiConstants.API_INTERFACE.getMyCourses(pageNumber, "yes");
        // Reply id 361 routes the result to the course-page branch of getApiResponse.
        call.enqueue(new ApiCallBack<CoursesModel>(mContext, this, 361, false));
    }

    private void setListener() {
        binding.rvCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Example: 4 rows are visible from position 6 with 10 loaded. Since 4 + 6 >=
                    // 10 and 10 >= PAGE_SIZE, page pageNo + 1 is requested. isLoading is set
                    // first, so later scroll events skip the request.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount
                            && pastVisibleItems >= 0 && totalItemCount >= PAGE_SIZE) {
                        isLoading = true;
                        pageNo = pageNo + 1;
                        getVideos(pageNo);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }

                }
            }

        });
    }

    @Override
    public void getApiResponse(Object response, int apiId) {
        binding.progressBar.setVisibility(View.GONE);
        if (apiId == 361) {
            BaseResponseModel<CoursesModel> responseModel = (BaseResponseModel<CoursesModel>) response;
            if (responseModel.status == 1) {
                if (responseModel.data.courses != null && responseModel.data.courses.size() > 0) {
                    // Paging ends when the received page equals the server's page count, e.g.
                    // pageNo 2 of pages 2. An empty page leaves both flags and isLoading
                    // unchanged.
                    if (pageNo == responseModel.data.pages) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                    }

                    // Page 1 replaces the list and builds a new adapter on it. Later pages append,
                    // and only when that adapter already exists.
                    if (pageNo == 1) {
                        myCoursesArrayList = responseModel.data.courses;
                        myCoursesListAdapter = new CommonListAdapter(mContext, myCoursesArrayList, this);
                        binding.rvCourses.setAdapter(myCoursesListAdapter);
                        binding.rvCourses.setVisibility(View.VISIBLE);
                        isLoading = false;
                    } else {
                        if (myCoursesListAdapter != null) {
                            for (PostModel postModel : responseModel.data.courses) {
                                myCoursesArrayList.add(postModel);

                                // The list is non-empty after the add, so this notifies the
                                // appended row's index.
                                myCoursesListAdapter.notifyItemInserted(0 == myCoursesArrayList.size() ? 0 : myCoursesArrayList.size() - 1);
                                isLoading = false;
                            }
                            myCoursesListAdapter.notifyDataSetChanged();
                        }
                    }
                }

            } else {
                showToast(responseModel.errorMsg);
            }
        } else if (apiId == 119) { //Delete
            BaseResponseModel<ResultModel> responseModel = (BaseResponseModel<ResultModel>) response;
            if (responseModel.status == 1) {
                // A successful delete removes the deleted post's row and returns. A failed status
                // or a post no longer listed falls through to the error toast.
                deleteIndex = myCoursesArrayList.indexOf(deletePost);
                if (deleteIndex >= 0) {
                    myCoursesArrayList.remove(deleteIndex);
                    myCoursesListAdapter.notifyItemRemoved(deleteIndex);
                    myCoursesListAdapter.notifyDataSetChanged();
                    showToast(responseModel.data.message);

                    return;
                }
            }
                showToast(responseModel.errorMsg);

        }
    }

    @Override
    public void getApiError(Throwable throwable, int apiId) {
        // Only a failed course page (361) rolls pageNo back, and never below 1. Failed deletes and
        // likes show just the toast with the throwable's message.
        binding.progressBar.setVisibility(View.GONE);
        // A failed page is asked for again on the next scroll.
        if (apiId == 361) {
            isLoading = false;
            if (pageNo > 1) pageNo--;
        }
        showToast(getString(R.string.please_try_again) + "\n" + throwable.getMessage());
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void onPostClick(int position, PostModel postModel) {
        // Free posts and subscribed ones open directly. A paid, unbought post opens the payment
        // sheet only when the stored USER_ROLE is SUBSCRIBER, ignoring case. Every other case,
        // such as a purchased post, also opens directly.
        if (!postModel.isPaid || postModel.isSubscribed) {
            Intent intent = new Intent(mContext, LandingActivity.class);
            intent.putExtra("POST_MODEL", postModel);
            mContext.startActivity(intent);
        } else if (postModel.isPaid && !postModel.isPurchased && MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {

            // On success the post is marked purchased in place, its row is redrawn and the landing
            // screen opens. Either way the sheet is dismissed; the lambda reads mBottomSheetDialog
            // when it runs, after the field is set below.
            PaymentReturnResult paymentReturnResult = resultFlag -> {
                if (resultFlag) {
                    postModel.isPurchased = true;
                    myCoursesArrayList.set(position, postModel);
                    myCoursesListAdapter.notifyItemChanged(position);
                    Intent intent = new Intent(mContext, LandingActivity.class);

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
            Intent intent = new Intent(mContext, LandingActivity.class);
            intent.putExtra("POST_MODEL", postModel);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onLikeClick(int Position, PostModel postModel) {
        if (!postModel.isLiked) {
            // The like is applied to the row right after the request is queued, without waiting
            // for the reply, and getApiResponse has no branch for 324. A post already liked
            // ignores further taps.
            ApiConstants.API_INTERFACE.likePost(postModel.id).enqueue(new ApiCallBack<>(mContext, this, 324, false));

            postModel.isLiked = true;
            postModel.likeCount = postModel.likeCount + 1;
            myCoursesArrayList.set(Position, postModel);
            myCoursesListAdapter.notifyItemChanged(Position);
        }
    }

    @Override
    public void onCommentClick(int Position, PostModel postModel) {
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("POST_MODEL", postModel);
        intent.putExtra("POSITION", Position);
        // Request code 407 pairs with onActivityResult, which takes the edited post and its
        // position back.
        startActivityForResult(intent, 407);
    }

    @Override
    public void onShareClick(int Position, PostModel postModel) {

    }

    @Override
    public void onPostOptionClick(View view, int position, PostModel postModel) {

        // Saved before the menu is shown; the delete reply finds the row again from deletePost.
        deleteIndex = position;

        PopupMenu popup = new PopupMenu(mContext, view);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.post_menu, popup.getMenu());
        //adding click listener
        popup.setOnMenuItemClickListener(item -> {

            // Only the item whose title equals the delete string sends a delete. deletePost is set
            // first so the 119 reply can locate the row, and every item click returns true,
            // marking it handled.
            if (item.getTitle().toString().equals(getString(R.string.delete))) {
                deletePost = postModel;

                Call<BaseResponseModel<ResultModel>> responseModelCall = ApiConstants.API_INTERFACE.deletePost(postModel.id);
                responseModelCall.enqueue(new ApiCallBack<>(mContext, this, 119, false));
            }

            return true;
        });
        //displaying the popup
        popup.show();

    }

    @Override
    public void onBuyCourseClick(int Position, PostModel postModel, String type) {
        // Every buy click opens CoursesDataActivity with the post, whatever the type argument.
        Intent intent = new Intent(mContext, CoursesDataActivity.class);
        intent.putExtra("POST_MODEL", postModel);
        startActivity(intent);
    }

    @Override
    public void onDownloadPdfClick(int position, PostModel postModel, String url) {

    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_my_courses;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 407) {
            if (data != null && resultCode == RESULT_OK) {
                // A missing POSITION reads as -1 and is skipped. Otherwise the returned post
                // replaces the row at that position, which must still exist in the list.
                int position = data.getIntExtra("POSITION", -1);
                PostModel resultPostModel = (PostModel) data.getSerializableExtra("POST_MODEL");

                if (position > -1) {
                    myCoursesArrayList.set(position, resultPostModel);
                    myCoursesListAdapter.notifyItemChanged(position);
                    myCoursesListAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
