/*
 * Lists coin transactions and formats each row by its action. "credit" and "refund", in any case,
 * show a plus sign in green; every other action shows a minus sign in pink with the buy_on
 * wording. Each row also shows a date line built from tField and the formatted createdAt, plus a
 * line with the transaction id. The adapter has no click handling.
 */
package com.sg.tallero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sg.tallero.R;
import com.sg.tallero.databinding.TransactionItemViewBinding;
import com.sg.tallero.models.OrderHistoryModel;
import com.sg.tallero.utils.Utils;

import java.util.ArrayList;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.ViewHolder> {

    private ArrayList<OrderHistoryModel.TransactionModel> mArrayList = new ArrayList<>();
    private Context mContext;

    public TransactionsAdapter(Context mContext, ArrayList<OrderHistoryModel.TransactionModel> mArrayList) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
    }

    @Override
    public TransactionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransactionItemViewBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.transaction_item_view, parent, false);
        return new TransactionsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TransactionsAdapter.ViewHolder holder, int position) {
        OrderHistoryModel.TransactionModel model = mArrayList.get(position);
        // The action is compared directly, so a null txnAction would throw here.
        if (model.txnAction.equalsIgnoreCase("credit")) {
            holder.binding.dateTimeOrder.setText(String.format("%s %s %s",model.tField, mContext.getString(R.string.on), Utils.getTransactionDateFormat(model.createdAt)));
            // For action "credit" and coin 50 this reads "credit:   + 50" followed by the coins
            // word. The action is shown as stored, not localized.
            holder.binding.detailOrder.setText(String.format("%s:   + %s %s", model.txnAction, model.coin, mContext.getString(R.string.coins)));
            holder.binding.detailOrder.setTextColor(ContextCompat.getColor(mContext, R.color.green_medal));
        } else if (model.txnAction.equalsIgnoreCase("refund")) {
            holder.binding.dateTimeOrder.setText(String.format("%s %s %s",model.tField, mContext.getString(R.string.on), Utils.getTransactionDateFormat(model.createdAt)));
            holder.binding.detailOrder.setText(String.format("%s:   + %s %s", model.txnAction, model.coin, mContext.getString(R.string.coins)));
            holder.binding.detailOrder.setTextColor(ContextCompat.getColor(mContext, R.color.green_medal));
        } else {
            // Any other action, including an unknown one, is shown as a spend. The date line uses
            // buy_on instead of on, and the amount gets a minus sign.
            holder.binding.dateTimeOrder.setText(String.format("%s %s %s",model.tField, mContext.getString(R.string.buy_on),Utils.getTransactionDateFormat(model.createdAt)));
            holder.binding.detailOrder.setText(String.format("%s:   - %s %s", model.txnAction, model.coin, mContext.getString(R.string.coins)));
            holder.binding.detailOrder.setTextColor(ContextCompat.getColor(mContext, R.color.pink_medal));
        }
        // The id line is written for every action type, after the branch above.
        holder.binding.detailOrderId.setText(String.format("%s: %s", mContext.getString(R.string.txn_id), model.id));
    }

    private void loadImage(ImageView imageView, String url) {
        Glide.with(mContext).load(url).into(imageView);
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TransactionItemViewBinding binding;

        public ViewHolder(TransactionItemViewBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }


}
