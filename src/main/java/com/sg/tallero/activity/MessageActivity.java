/*
 * Shows one conversation's chat. initUi reads the ConversationModel from the intent, wires the
 * list, the send button and the character counter, then requests page 1 of messages and the
 * sticker set. Replies come back through getApiResponse by id: 342 for a message page, 343 for a
 * sent text or sticker, and 402 for stickers. Message pages fill mMessagesList, and the scroll
 * listener extends it one page at a time, guarded by isLoading, isLastPage and the static pageNo.
 * A sent message is appended to the same list, or starts a fresh page-1 load when the list is
 * still empty.
 */
package com.sg.tallero.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sg.tallero.R;
import com.sg.tallero.adapter.ChatMessagesAdapter;
import com.sg.tallero.adapter.StickersAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.StickerSelectionCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.MessageActivityBinding;
import com.sg.tallero.models.ConversationModel;
import com.sg.tallero.models.MessageListModel;
import com.sg.tallero.models.MessageModel;
import com.sg.tallero.models.StickersModel;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Chat screen for one conversation. It pages through the conversation's messages, sends text
 * messages and stickers, and loads stickers. Every request is enqueued, and its reply returns to
 * getApiResponse under a numeric id.
 */
public class MessageActivity extends BaseActivity implements ApiResponseErrorCallback, StickerSelectionCallback {

    private MessageActivityBinding binding;
    private ChatMessagesAdapter chatMessagesAdapter;
    /**
     * Static, so every instance of this activity shares the value. initUi resets it to 1 before
     * the first request, and both the scroll listener and the reply handler read and change it.
     */
    private static int pageNo = 1;
    private ConversationModel conversationModel;
    private ArrayList<MessageModel> mMessagesList = new ArrayList<>();
    private ArrayList<StickersModel.Sticker> stickersModels = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * isLoading blocks a second page request while one is in flight. isLastPage starts true, so
     * scrolling requests nothing until a page-1 reply showing more pages sets it false.
     */
    private boolean isLoading = false, isLastPage = true;
    /**
     * Scroll paging starts only once the list holds at least this many rows.
     */
    private int PAGE_SIZE = 20;

    @Override
    protected void initUi() {
        binding = (MessageActivityBinding) viewBaseBinding;
        // The conversation must be in the intent, because its _id keys every message fetch and
        // send below.
        conversationModel = (ConversationModel) getIntent().getSerializableExtra("CONVERSATION_MODEL");

        binding.buttonBack.setOnClickListener(v -> finish());
        // setListener creates the layout manager that the scroll listener reads, and it shows the
        // progress bar that the first reply or error hides again.
        setListener();
        pageNo = 1;
        getMessages(1);
        getStickers();
    }

    private void getMessages(int pageNo) {
        // The parameter shadows the static pageNo, so the page requested is whatever the caller
        // passes.
        Call<BaseResponseModel<MessageListModel>> call = ApiConstants.API_INTERFACE.getMessages(conversationModel._id, pageNo);
        call.enqueue(new ApiCallBack<MessageListModel>(MessageActivity.this, this, 342, false));
    }

    private void getStickers() {
        // Stickers are requested with celebInfo.celebrityId from the stored login response, so
        // that response and its celebInfo must be present here.
        Call<BaseResponseModel<StickersModel>> call = ApiConstants.API_INTERFACE.getStickers(DataConstants.getInstance().getLoginResponseModel().celebInfo.celebrityId);
        call.enqueue(new ApiCallBack<StickersModel>(MessageActivity.this, this, 402, false));
    }

    private void setListener() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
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

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Example: 7 rows are on screen, the first at position 13, and 20 rows are
                    // loaded. Since 7 + 13 >= 20 and 20 >= PAGE_SIZE, page pageNo + 1 is
                    // requested.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount
                            && pastVisibleItems >= 0 && totalItemCount >= PAGE_SIZE) {
                        // isLoading is set before the request, so scroll events during the call do
                        // not ask for the same page again.
                        isLoading = true;
                        pageNo = pageNo + 1;
                        getMessages(pageNo);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }

                }

            }

        });
        binding.llSendMessage.setOnClickListener(v -> {

            // Empty text is rejected first, then anything over 250 characters, so only text of 1
            // to 250 characters reaches sendMessage. Whitespace counts toward the length here.
            if (binding.etWriteMsg.getText().toString().isEmpty()) {
                showToast("Please write your message...");
            } else {
                if (binding.etWriteMsg.getText().toString().length() > 250) {
                    showToast("You can send upto 250 characters in a single message.");
                } else {
                    sendMessage(binding.etWriteMsg.getText().toString());
                }
            }

        });
        binding.etWriteMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The counter shows the trimmed length, so "  hi " reads 2/250, while the send
                // check measures the untrimmed text.
                binding.tvMessageCount.setText(String.format("%s/250", binding.etWriteMsg.getText().toString().trim().length()));
            }
        });
    }

    @Override
    public void getApiResponse(Object response, int apiId) {
        // Any reply, whatever its id, hides the progress bar.
        binding.progressBar.setVisibility(View.GONE);
        if (apiId == 342) {
            BaseResponseModel<MessageListModel> responseModel = (BaseResponseModel<MessageListModel>) response;
            if (responseModel.status == 1) {

                if (responseModel.data.messageModels != null && responseModel.data.messageModels.size() > 0) {

                    // Paging ends when the page just received is the server's last one, e.g. pages
                    // = 3 and pageNo = 3. An empty page changes neither flag nor isLoading.
                    if (pageNo == responseModel.data.pages) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                    }

                    // Page 1 replaces the list with the server's list, builds a new adapter on it
                    // and scrolls to the last row. Later pages append at the end.
                    if (pageNo == 1) {
                        mMessagesList = responseModel.data.messageModels;
                        chatMessagesAdapter = new ChatMessagesAdapter(this, mMessagesList);
                        binding.recyclerViewComment.setAdapter(chatMessagesAdapter);
                        binding.recyclerViewComment.smoothScrollToPosition(mMessagesList.size() - 1);
                        isLoading = false;
                    } else {
                        if (chatMessagesAdapter != null) {
                            for (MessageModel messageModel : responseModel.data.messageModels) {
                                mMessagesList.add(messageModel);

                                // After the add the list is never empty, so this always notifies
                                // the index of the appended row.
                                chatMessagesAdapter.notifyItemInserted(0 == mMessagesList.size() ? 0 : mMessagesList.size() - 1);
                                isLoading = false;
                            }
                            chatMessagesAdapter.notifyDataSetChanged();
                        }
                    }
                }

            } else {
                showToast(responseModel.errorMsg);
            }
        } else if (apiId == 343) {
            BaseResponseModel<MessageModel> responseModel = (BaseResponseModel<MessageModel>) response;
            if (responseModel.status == 1) {
                // The input is cleared only on success, so a failed send keeps the typed text.
                binding.etWriteMsg.setText("");
                // The adapter exists only after a non-empty page 1. The message is therefore
                // appended only when rows already exist; otherwise page 1 is fetched again so the
                // adapter gets built.
                if (mMessagesList.size() > 0) {
                    mMessagesList.add(responseModel.data);
                    chatMessagesAdapter.notifyItemInserted(mMessagesList.size() - 1);
                    binding.recyclerViewComment.smoothScrollToPosition(mMessagesList.size() - 1);
                } else {
                    pageNo = 1;
                    getMessages(pageNo);
                }
            } else {
                showToast("Please try again.. ");
            }
        } else if (apiId == 402) {
            BaseResponseModel<StickersModel> responseModel = (BaseResponseModel<StickersModel>) response;
            if (responseModel.status == 1) {
                // Sticker results are added to whatever the list already holds, then the strip is
                // rebuilt.
                stickersModels.addAll(responseModel.data.stickers);

                updateAllSticker();

            } else {
                showToast("Please try again.. ");
            }
        }
    }

    private void updateAllSticker() {
        // With no stickers the strip gets no adapter. Otherwise a fresh horizontal adapter
        // replaces any earlier one.
        if (stickersModels.size() > 0) {
            StickersAdapter stickersAdapter = new StickersAdapter(this, stickersModels, this);
            binding.recyclerViewStickers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            binding.recyclerViewStickers.setAdapter(stickersAdapter);
            stickersAdapter.notifyDataSetChanged();
        }
    }

    public void sendMessage(String message) {
        // The message is sent with type "text". Its reply arrives under id 343, the same id that
        // sticker sends use.
        Call<BaseResponseModel<MessageModel>> call = ApiConstants.API_INTERFACE.sendMessage(conversationModel._id, RequestGenerator.doMessageObject("text", message));
        call.enqueue(new ApiCallBack<MessageModel>(MessageActivity.this, this, 343, true));
    }


    @Override
    public void getApiError(Throwable throwable, int apiId) {
        binding.progressBar.setVisibility(View.GONE);
        // A failed page is asked for again on the next scroll.
        if (apiId == 342) {
            isLoading = false;
            // Sticker and send failures get only the toast, and pageNo is never rolled back below
            // 1.
            if (pageNo > 1) pageNo--;
        }
        showToast("Please try again.. ");
    }

    @Override
    protected int getLayoutById() {
        return R.layout.message_activity;
    }

    /**
     * Sends the tapped sticker's id as a message of type "sticker" under id 343, so its reply
     * takes the same append path as a text message.
     */
    @Override
    public void onStickerClick(int position, StickersModel.Sticker model) {
        // A celebrity pays for no sticker, so the tapped one goes out at once as its own message.
        ApiConstants.API_INTERFACE.sendMessage(conversationModel._id, RequestGenerator.doMessageObject("sticker", model.id)).enqueue(new ApiCallBack<MessageModel>(MessageActivity.this, this, 343, true));
    }

}
