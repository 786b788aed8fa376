/*
 * Shows stickers in one of two layouts, chosen once by the calledFrom string. "emoticons", in any
 * case, gives a compact image-only tile; any other value, or none, gives a sticker card with a
 * price and an optional caption. onCreateViewHolder and onBindViewHolder make the same check, and
 * calledFrom never changes after construction, so each holder's filled binding matches the branch
 * that reads it. In both modes the image loads from the sticker URL through Glide. A tap in either
 * mode sends the position and the sticker to the StickerSelectionCallback.
 */
package com.sg.tallero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sg.tallero.R;
import com.sg.tallero.callbacks.StickerSelectionCallback;
import com.sg.tallero.databinding.EmoticonListItemsBinding;
import com.sg.tallero.databinding.StickerListItemsBinding;
import com.sg.tallero.models.StickersModel;
import com.sg.tallero.utils.MySharedPreference;

import java.util.ArrayList;

public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.ViewHolder> {

    private ArrayList<StickersModel.Sticker> mArrayList = new ArrayList<>();
    private Context mContext;
    private StickerSelectionCallback callback;
    private String calledFrom;

    /**
     * This constructor leaves calledFrom null, which selects the sticker card layout.
     */
    public StickersAdapter(Context mContext, ArrayList<StickersModel.Sticker> mArrayList, StickerSelectionCallback callback) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.callback = callback;
    }

    public StickersAdapter(Context mContext, ArrayList<StickersModel.Sticker> mArrayList, StickerSelectionCallback callback, String calledFrom) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.callback = callback;
        this.calledFrom= calledFrom;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (calledFrom != null && calledFrom.equalsIgnoreCase("emoticons")) {
            EmoticonListItemsBinding emoticonListItemsBinding = DataBindingUtil.inflate(inflater, R.layout.emoticon_list_items, parent, false);
            return new ViewHolder(emoticonListItemsBinding);
        } else {
            StickerListItemsBinding mainItemView = DataBindingUtil.inflate(inflater, R.layout.sticker_list_items, parent, false);
            return new ViewHolder(mainItemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StickersModel.Sticker sticker = mArrayList.get(position);
        // This check must mirror the one in onCreateViewHolder. Holders built for emoticons have
        // only emoticonBinding set and all others have only binding set, so a mismatch would read
        // a null binding.
        if (calledFrom != null && calledFrom.equalsIgnoreCase("emoticons")) {
            loadImage(holder.emoticonBinding.imgEmoticon, sticker.sticker);
            holder.emoticonBinding.llEmoticon.setOnClickListener(view -> callback.onStickerClick(position, sticker));
        } else {
            // When the stored USER_ROLE is CELEBRITY, matched without regard to case, the row with
            // the price details is hidden.
            if (MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {
                holder.binding.linStickerDetails.setVisibility(View.GONE);
            }
            // String.valueOf renders the price as text whatever its numeric type.
            holder.binding.tvCoinsCount.setText(String.valueOf(sticker.price));
            loadImage(holder.binding.imgSticker, sticker.sticker);
            // A caption row appears only for askme-category stickers (any case) with a non-empty
            // caption; it is hidden first, as a recycled row may still show an earlier caption.
            holder.binding.linStickerName.setVisibility(View.GONE);
            if (null != sticker.category && sticker.category.equalsIgnoreCase("askme")) {
                if (sticker.caption != null && !sticker.caption.isEmpty()) {
                    holder.binding.linStickerName.setVisibility(View.VISIBLE);
                    holder.binding.tvStickerName.setText(String.valueOf(sticker.caption));
                }
            }
            holder.binding.llSticker.setOnClickListener(view -> callback.onStickerClick(position, sticker));
        }
    }

    /**
     * Every sticker and emoticon image in this adapter is loaded through this method, using the
     * adapter's context for Glide.
     */
    private void loadImage(ImageView imageView, String url) {
        Glide.with(mContext).load(url).into(imageView);
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private StickerListItemsBinding binding;
        private EmoticonListItemsBinding emoticonBinding;

        public ViewHolder(StickerListItemsBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public ViewHolder(EmoticonListItemsBinding itemView) {
            super(itemView.getRoot());
            emoticonBinding = itemView;
        }
    }


}
