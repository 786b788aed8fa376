/*
 * Lists report reasons, each with a checkbox that mirrors the model's isSelected flag. A tap on
 * the row is handed to a SelectionCallback, which decides what changes.
 */
package com.sg.tallero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.callbacks.SelectionCallback;
import com.sg.tallero.databinding.SelectionAdapterBinding;
import com.sg.tallero.models.ReportModel;

import java.util.ArrayList;

public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ViewHolder> {

    private ArrayList<ReportModel> list;
    private Context context;
    private SelectionCallback selectionCallback;

    public SelectionAdapter(Context context, ArrayList<ReportModel> selectionItems, SelectionCallback selectionCallback) {
        this.list = selectionItems;
        this.context = context;
        this.selectionCallback = selectionCallback;
    }

    @Override
    public SelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectionAdapterBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.selection_adapter, parent, false);
        return new SelectionAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectionAdapter.ViewHolder holder, int position) {
        ReportModel item = list.get(position);
        holder.binding.tvTagName.setText(item.reportReason);
        // Both branches set the checkbox because rows are recycled. Without the else branch, a row
        // reused from a checked item would stay checked.
        if(item.isSelected){
            holder.binding.checkBox.setChecked(true);
        }else {
            holder.binding.checkBox.setChecked(false);
        }
        // The listener sits on the whole row rather than on the checkbox. The adapter never flips
        // isSelected itself, so the callback must update the model and notify the adapter before
        // the checkbox changes.
        holder.binding.rlTag.setOnClickListener(view -> {
            selectionCallback.setItemSelection(item,position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private SelectionAdapterBinding binding;

        public ViewHolder(SelectionAdapterBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
