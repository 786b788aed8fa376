/*
 * Shows comments in a RecyclerView with the author's name and avatar, the text or an image, and
 * the time. Celebrity users also get an options button. Tapping it hands the button, the row
 * position and the comment to the CommentCallback given to the constructor, and that callback
 * decides what the options do.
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
import com.sg.tallero.callbacks.CommentCallback;
import com.sg.tallero.databinding.CommentsListViewBinding;
import com.sg.tallero.models.CommentModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.Utils;

import java.util.ArrayList;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's list, so the adapter shows the caller's list rather than its
     * own copy.
     */
    private ArrayList<CommentModel> mArrayList = new ArrayList<>();
    private Context mContext;
    private CommentCallback callback;


    public CommentsAdapter(Context context, ArrayList<CommentModel> arrayList, CommentCallback commentCallback) {
        this.mContext = context;
        this.mArrayList = arrayList;
        this.callback = commentCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommentsListViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.comments_list_view, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommentModel commentModel = mArrayList.get(position);
        holder.binding.tvUserName.setText(commentModel.user.name);
        // The round app icon stands in while the avatar loads or when it fails to load.
        Glide.with(mContext).load(commentModel.user.profile).placeholder(ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher_round)).into(holder.binding.commentUserImage);
        // Any type other than "text" counts as media, and the comment field then holds the image
        // URL.
        if (commentModel.type.equalsIgnoreCase("text")) {
            holder.binding.imgMedia.setVisibility(View.GONE);
            holder.binding.tvUserComment.setVisibility(View.VISIBLE);
            holder.binding.tvUserComment.setText(commentModel.comment);
        } else {
            holder.binding.imgMedia.setVisibility(View.VISIBLE);
            holder.binding.tvUserComment.setVisibility(View.GONE);
            loadImage(holder.binding.imgMedia, commentModel.comment);
        }

        // The options button shows only when the stored role equals "CELEBRITY", ignoring case. It
        // is set on every bind, so recycled rows follow the current role.
        if (MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {
            holder.binding.btnPopup.setVisibility(View.VISIBLE);
        } else {
            holder.binding.btnPopup.setVisibility(View.GONE);
        }

        holder.binding.tvCommentTime.setText(Utils.getMessageDateFormat(commentModel.createdAt));

        // Hands the button over as an anchor view, with the row's position at the tap (a comment
        // added on top moves the rows without binding them again) and the model of this bind.
        holder.binding.btnPopup.setOnClickListener(view -> callback.onCommentOptionClick(holder.binding.btnPopup, holder.getBindingAdapterPosition(), commentModel));
    }

    /**
     * Loads a media comment's image into the row's image view through Glide.
     */
    private void loadImage(ImageView imageView, String url) {
        Glide.with(mContext).load(url).into(imageView);
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    /**
     * Keeps the data binding so onBindViewHolder reaches the row's views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CommentsListViewBinding binding;

        public ViewHolder(CommentsListViewBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }
}
