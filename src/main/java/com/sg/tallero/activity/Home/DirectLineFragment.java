/*
 * Runs a direct-line chat screen in one of two modes, chosen in initUi from the stored USER_ROLE.
 * A CELEBRITY user sees a paged list of conversations, and tapping one opens MessageActivity.
 * Other users see their own paged message thread, with a text box and a sticker strip. Replies
 * come back to getApiResponse or getApiError by flag: 341 for conversations, 342 for messages, 343
 * for a sent message and 402 for stickers. Both modes use the same layoutManager, isLoading,
 * isLastPage and static pageNo, but only one mode is set up per view. A text message may need a
 * payment first, and a sticker with a price always goes through the payment sheet.
 */
package com.sg.tallero.activity.Home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.activity.MessageActivity;
import com.sg.tallero.adapter.ChatMessagesAdapter;
import com.sg.tallero.adapter.ConversationAdapter;
import com.sg.tallero.adapter.StickersAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseFragment;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.ConversationCallback;
import com.sg.tallero.callbacks.PaymentReturnResult;
import com.sg.tallero.callbacks.StickerSelectionCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.DirectLineFragmentBinding;
import com.sg.tallero.models.ConversationListModel;
import com.sg.tallero.models.ConversationModel;
import com.sg.tallero.models.MessageListModel;
import com.sg.tallero.models.MessageModel;
import com.sg.tallero.models.StickersModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import java.util.ArrayList;

public class DirectLineFragment extends BaseFragment implements ApiResponseErrorCallback, ConversationCallback, StickerSelectionCallback {

    private DirectLineFragmentBinding binding;
    private ChatMessagesAdapter chatMessagesAdapter;
    private ConversationAdapter conversationAdapter;
    /**
     * Conversation rows. A page-1 reply replaces this with the response's list, and the adapter
     * then shares that list.
     */
    private ArrayList<ConversationModel> conversationModels = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private boolean isLoading = false;
    private boolean isLastPage = true;
    /**
     * Only a minimum item count for scroll paging; fewer than 20 rows never triggers a next-page
     * request.
     */
    private int PAGE_SIZE = 20;
    /**
     * Static, so the page counter is shared by all instances; each mode resets it to 1 before its
     * first request.
     */
    private static int pageNo = 1;
    /**
     * Messages of the subscriber thread in adapter order. A page-1 reply replaces it, and later
     * pages and sent messages are appended.
     */
    private ArrayList<MessageModel> mMessagesList = new ArrayList<>();
    private Dialog mBottomSheetDialog;
    /**
     * Filled by the 402 reply with addAll, which appends rather than replaces.
     */
    private ArrayList<StickersModel.Sticker> stickersModels = new ArrayList<>();

    public static DirectLineFragment newInstance() {
        return new DirectLineFragment();
    }

    @Override
    protected int getLayoutById() {
        return R.layout.direct_line_fragment;
    }

    @Override
    protected void initUi(View view) {
        binding = (DirectLineFragmentBinding) viewDataBinding;
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The role decides which container is visible and which list the shared layoutManager
        // drives.
        if (MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {
            binding.refreshLayoutConversation.setVisibility(View.VISIBLE);
            binding.rlSubscriberChat.setVisibility(View.GONE);
            // A LinearLayoutManager can belong to only one RecyclerView, so each mode attaches it
            // to its own list only.
            binding.recyclerViewConversation.setLayoutManager(layoutManager);
            binding.progressBarConversation.setVisibility(View.VISIBLE);
            pageNo = 1;
            getAllConversations(pageNo);
            setConversationListener();
        } else {
            // The coin label shows directLineCost, the per-message cost that sendMessage compares
            // with the wallet balance.
            if(DataConstants.getInstance().getLoginResponseModel()!=null)
            binding.tvCoins.setText(String.format("%s",DataConstants.getInstance().getLoginResponseModel().celebInfo.directLineCost));
            binding.refreshLayoutConversation.setVisibility(View.GONE);
            binding.rlSubscriberChat.setVisibility(View.VISIBLE);
            pageNo = 1;
            getMessages(pageNo);
            setListener();
            getStickers();
        }
    }

    /*Get previous chats from server*/
    private void getMessages(int pageNo) {
        // When the login model has no directLineId, no request is sent and no 342 reply follows.
        if(DataConstants.getInstance().getLoginResponseModel().directLineId!=null)
        ApiConstants.API_INTERFACE.getMessages(DataConstants.getInstance().getLoginResponseModel().directLineId, pageNo).enqueue(new ApiCallBack<MessageListModel>(mContext, this, 342, false));
    }

    /*Get list of stickers*/
    private void getStickers() {
        // Stickers are requested for the celebrity in the login model, with flag 402.
        ApiConstants.API_INTERFACE.getStickers(DataConstants.getInstance().getLoginResponseModel().celebInfo.celebrityId).enqueue(new ApiCallBack<StickersModel>(mContext, this, 402, false));

    }

    /*Get previous chat conversations*/
    private void getAllConversations(int page_number) {
        // Flag 341 sends the reply to the conversation branch of getApiResponse.
        ApiConstants.API_INTERFACE.getConversation(page_number).enqueue(new ApiCallBack<ConversationListModel>(getContext(), this, 341, false));
    }

    /*Refresh and load more chat conversations on scroll*/
    private void setConversationListener() {
        binding.refreshLayoutConversation.setOnRefreshListener(() -> {
            // A refresh restarts at page 1, so the reply rebuilds the conversation adapter.
            pageNo = 1;
            getAllConversations(pageNo);
            binding.refreshLayoutConversation.setRefreshing(true);
        });
        binding.recyclerViewConversation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstvisibleitem = layoutManager.findFirstVisibleItemPosition();

                // Example: with 8 rows visible from position 12 and 20 loaded, 8 + 12 >= 20 and 20
                // >= PAGE_SIZE, so the next page is fetched unless a request is in flight or the
                // last page is loaded.
                if (!isLoading && !isLastPage && visibleItemCount + firstvisibleitem >= totalItemCount && firstvisibleitem >= 0 && totalItemCount >= PAGE_SIZE) {
                    isLoading = true;
                    pageNo++;
                    getAllConversations(pageNo);
                    binding.progressBarConversation.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    private void setListener() {
        // Shown here and hidden by the 342 or 402 reply or by any error.
        binding.recyclerViewComment.setLayoutManager(layoutManager);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.recyclerViewComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstvisibleitem = layoutManager.findFirstVisibleItemPosition();

                // Uses the same rule and the same counters as the conversation list, here for
                // message pages.
                if (!isLoading && !isLastPage && visibleItemCount + firstvisibleitem >= totalItemCount && firstvisibleitem >= 0 && totalItemCount >= PAGE_SIZE) {
                    isLoading = true;
                    pageNo++;
                    getMessages(pageNo);
                    binding.progressBar.setVisibility(View.VISIBLE);

                }
            }
        });
        /*Listener to handle click event to submit message*/
        binding.llSendMessage.setOnClickListener(view -> {
            // The empty check uses the raw text, so a message of spaces only passes and is sent.
            if (binding.etWriteMsg.getText().toString().isEmpty()) showToast(getString(R.string.please_write_your_message));
            else {
                // The 250 limit counts untrimmed text, while the counter shows trimmed length. "
                // hi  " reads 2/250 on screen but counts as 6 here.
                if (binding.etWriteMsg.getText().toString().length()>250) showToast(getString(R.string.you_can_send_upto_250));
                else sendMessage(binding.etWriteMsg.getText().toString());
            }

        });
        /*TextWatcher to show the current message length*/
        binding.etWriteMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.tvMessageCount.setText(String.format("%s/250", binding.etWriteMsg.getText().toString().trim().length()));
            }
        });

    }

    /*Event to handle api response*/
    @Override
    public void getApiResponse(Object object, int flag) {
        if (flag == 341) {
            binding.progressBarConversation.setVisibility(View.GONE);
            binding.refreshLayoutConversation.setRefreshing(false);
            BaseResponseModel responseModel = (BaseResponseModel) object;
            if (responseModel.status == 1) {
                if (((ConversationListModel) responseModel.data).conversationModels != null && ((ConversationListModel) responseModel.data).conversationModels.size() > 0) {
                    // Example: with pages 4 and pageNo 4, isLastPage becomes true and no more
                    // conversation pages are asked for.
                    isLastPage = pageNo == ((ConversationListModel) responseModel.data).pages;
                    if (pageNo == 1) {
                        conversationModels = ((ConversationListModel) responseModel.data).conversationModels;
                        conversationAdapter = new ConversationAdapter(getActivity(), conversationModels, this);
                        binding.recyclerViewConversation.setAdapter(conversationAdapter);
                        binding.recyclerViewConversation.setVisibility(View.VISIBLE);
                        isLoading = false;
                    } else if (conversationAdapter != null) {
                        for (ConversationModel conversationModel : ((ConversationListModel) responseModel.data).conversationModels) {
                            conversationModels.add(conversationModel);
                            // After add the size is at least 1, so the index is that of the
                            // appended row.
                            conversationAdapter.notifyItemInserted(conversationModels.size() == 0 ? 0 : conversationModels.size() - 1);
                            isLoading = false;
                        }
                        conversationAdapter.notifyDataSetChanged();
                    }

                }
            } else {
                showToast(responseModel.errorMsg);
            }
        } else if (flag == 342) {
            binding.progressBar.setVisibility(View.GONE);
            BaseResponseModel responseModel = (BaseResponseModel) object;
            if (responseModel.status == 1) {
                if (((MessageListModel) responseModel.data).messageModels != null && ((MessageListModel) responseModel.data).messageModels.size() > 0) {
                    // An empty page leaves isLoading unchanged.
                    isLastPage = pageNo == ((MessageListModel) responseModel.data).pages;
                    if (pageNo == 1) {
                        mMessagesList = ((MessageListModel) responseModel.data).messageModels;
                        chatMessagesAdapter = new ChatMessagesAdapter(mContext, mMessagesList);
                        binding.recyclerViewComment.setAdapter(chatMessagesAdapter);
                        /*Scroll the messages to last*/
                        new Handler().postDelayed(() -> {
                            // The scroll to the newest message is posted 50 ms later rather than
                            // run at once. The list is non-empty here because of the size check
                            // above.
                            binding.recyclerViewComment.smoothScrollToPosition(mMessagesList.size() - 1);
                        }, 50);
                        isLoading = false;
                    } else if (chatMessagesAdapter != null) {
                        for (MessageModel messageModel : ((MessageListModel) responseModel.data).messageModels) {
                            mMessagesList.add(messageModel);
                            chatMessagesAdapter.notifyItemInserted(mMessagesList.size() == 0 ? 0 : mMessagesList.size() - 1);
                            isLoading = false;
                        }
                        chatMessagesAdapter.notifyDataSetChanged();
                    }

                }
            } else {
                showToast(responseModel.errorMsg);
            }
        } else if (flag == 343) {
            BaseResponseModel responseModel = (BaseResponseModel) object;
            if (responseModel.status == 1) {
                ((MainActivity) mContext).updateWallet();
                // Cleared on every successful 343 reply, including those for stickers.
                binding.etWriteMsg.setText("");
                // With rows already loaded, the server's returned message is appended and scrolled
                // to. With an empty list there is no adapter yet, so page 1 is fetched, which
                // builds one.
                if (mMessagesList.size() > 0) {
                    mMessagesList.add((MessageModel) responseModel.data);
                    chatMessagesAdapter.notifyItemInserted(mMessagesList.size() - 1);
                    binding.recyclerViewComment.smoothScrollToPosition(mMessagesList.size() - 1);
                } else {
                    pageNo = 1;
                    getMessages(pageNo);
                }
            } else {
                showToast(getString(R.string.please_try_again));
            }
        }else if(flag==402){
            binding.progressBar.setVisibility(View.GONE);
            BaseResponseModel responseModel=(BaseResponseModel)object;
            if(responseModel.status==1){
                // The 402 reply clears the progress bar and fills the sticker strip.
                stickersModels.addAll(((StickersModel)responseModel.data).stickers);
                updateAllSticker();
            }else {
                showToast(getString(R.string.please_try_again));
            }
        }
    }

    /*Event to handle api error*/
    @Override
    public void getApiError(Throwable throwable, int flag) {
        // All spinners are hidden whatever the mode, because one handler serves both.
        binding.progressBarConversation.setVisibility(View.GONE);
        binding.refreshLayoutConversation.setRefreshing(false);
        binding.progressBar.setVisibility(View.GONE);
        // A failed page is asked for again on the next scroll.
        if (flag == 341 || flag == 342) {
            isLoading = false;
            if (pageNo > 1) pageNo--;
        }
        showToast(getString(R.string.please_try_again) + "\n" + throwable.getMessage());
    }

    /*Update adapter on fetch list of stickers*/
    private void updateAllSticker() {
        // No adapter is set when the sticker list is empty, so the strip stays blank.
        if (stickersModels.size()>0) {
            StickersAdapter stickersAdapter = new StickersAdapter(mContext, stickersModels, this);
            binding.recyclerViewStickers.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            binding.recyclerViewStickers.setAdapter(stickersAdapter);
            stickersAdapter.notifyDataSetChanged();
        }
    }

    /*Send a text message, asking for payment first when the wallet balance is too low and there is no subscription*/
    public void sendMessage(String data) {
        // Example: with a balance of 5, a cost of 10 and no subscription, the payment sheet opens.
        // With any subscription, the message is sent whatever the balance.
        if (MySharedPreference.getInstance().getIntData("WALLET_BALANCE") < DataConstants.getInstance().getLoginResponseModel().celebInfo.directLineCost && DataConstants.getInstance().getLoginResponseModel().subscription==null) {
            PaymentReturnResult result = success -> {
                if (success) {
                    // After a successful payment the same text is sent, and its reply arrives
                    // under flag 343 like a direct send.
                    ApiConstants.API_INTERFACE.sendMessage(DataConstants.getInstance().getLoginResponseModel().directLineId, RequestGenerator.doMessageObject("text", data)).enqueue(new ApiCallBack<MessageModel>(mContext, this, 343, true));
                } else {
                    showToast(getString(R.string.please_try_again));
                }
                mBottomSheetDialog.dismiss();
            };
            // The sheet gets the direct-line id and cost; the callback above runs when it
            // finishes.
            mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, DataConstants.getInstance().getLoginResponseModel().directLineId, DataConstants.getInstance().getLoginResponseModel().celebInfo.directLineCost, result);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();
        } else {
            ApiConstants.API_INTERFACE.sendMessage(DataConstants.getInstance().getLoginResponseModel().directLineId, RequestGenerator.doMessageObject("text", data)).enqueue(new ApiCallBack<MessageModel>(mContext, this, 343, true));

        }
    }

    /*Event to handle click event on conversation*/
    @Override
    public void onConversationClick(int position, ConversationModel conversationModel) {
        Intent intent = new Intent(mContext, MessageActivity.class);
        intent.putExtra("CONVERSATION_MODEL", conversationModel);
        startActivity(intent);
    }

    /**
     * A sticker goes as a message of its own; a paid one is bought through the payment sheet
     * first, and the message uses that purchase.
     */
    @Override
    public void onStickerClick(int position, StickersModel.Sticker sticker) {
        // Stickers priced at 0 or less are sent without the payment sheet.
        if (sticker.price > 0) {
            mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, sticker, success -> {
                if (success) {
                    sendSticker(sticker);
                } else {
                    showToast(getString(R.string.please_try_again));
                }
                mBottomSheetDialog.dismiss();
            });
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();
        } else {
            sendSticker(sticker);
        }
    }

    private void sendSticker(StickersModel.Sticker sticker) {
        // A sticker message carries the sticker id with the type "sticker", and its 343 reply is
        // handled the same way as a text reply.
        ApiConstants.API_INTERFACE.sendMessage(DataConstants.getInstance().getLoginResponseModel().directLineId, RequestGenerator.doMessageObject("sticker", sticker.id)).enqueue(new ApiCallBack<MessageModel>(mContext, this, 343, true));
    }

    @Override
    public void onClick(View view) {

    }
}
