/*
 * Lists chat conversations, one row per ConversationModel, showing the subscriber's name and
 * avatar, a preview of the last message and its formatted time. A text message is shown as words,
 * and any other message type is treated as an image whose URL is the message field. Tapping a row
 * passes its position and model to the ConversationCallback.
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
import com.bumptech.glide.request.RequestOptions;
import com.sg.tallero.R;
import com.sg.tallero.callbacks.ConversationCallback;
import com.sg.tallero.databinding.ConversationListViewBinding;
import com.sg.tallero.models.ConversationModel;
import com.sg.tallero.utils.Utils;

import java.util.ArrayList;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {

    private Context mContext;
    private ConversationCallback mCallback;
    /**
     * Holds the caller's list reference, so additions are seen after the caller notifies the
     * adapter.
     */
    private ArrayList<ConversationModel> mArrayList = new ArrayList<>();

    public ConversationAdapter(Context mContext, ArrayList<ConversationModel> mArrayList, ConversationCallback callback) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ConversationListViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.conversation_list_view, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ConversationModel chatModel = mArrayList.get(position);

        // subscriber and lastMessage must be non-null for every conversation, since both are
        // dereferenced without checks.
        holder.binding.tvSenderName.setText(chatModel.subscriber.name);

        RequestOptions options = new RequestOptions()
                .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher_round));

        // Glide with the launcher icon as placeholder, so a missing avatar still shows an image.
        Glide.with(mContext)
                .load(chatModel.subscriber.profile)
                .apply(options)
                .into(holder.binding.imgSender);

        // Only the exact type "text", in any letter case, counts as text; every other type loads
        // lastMessage.message as an image URL.
        if (chatModel.lastMessage.type.equalsIgnoreCase("text")) {
            holder.binding.imgMedia.setVisibility(View.GONE);
            holder.binding.tvSenderComment.setVisibility(View.VISIBLE);
            holder.binding.tvSenderComment.setText(chatModel.lastMessage.message);
        } else {
            holder.binding.imgMedia.setVisibility(View.VISIBLE);
            holder.binding.tvSenderComment.setVisibility(View.GONE);
            loadImage(holder.binding.imgMedia, chatModel.lastMessage.message);
        }

        // createdAt is passed unchanged to Utils.getMessageDateFormat, which produces the shown
        // time string.
        holder.binding.tvCommentTime.setText(Utils.getMessageDateFormat(chatModel.lastMessage.createdAt));

        // The listener is set on each bind, so it captures this row's position and model.
        holder.binding.rlConversationInfo.setOnClickListener(view -> {
            mCallback.onConversationClick(position, chatModel);
        });
    }

    /**
     * Plain Glide load with no placeholder or cropping, used for media message previews.
     */
    private void loadImage(ImageView imageView, String imageUrl) {
        Glide.with(mContext)
                .load(imageUrl)
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConversationListViewBinding binding;

        public ViewHolder(ConversationListViewBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
        }
    }
}
