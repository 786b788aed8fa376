/*
 * Lays out chat messages as sent or received bubbles, based on the stored user role and on who
 * sent each message. onBindViewHolder picks the side. updateSenderUi or updateReceiverUi then
 * shows that side's layout, fills in text or loads an image, and formats the time through Utils.
 * Both helpers set every visibility they touch, so a recycled row never keeps the other side's
 * layout or media state.
 */
package com.sg.tallero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sg.tallero.R;
import com.sg.tallero.databinding.ChatMessageListViewBinding;
import com.sg.tallero.models.MessageModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.Utils;

import java.util.ArrayList;

public class ChatMessagesAdapter extends RecyclerView.Adapter<ChatMessagesAdapter.ViewHolder> {

    /**
     * The empty list is replaced by the constructor's argument, so the adapter shows the caller's
     * list and reflects its changes once notified.
     */
    private ArrayList<MessageModel> mArrayList = new ArrayList<>();
    private Context mContext;


    public ChatMessagesAdapter(Context context, ArrayList<MessageModel> arrayList) {
        this.mContext = context;
        this.mArrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatMessageListViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.chat_message_list_view, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageModel messageModel = mArrayList.get(position);

        // Example: a subscriber sees a message from "CELEBRITY" on the receiver side and any other
        // sender on the sender side. For every other role the sides swap, so a celebrity's own
        // messages appear as sent. Both role and sender compare without case.
        if (MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {
            if (messageModel.sender.equalsIgnoreCase("CELEBRITY")) {
                updateReceiverUi(holder, messageModel);
            } else {
                updateSenderUi(holder, messageModel);
            }
        } else {
            if (messageModel.sender.equalsIgnoreCase("CELEBRITY")) {
                updateSenderUi(holder, messageModel);
            } else {
                updateReceiverUi(holder, messageModel);
            }
        }
    }

    /**
     * Only the receiver side shows an avatar. It is loaded from the message's senderDate.profile,
     * with the round app icon as a placeholder.
     */
    private void updateReceiverUi(ViewHolder holder, MessageModel messageModel) {
        holder.binding.rlSender.setVisibility(View.GONE);
        holder.binding.rlReceiver.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(messageModel.senderDate.profile).placeholder(ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher_round)).into(holder.binding.commentUserImage);

        // Any type other than "text" counts as media, and message then holds the image URL to
        // load.
        if (messageModel.type.equalsIgnoreCase("text")) {
            holder.binding.imgMedia.setVisibility(View.GONE);
            holder.binding.tvUserComment.setVisibility(View.VISIBLE);
            holder.binding.tvUserComment.setText(messageModel.message);
        } else {
            holder.binding.imgMedia.setVisibility(View.VISIBLE);
            holder.binding.tvUserComment.setVisibility(View.GONE);
            loadImage(holder.binding.imgMedia, messageModel.message);
        }
        holder.binding.tvCommentTime.setText(Utils.getMessageDateFormat(messageModel.createdAt));
    }

    private void updateSenderUi(ViewHolder holder, MessageModel messageModel) {
        holder.binding.rlSender.setVisibility(View.VISIBLE);
        holder.binding.rlReceiver.setVisibility(View.GONE);

        if (messageModel.type.equalsIgnoreCase("text")) {
            holder.binding.imgMediaSender.setVisibility(View.GONE);
            holder.binding.tvSenderComment.setVisibility(View.VISIBLE);
            holder.binding.tvSenderComment.setText(messageModel.message);
        } else {
            holder.binding.imgMediaSender.setVisibility(View.VISIBLE);
            holder.binding.tvSenderComment.setVisibility(View.GONE);
            loadImage(holder.binding.imgMediaSender, messageModel.message);
        }
        holder.binding.tvSenderCommentTime.setText(Utils.getMessageDateFormat(messageModel.createdAt));
    }

    /**
     * Shared by both sides. Glide ties the load to the adapter's context.
     */
    private void loadImage(ImageView imageView, String url) {
        Glide.with(mContext).load(url).into(imageView);
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    /**
     * Keeps the data binding so both update helpers reach the sender and receiver views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ChatMessageListViewBinding binding;

        public ViewHolder(ChatMessageListViewBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }
}
