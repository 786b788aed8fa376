/*
 * Shows a list of strings as clickable cards and reports each tap to a MessageCallback with the
 * row's position and text.
 */
package com.sg.tallero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.callbacks.MessageCallback;
import com.sg.tallero.databinding.MessageItemViewBinding;

import java.util.ArrayList;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    private ArrayList<String> mArrayList = new ArrayList<>();
    private Context mContext;
    private MessageCallback callback;

    public MessagesAdapter(Context mContext, ArrayList<String> mArrayList, MessageCallback callback) {
        this.mContext = mContext;
        // The caller's list object is kept rather than copied, so the caller's later changes show
        // up once the adapter is notified.
        this.mArrayList = mArrayList;
        this.callback = callback;
    }

    @Override
    public MessagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageItemViewBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.message_item_view, parent, false);
        return new MessagesAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MessagesAdapter.ViewHolder holder, int position) {
        String s = mArrayList.get(position);
        holder.binding.tvMessage.setText(s);
        // The lambda captures the position and string at bind time, so a tap reports the values
        // from the row's most recent bind.
        holder.binding.cvMessage.setOnClickListener(view -> callback.onMessageClick(position, s));
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private MessageItemViewBinding binding;

        public ViewHolder(MessageItemViewBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }


}
