/*
 * Shows the posts inside one course as a paged list and offers a purchase bar to subscribers who
 * have not bought the course. initUi takes the course post from the intent, decides whether the
 * buy bar shows, requests page 1 and attaches the scroll and buy listeners. Replies return through
 * getApiResponse or getApiError, keyed by flag: 360 for pages of course posts and 119 for a
 * delete. Tapping a post opens it, or opens the payment sheet for an unpurchased subscriber;
 * tapping comment opens CommentActivity, and its result replaces the changed row.
 */
package com.sg.tallero.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.MenuInflater;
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
import com.sg.tallero.databinding.ActivityCoursesDataBinding;
import com.sg.tallero.models.CoursesModel;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.models.ResultModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import java.util.ArrayList;

public class CoursesDataActivity extends BaseActivity implements ApiResponseErrorCallback, PostCallback {


    private ActivityCoursesDataBinding binding;
    private Context mContext;
    private Dialog mBottomSheetDialog;
    private CommonListAdapter mCourseListAdapter;
    private PostModel basePostModel;
    /**
     * Backing list of the course adapter: replaced on page 1, extended in place on later pages,
     * shrunk by deletes.
     */
    private ArrayList<PostModel> mCourseArrayList = new ArrayList<>();

    /**
     * Reset to 1 in initUi and after a purchase.
     */
    private int pageNo = 1;
    private LinearLayoutManager layoutManager;
    private boolean isLoading = false;
    /**
     * Starts true so no further page is requested before the first reply sets it from the page
     * count.
     */
    private boolean isLastPage = true;
    private int PAGE_SIZE = 10;
    /**
     * Taken from each reply that carries at least one post; onPostClick reads its subscription
     * flag.
     */
    private CoursesModel.CourseInfo courseInfo = null;
    /**
     * Position of the post whose menu was opened; the delete reply recomputes it from deletePost.
     */
    private int deleteIndex = -1;
    /**
     * The post whose delete was chosen last; the delete reply removes it wherever it is listed
     * then.
     */
    private PostModel deletePost;

    @Override
    protected void initUi() {
        binding = (ActivityCoursesDataBinding) viewBaseBinding;
        mContext = this;

        // Without a course post nothing is requested and no listeners are attached; the progress
        // bar stays visible and only the back button works.
        this.basePostModel = (PostModel) getIntent().getSerializableExtra("POST_MODEL");
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.rvCourses.setLayoutManager(layoutManager);
        binding.buttonBack.setOnClickListener(view -> onBackPressed());
        binding.progressBar.setVisibility(View.VISIBLE);
        if (basePostModel != null) {

            // The buy bar is hidden when the course is purchased or the user is a celebrity;
            // otherwise it shows the price followed by the coins label.
            if (basePostModel.isPurchased || MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {
                binding.rlBuyCourse.setVisibility(View.GONE);
            } else {
                binding.rlBuyCourse.setVisibility(View.VISIBLE);
                binding.tvBuyCourse.setText(String.format("%s %s", basePostModel.price, getString(R.string.coins)));
            }

            pageNo = 1;
            getVideos(pageNo);
            setListener();
        }


    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_courses_data;
    }


    private void getVideos(int page_number) {
        // Requests one page of the course's posts by the course post's id; the reply arrives under
        // flag 360.
        ApiConstants.API_INTERFACE.getAllPostFromCourse(basePostModel.id, page_number).enqueue(new ApiCallBack<BaseResponseModel<CoursesModel>>(mContext, this, 360, false));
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
                // Same paging rule as the comments screen: with 10 rows loaded and 4 visible from
                // row 6, 4 + 6 >= 10, so the next page is requested.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= PAGE_SIZE) {
                        isLoading = true;
                        // pageNo is raised before the call so the reply can be compared with the
                        // page count; getApiError lowers it again on failure.
                        getVideos(++pageNo);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        binding.rlBuyCourse.setOnClickListener(v -> {
            BuyCourse();
        });
    }


    private void BuyCourse() {
        // Only an unpurchased subscriber gets the payment sheet; for anyone else this does
        // nothing.
        if (!basePostModel.isPurchased && MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {
            PaymentReturnResult mPaymentReturnResult = (status) -> {
                if (status) {
                    // On success the course is marked purchased locally, the bar is hidden, and
                    // page 1 is fetched again, which replaces the list and adapter.
                    basePostModel.isPurchased = true;
                    binding.rlBuyCourse.setVisibility(View.GONE);
                    // reload the course content now that it is purchased
                    pageNo = 1;
                    getVideos(pageNo);
                } else {
                    showToast(getString(R.string.please_try_again));
                }
                // The sheet is dismissed after either outcome.
                mBottomSheetDialog.dismiss();
            };
            mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, basePostModel, mPaymentReturnResult, "Challenges");
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();
        }
    }

    @Override
    public void getApiResponse(Object mResponseModel, int flag) {

        binding.progressBar.setVisibility(View.GONE);
        if (flag == 360) {
            BaseResponseModel<CoursesModel> responseModel = (BaseResponseModel<CoursesModel>) mResponseModel;
            if (responseModel.status == 1) {
                if (responseModel.data.courses != null && responseModel.data.courses.size() > 0) {
                    this.courseInfo = responseModel.data.courseInfo;
                    // Worked example: a reply for page 2 with pages = 2 sets isLastPage and stops
                    // paging; an empty or null list leaves every paging field untouched.
                    isLastPage = pageNo == responseModel.data.pages;

                    if (pageNo == 1) {
                        this.mCourseArrayList = responseModel.data.courses;
                        mCourseListAdapter = new CommonListAdapter(mContext, this.mCourseArrayList, this, basePostModel);
                        binding.rvCourses.setAdapter(mCourseListAdapter);
                        binding.rvCourses.setVisibility(View.VISIBLE);
                        isLoading = false;
                    } else {
                        if (this.mCourseListAdapter != null) {
                            for (PostModel postModel : responseModel.data.courses) {
                                mCourseArrayList.add(postModel);
                                // Each appended post is announced at its own index, size - 1 being
                                // the row just added.
                                mCourseListAdapter.notifyItemInserted(mCourseArrayList.size() == 0 ? 0 : mCourseArrayList.size() - 1);
                                isLoading = false;
                            }
                            mCourseListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                showToast(responseModel.errorMsg);
            }
        } else if (flag == 119) {
            BaseResponseModel<ResultModel> responseModel = (BaseResponseModel<ResultModel>) mResponseModel;
            if (responseModel.status == 1) {
                // The post is located again by indexOf because rows may have shifted since the
                // menu was opened; if it is gone nothing is removed.
                deleteIndex = mCourseArrayList.indexOf(deletePost);
                if (deleteIndex >= 0) {
                    mCourseArrayList.remove(deleteIndex);
                    mCourseListAdapter.notifyItemRemoved(deleteIndex);
                    mCourseListAdapter.notifyDataSetChanged();
                }
            }
            // The server's errorMsg is shown whether or not the delete succeeded.
            showToast(responseModel.errorMsg);
        }
    }

    @Override
    public void getApiError(Throwable error, int flag) {
        binding.progressBar.setVisibility(View.GONE);
        // A failed page is asked for again on the next scroll.
        if (flag == 360) {
            isLoading = false;
            if (pageNo > 1) pageNo--;
        }
        showToast(getString(R.string.please_try_again) + error.getMessage());
    }


    @Override
    public void onPostClick(int Position, PostModel postModel) {
        // Checks run in order: a subscribed course opens the post directly, an unpurchased
        // subscriber gets the payment sheet, and anyone else opens the post.
        if (courseInfo.isSubscribed) {
            Intent mIntent = new Intent(mContext, LandingActivity.class);
            mIntent.putExtra("POST_MODEL", postModel);
            mContext.startActivity(mIntent);

        }else if (!basePostModel.isPurchased && MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {
            BuyCourse();
        } else {
            Intent mIntent = new Intent(mContext, LandingActivity.class);
            mIntent.putExtra("POST_MODEL", postModel);
            mContext.startActivity(mIntent);
        }
    }

    @Override
    public void onLikeClick(int Position, PostModel postModel) {
        // A like is sent only once per post; the row's liked state and count change right away,
        // without waiting for the server reply.
        if (!postModel.isLiked) {
            ApiConstants.API_INTERFACE.likeCoursePost(postModel.id).enqueue(new ApiCallBack<BaseResponseModel<ResultModel>>(mContext, this, 324, false));
            postModel.isLiked = true;
            postModel.likeCount++;
            mCourseArrayList.set(Position, postModel);
            mCourseListAdapter.notifyItemChanged(Position);
        }
    }

    @Override
    public void onShareClick(int Position, PostModel postModel) {

    }

    @Override
    public void onCommentClick(int Position, PostModel postModel) {
        Intent mIntent = new Intent(mContext, CommentActivity.class);
        mIntent.putExtra("POST_MODEL", postModel);
        mIntent.putExtra("POSITION", Position);
        // Request code 407 ties this launch to the handling in onActivityResult.
        startActivityForResult(mIntent, 407);
    }

    @Override
    public void onPostOptionClick(View view, int Position, PostModel postModel) {
        // Remembers the row whose menu was opened; the delete reply recomputes it from deletePost.
        deleteIndex = Position;
        PopupMenu popup = new PopupMenu(mContext, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.post_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getTitle().toString().equals(getString(R.string.delete))) {
                // Stored so the 119 reply can find the post wherever it sits in the list by then.
                deletePost = postModel;
                ApiConstants.API_INTERFACE.deletePost(postModel.id).enqueue(new ApiCallBack<BaseResponseModel<ResultModel>>(mContext, this, 119, false));
            }
            return true;
        });
        // Showing the popup menu
        popup.show();
    }

    @Override
    public void onDownloadPdfClick(int position, PostModel postModel, String url) {

    }

    @Override
    public void onBuyCourseClick(int position, PostModel postModel, String action) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CommentActivity returns a result only when comments changed; the returned post, with its
        // new comment count, replaces the row at the returned position, and a position of -1
        // leaves the list as it is.
        if (requestCode == 407) {
            if (data != null && resultCode == RESULT_OK) {
                int position = data.getIntExtra("POSITION", -1);
                PostModel postModel = (PostModel) data.getSerializableExtra("POST_MODEL");
                if (position > -1) {
                    mCourseArrayList.set(position, postModel);
                    mCourseListAdapter.notifyItemChanged(position);
                    mCourseListAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
