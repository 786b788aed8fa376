/*
 * Shows the comment thread of one post and lets the user page through it, post text,
 * predefined-message or sticker comments, and delete comments. initUi reads the post and its list
 * position from the launching intent, wires the scroll, sticker and send listeners, and requests
 * page 1; subscribers also get the predefined messages and the sticker strip. Every request
 * reports back to getApiResponse or getApiError, which tell replies apart by an integer flag: 327
 * for comment pages, 328 for a newly posted comment, 402 for stickers and 362 for a delete. The
 * paging fields pageNo, isLoading and isLastPage are shared between the scroll listener and those
 * callbacks. When the comment count changed, onBackPressed returns the updated post and its
 * position to the caller.
 */
package com.sg.tallero.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.adapter.CommentsAdapter;
import com.sg.tallero.adapter.MessagesAdapter;
import com.sg.tallero.adapter.StickersAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.CommentCallback;
import com.sg.tallero.callbacks.MessageCallback;
import com.sg.tallero.callbacks.PaymentReturnResult;
import com.sg.tallero.callbacks.StickerSelectionCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.CommentActivityBinding;
import com.sg.tallero.models.CommentModel;
import com.sg.tallero.models.CommentsModel;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.models.ResultModel;
import com.sg.tallero.models.StickersModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import java.util.ArrayList;

public class CommentActivity extends BaseActivity implements ApiResponseErrorCallback, MessageCallback, StickerSelectionCallback, CommentCallback {

    private CommentActivityBinding binding;

    private Context mContext;

    private Dialog mBottomSheetDialog;
    private CommentsAdapter mAdapter;

    /**
     * Backing list of the comments adapter. A first page replaces it and the adapter together,
     * while later pages, new comments and deletions change it in place so the adapter keeps seeing
     * the same list.
     */
    private ArrayList<CommentModel> mGetCommentList = new ArrayList<>();

    /**
     * Page most recently requested. It is static, so its value is shared by every instance of this
     * activity; initUi sets it back to 1 before the first request.
     */
    private static int pageNo = 1;
    private LinearLayoutManager layoutManager;
    private ArrayList<StickersModel.Sticker> stickersModels = new ArrayList<>();
    private boolean isLoading = false;
    /**
     * Starts true so the scroll listener requests no further page until the first reply sets it
     * from the server's page count.
     */
    private boolean isLastPage = true;
    private PostModel postModel;
    /**
     * Set once a comment is added or a delete succeeds; onBackPressed returns a result only when
     * it is true.
     */
    private boolean isCommented = false;
    /**
     * The scroll listener pages only when at least this many rows are loaded, so a first page
     * shorter than 10 rows is never followed by another request.
     */
    private int PAGE_SIZE = 10;
    /**
     * Row chosen from the option menu. The delete response (362) sets it again from
     * deleteComment, the row's place in the list when the reply arrives.
     */
    private int deleteIndex = -1;
    /**
     * The comment whose delete was chosen last.
     */
    private CommentModel deleteComment;
    /**
     * The post's index in the caller's list, sent back unchanged with the result; -1 when the
     * intent carried none.
     */
    private int postPosition = -1;


    @Override
    protected void initUi() {
        binding = (CommentActivityBinding) viewBaseBinding;
        postPosition = getIntent().getIntExtra("POSITION", -1);
        // getComments reads postModel's fields right after this, so the intent must carry the
        // post.
        postModel = (PostModel) getIntent().getSerializableExtra("POST_MODEL");
        binding.buttonBack.setOnClickListener(view -> onBackPressed());
        mContext = this;

        setListener();
        // pageNo is static and may hold a value from an earlier instance, so it is reset before
        // page 1 is requested.
        pageNo = 1;

        getComments(pageNo);
        // Only the subscriber role loads the predefined messages and the sticker strip.
        if (MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {
            updatePreDefineMessages();
            getStickers();
        }
    }

    @Override
    protected int getLayoutById() {
        return R.layout.comment_activity;
    }

    @Override
    public void onBackPressed() {
        // The caller gets the post, with its updated commentCount, and the original position so it
        // can refresh that one row; without a change the activity closes with no result.
        if (isCommented) {
            Intent mIntent = new Intent();
            mIntent.putExtra("POSITION", postPosition);
            mIntent.putExtra("POST_MODEL", postModel);
            setResult(RESULT_OK, mIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void updatePreDefineMessages() {
        //load pre define messages
        if (DataConstants.getInstance().getLoginResponseModel() != null && DataConstants.getInstance().getLoginResponseModel().messageList.size() > 0) {
            // The strip is built only when the login data holds at least one message; a tap on a
            // message calls back into onMessageClick and posts it as a comment.
            MessagesAdapter messagesAdapter = new MessagesAdapter(this, DataConstants.getInstance().getLoginResponseModel().messageList, this);
            binding.recyclerViewMessages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            binding.recyclerViewMessages.setAdapter(messagesAdapter);
            messagesAdapter.notifyDataSetChanged();
        }
    }

    private void getComments(int pageNo) {
        // Course posts, marked by non-null courseData, use a different endpoint from ordinary
        // posts, but both replies arrive under flag 327 and are handled the same way.
        if (postModel.courseData != null){
            ApiConstants.API_INTERFACE.getCoursePostComments(postModel.id, pageNo).
                    enqueue(new ApiCallBack<BaseResponseModel<CommentsModel>>(this, this, 327, false));
        }else{
            ApiConstants.API_INTERFACE.getComments(postModel.id, pageNo).enqueue(new ApiCallBack<BaseResponseModel<CommentsModel>>(CommentActivity.this, this, 327, false));
        }

    }


    private void getStickers() {
        // Loads the sticker set of the celebrity named in the login data; the reply arrives under
        // flag 402.
        ApiConstants.API_INTERFACE.getStickers(DataConstants.getInstance().getLoginResponseModel().celebInfo.celebrityId).enqueue(new ApiCallBack<BaseResponseModel<StickersModel>>(this, this, 402, false));
    }


    private void setListener() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerViewComment.setLayoutManager(layoutManager);

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.recyclerViewComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Worked example: with 20 rows loaded and 5 visible starting at row 15, 5 + 15 >=
                // 20, so the next page is requested; isLoading blocks repeat requests until the
                // reply or error clears it.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= PAGE_SIZE) {
                        isLoading = true;
                        // pageNo is raised before the call so the response handler compares the
                        // page just requested against the page count; getApiError lowers it again
                        // when the request fails.
                        getComments(++pageNo);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        binding.imgStickers.setOnClickListener(v -> {
            // The sticker button toggles the sticker panel between shown and gone.
            if (binding.llStickers.isShown()) {
                binding.llStickers.setVisibility(View.GONE);
            } else {
                binding.llStickers.setVisibility(View.VISIBLE);
            }
        });

        binding.sendButton.setOnClickListener(v -> {
            // Input is trimmed, so text of only spaces counts as empty: nothing is sent and focus
            // goes back to the field.
            String inputText = binding.messageInput.getText().toString().trim();

            if (TextUtils.isEmpty(inputText)) {
                binding.messageInput.requestFocus();
                return;
            }

            // Typed text takes the same path as a tapped predefined message; the field is cleared
            // at once, before the server replies.
            onMessageClick(0, inputText);
            binding.messageInput.setText("");
        });
    }

    @Override
    public void getApiError(Throwable error, int flag) {
        binding.progressBar.setVisibility(View.GONE);
        // A failed page is asked for again on the next scroll.
        if (flag == 327) {
            isLoading = false;
            if (pageNo > 1) pageNo--;
        }
        showToast(getString(R.string.please_try_again));
    }

    @Override
    public void getApiResponse(Object mResponseModel, int flag) {
        binding.progressBar.setVisibility(View.GONE);
        if (flag == 327) {

            BaseResponseModel<CommentsModel> responseModel = (BaseResponseModel<CommentsModel>) mResponseModel;
            if (responseModel.status == 1) {

                if (responseModel.data.commentModels != null && responseModel.data.commentModels.size() > 0) {
                    // Worked example: a reply for page 3 with pages = 3 sets isLastPage and stops
                    // paging. A reply whose list is null or empty changes neither the list nor the
                    // paging fields.
                    isLastPage = pageNo == responseModel.data.pages;

                    if (pageNo == 1) {
                        // Page 1 swaps in the server's list and a fresh adapter, which also covers
                        // the reload requested after commenting into an empty thread.
                        this.mGetCommentList = responseModel.data.commentModels;
                        mAdapter = new CommentsAdapter(this, this.mGetCommentList, this);
                        binding.recyclerViewComment.setAdapter(mAdapter);
                        isLoading = false;
                    } else {
                        if (mAdapter != null) {
                            for (CommentModel commentModel : responseModel.data.commentModels) {
                                mGetCommentList.add(commentModel);
                                // Each appended comment is announced at its own index, size - 1
                                // being the row just added.
                                mAdapter.notifyItemInserted(mGetCommentList.size() == 0 ? 0 : mGetCommentList.size() - 1);
                                isLoading = false;
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                showToast(responseModel.errorMsg);
            }
        } else if (flag == 328) {
            BaseResponseModel<CommentModel> responseModel = (BaseResponseModel<CommentModel>) mResponseModel;
            if (responseModel.status == 1) {
                // A new comment goes to the top of a non-empty list and the view scrolls to it.
                // With an empty list no adapter may exist yet, so page 1 is fetched instead, which
                // builds one.
                if (mGetCommentList.size() > 0) {
                    mGetCommentList.add(0, responseModel.data);
                    mAdapter.notifyItemInserted(0);
                    binding.recyclerViewComment.smoothScrollToPosition(0);
                } else {
                    pageNo = 1;
                    getComments(pageNo);
                }
                // The updated count travels back to the caller through onBackPressed.
                postModel.commentCount++;
                isCommented = true;
            } else {
                showToast(getString(R.string.please_try_again));
            }
        } else if (flag == 402) {
            BaseResponseModel<StickersModel> responseModel = (BaseResponseModel<StickersModel>) mResponseModel;
            if (responseModel.status == 1) {
                // Stickers are appended to whatever the list already holds.
                this.stickersModels.addAll(responseModel.data.stickers);
                updateAllSticker();
            } else {
                showToast(getString(R.string.please_try_again));
            }
        } else if (flag == 362) {
            BaseResponseModel<ResultModel> responseModel = (BaseResponseModel<ResultModel>) mResponseModel;
            if (responseModel.status == 1) {
                // With deleteIndex at -1 the comment is no longer listed, and the error message
                // is shown instead.
                deleteIndex = mGetCommentList.indexOf(deleteComment);
                if (deleteIndex >= 0) {
                    mGetCommentList.remove(deleteIndex);
                    mAdapter.notifyItemRemoved(deleteIndex);
                    mAdapter.notifyDataSetChanged();
                    showToast(responseModel.data.message);

                    // The count is not lowered below zero; isCommented is set only when it was
                    // lowered.
                    if (postModel.commentCount > 0) {
                        postModel.commentCount--;
                        isCommented = true;
                    }
                    return;
                }
            }
            showToast(responseModel.errorMsg);
        }
    }

    private void updateAllSticker() {
        // With no stickers the strip keeps no adapter and shows nothing.
        if (stickersModels.size() > 0) {
            StickersAdapter stickersAdapter = new StickersAdapter(this, stickersModels, this);
            binding.recyclerViewStickers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            binding.recyclerViewStickers.setAdapter(stickersAdapter);
            stickersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMessageClick(int Position, String message) {
        //post comment

        if (postModel.courseData != null) {
            ApiConstants.API_INTERFACE.doCoursePostComments(postModel.id, RequestGenerator.doCommentObject("text", message)
            ).enqueue(new ApiCallBack<BaseResponseModel<CommentModel>>(CommentActivity.this, this, 328, false));
        } else {
            ApiConstants.API_INTERFACE.doComments(postModel.id, RequestGenerator.doCommentObject("text", message)
            ).enqueue(new ApiCallBack<BaseResponseModel<CommentModel>>(CommentActivity.this, this, 328, false));
        }
    }


    private void doStickerComment(StickersModel.Sticker stickers) {
        //do Sticker Comment
        if (postModel.courseData != null) {
            ApiConstants.API_INTERFACE.doCourseStickerComments(postModel.id, stickers.id).enqueue(new ApiCallBack<BaseResponseModel<CommentModel>>(CommentActivity.this, this, 328, true));
        } else {
            ApiConstants.API_INTERFACE.doStickerComments(postModel.id, stickers.id).enqueue(new ApiCallBack<BaseResponseModel<CommentModel>>(CommentActivity.this, this, 328, true));
        }
    }

    @Override
    public void onStickerClick(int Position, StickersModel.Sticker stickers) {
        // Worked example: with a wallet balance of 5 and a sticker price of 10 the payment sheet
        // opens first; with a balance of 10, 10 < 10 is false and the sticker is posted at once. A
        // user whose role is celebrity always skips the sheet.
        if (MySharedPreference.getInstance().getIntData("WALLET_BALANCE") < stickers.price && !MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {
            // A successful payment posts the sticker, a failed one shows a toast; in both cases
            // the sheet is dismissed.
            PaymentReturnResult mPaymentReturnResult = (status) -> {
                if (status) {
                    doStickerComment(stickers);
                } else {
                    showToast(getString(R.string.please_try_again));
                }
                mBottomSheetDialog.dismiss();
            };
            mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, stickers, mPaymentReturnResult);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();
        } else {
            doStickerComment(stickers);
        }

    }

    @Override
    public void onCommentOptionClick(View view, int position, CommentModel commentModel) {
        deleteIndex = position;
        // The menu is inflated from the shared post menu; any item other than delete just closes
        // it.
        PopupMenu popup = new PopupMenu(mContext, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.post_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getTitle().toString().equals(getString(R.string.delete))) {
                // The chosen comment is stored so the 362 reply can look it up with indexOf,
                // because rows may shift before the reply arrives.
                deleteComment = commentModel;
                ApiConstants.API_INTERFACE.deleteComment(postModel.id, commentModel.id).enqueue(new ApiCallBack<BaseResponseModel<ResultModel>>(mContext, this, 362, false));
            }
            return true;
        });
        // Showing the popup menu
        popup.show();
    }
}
