/*
 * Lists purchasable packages, with each row showing a plan description and a price. A tap on the
 * price is passed to a PackageCallback together with the row position and the package.
 */
package com.sg.tallero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.callbacks.PackageCallback;
import com.sg.tallero.databinding.PackageListItemBinding;
import com.sg.tallero.models.PackageModel;

import java.util.List;

public class PackagesAdapter extends RecyclerView.Adapter<PackagesAdapter.ViewHolder> {

    private List<PackageModel.Package> list;
    private Context context;
    private PackageCallback callback;

    public PackagesAdapter(Context context, List<PackageModel.Package> packages, PackageCallback callback) {
        this.list = packages;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public PackagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PackageListItemBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.package_list_item, parent, false);
        return new PackagesAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PackagesAdapter.ViewHolder holder, int position) {
        PackageModel.Package p = list.get(position);
        // The coin text has two lines. The first is the plan description, and the second is the
        // plan description again followed by the localized coins word.
        holder.binding.tvCoins.setText(String.format("%s\n%s %s", p.planDescription, p.planDescription, context.getString(R.string.coins)));
        // Formatting with %s turns the price into a string whatever its type, and a null price
        // prints as "null".
        holder.binding.tvPrice.setText(String.format("%s", p.price));
        // Only the price view takes taps; the rest of the row does not respond to them.
        holder.binding.tvPrice.setOnClickListener(view -> callback.onPackageClick(position, p));
    }

    private String getColoredText(String coloredText) {
        return "<font color='#" + "FB6D3A" + "'><b>" + coloredText + "</b></font>";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private PackageListItemBinding binding;

        public ViewHolder(PackageListItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
