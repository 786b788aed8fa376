/*
 * Shows the viewers of a live session as rows of name and avatar, bound from a list of
 * LiveSubscribersModel.LiveUser entries. Binding is display only: no listeners are attached and no
 * callback is used.
 */
package com.sg.tallero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sg.tallero.R;
import com.sg.tallero.databinding.LiveSubscriberItemViewBinding;
import com.sg.tallero.models.LiveSubscribersModel;

import java.util.ArrayList;

public class LiveSubscribersAdapter extends RecyclerView.Adapter<LiveSubscribersAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<LiveSubscribersModel.LiveUser> mArrayList = new ArrayList<>();

    /**
     * Stores the caller's list reference, so its size is read live by getItemCount.
     */
    public LiveSubscribersAdapter(Context mContext, ArrayList<LiveSubscribersModel.LiveUser> liveUsers) {
        this.mContext = mContext;
        this.mArrayList = liveUsers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LiveSubscriberItemViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.live_subscriber_item_view, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LiveSubscribersModel.LiveUser liveUser = mArrayList.get(position);

        // A null entry skips binding, so that row's views are left as they were. A non-null entry
        // must carry a non-null subscriber.
        if (liveUser != null) {
            holder.binding.tvSubscriberName.setText(liveUser.subscriber.name);
            RequestOptions options = new RequestOptions()
                    .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher_round));

            // The launcher icon is the placeholder while the profile image loads or when it is
            // missing.
            Glide.with(mContext)
                    .load(liveUser.subscriber.profile)
                    .apply(options)
                    .into(holder.binding.imgSubscriber);
        }
    }

    private void loadImage(ImageView imageView, String imageUrl) {

        Glide.with(mContext)
                .load(imageUrl)
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        // Null entries still count toward the size and take up a row.
        return mArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LiveSubscriberItemViewBinding binding;

        public ViewHolder(LiveSubscriberItemViewBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
        }
    }
}
