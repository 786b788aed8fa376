/*
 * Binds celebyte entries to image tiles in a RecyclerView. Each tile shows a thumbnail and a play
 * mark for videos, and a tap opens LandingActivity with the entry. The adapter keeps the list
 * passed in, so changes to that list appear only after the caller notifies the adapter.
 */
package com.sg.tallero.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sg.tallero.R;
import com.sg.tallero.activity.postLanding.LandingActivity;
import com.sg.tallero.databinding.CelebyteResponseItemViewBinding;
import com.sg.tallero.models.CelebyteResponseModel;

import java.util.ArrayList;
import java.util.List;

public class CelebyteResponseAdapter extends RecyclerView.Adapter<CelebyteResponseAdapter.ViewHolder> {

    /**
     * The constructor's list itself, not a copy, so getItemCount follows whatever the caller puts
     * in it.
     */
    private List<CelebyteResponseModel.CelebyteData> list;
    private Context context;

    public CelebyteResponseAdapter(Context context, ArrayList<CelebyteResponseModel.CelebyteData> celebytes) {
        this.list = celebytes;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CelebyteResponseItemViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.celebyte_response_item_view, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CelebyteResponseModel.CelebyteData celebyteData = list.get(position);
        // Prefers the video thumbnail and falls back to the first media entry. With neither, the
        // row's image is cleared, so a recycled row does not keep another item's picture.
        if (celebyteData.videoThumbnail != null && !celebyteData.videoThumbnail.isEmpty()) {
            Glide.with(context).load(celebyteData.videoThumbnail).centerCrop().into(holder.binding.celebyteImage);
        } else if (celebyteData.mediaContent.size() > 0) {
            Glide.with(context).load(celebyteData.mediaContent.get(0)).centerCrop().into(holder.binding.celebyteImage);
        } else {
            Glide.with(context).clear(holder.binding.celebyteImage);
        }

        // The type is compared without case, so "Video" also shows the play mark. Every other type
        // hides it, which also resets a recycled row.
        if (celebyteData.mediaType.equalsIgnoreCase("video")) {
            holder.binding.celebytePlay.setVisibility(View.VISIBLE);
        } else {
            holder.binding.celebytePlay.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures this bind's entry. A tap on an entry
        // with no media content does nothing, even when a video thumbnail is shown.
        holder.binding.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (celebyteData.mediaContent.size() > 0) {
                    Intent intent = new Intent(context, LandingActivity.class);
                    intent.putExtra("POST_MODEL", celebyteData);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the data binding so onBindViewHolder reaches the tile's views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CelebyteResponseItemViewBinding binding;

        public ViewHolder(CelebyteResponseItemViewBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }
}
