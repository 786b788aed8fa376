/*
 * Lists subscription plans as selectable cards. The package name and the plan description are each
 * split at their first opening parenthesis to fill separate text views. The row at position 1 is
 * styled as the popular plan, and the tick icon follows each package's isSelected flag. Taps on
 * the card and on the tick both go to the PackageCallback with the position and the package. The
 * adapter changes no selection state itself, so the caller must update isSelected and refresh the
 * list.
 */
package com.sg.tallero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.callbacks.PackageCallback;
import com.sg.tallero.databinding.SubscriptionListItemBinding;
import com.sg.tallero.models.PackageModel;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {

    private int selectedPosition = -1;
    private List<PackageModel.Package> list;
    private Context context;
    private PackageCallback callback;

    public SubscriptionAdapter(Context context, ArrayList<PackageModel.Package> packages, PackageCallback callback) {
        this.list = packages;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public SubscriptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubscriptionListItemBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.subscription_list_item, parent, false);
        return new SubscriptionAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SubscriptionAdapter.ViewHolder holder, int position) {
        PackageModel.Package p = list.get(position);
        // The coin label is the name up to the first "(". For "500 Coins (Monthly)" it shows "500
        // Coins " with the trailing space kept, and a name without "(" is shown whole.
        if (p.packageName.contains("(")) {
            String coins = p.packageName.split("\\(")[0];
            holder.binding.tvCoins.setText(String.format("%s", coins));
        } else {
            holder.binding.tvCoins.setText(String.format("%s", p.packageName));
        }
        // A null description gives an empty label. Otherwise only the text before the first "(" is
        // shown, in the same way as the name.
        holder.binding.tvPlanDesc.setText(String.format("%s", p.planDescription == null ? "" : p.planDescription.split("\\(")[0]));
        holder.binding.tvActualAmount.setText(String.format("%s", p.price));
        // text between the parentheses of the plan description, if any
        String coinsDesc = "";
        if (p.planDescription != null) {
            int open = p.planDescription.indexOf("(");
            int close = p.planDescription.indexOf(")");
            // The label is filled only when ")" comes after "(". For "Gold (save 20%)" the result
            // is "save 20%", while text like "a)b(c" or text with no parentheses leaves the label
            // empty.
            if (open >= 0 && close > open) {
                coinsDesc = p.planDescription.substring(open + 1, close);
            }
        }
        holder.binding.tvCoinsDesc.setText(String.format("%s", coinsDesc));

        // Position 1 is highlighted regardless of the package's content, so the plan meant to
        // appear popular must be second in the list.
        if (position == 1) {
            holder.binding.rlCustomer.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_blue_border_white_bg));
            holder.binding.tvPopular.setVisibility(View.VISIBLE);
        } else {
            holder.binding.rlCustomer.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_gray_border_white_bg));
            // INVISIBLE, unlike GONE, keeps the badge's space so the layout stays the same size.
            // The else branch also resets recycled rows.
            holder.binding.tvPopular.setVisibility(View.INVISIBLE);
        }

        // Selected packages get a blue tick and all others a gray one. Both cases are set so that
        // recycled rows do not keep an old tick.
        if (p.isSelected) {
            holder.binding.ivCheckSubscription.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circular_tick_blue));
        } else {
            holder.binding.ivCheckSubscription.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circular_tick_gray));
        }

        holder.binding.cvSubscriptionPlan.setOnClickListener(view -> callback.onPackageClick(position, p));
        holder.binding.ivCheckSubscription.setOnClickListener(view -> callback.onPackageClick(position, p));
    }

    private String getColoredText(String coloredText) {
        return "<font color='#" + "FB6D3A" + "'><b>" + coloredText + "</b></font>";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private SubscriptionListItemBinding binding;

        public ViewHolder(SubscriptionListItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
