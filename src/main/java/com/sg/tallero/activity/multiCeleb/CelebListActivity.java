/*
 * Shows the artist list in a searchable two-column grid, lets the user tick several artists and
 * sends their ids to be followed in one request. initUi wires the views, starts a coin-balance
 * fetch and issues request 312. getApiResponse builds the adapter only when that list comes back
 * non-empty, so until then search is ignored and submit only reports no selection. Ticks are
 * stored on the list models themselves, and the adapter swaps between the full list and a filtered
 * one. The submit button reads ticks from whichever list is shown, and a successful request 313
 * broadcasts "updateArtistList" locally and closes the screen.
 */
package com.sg.tallero.activity.multiCeleb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.utils.DensityUtils;
import com.sg.tallero.R;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.baseClasses.WalletCoinBalance;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.CeleblistResponseModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Acts as its own API callback: each request carries a call id (312 for the list, 313 for the
 * follow) that getApiResponse and getApiError receive back.
 */
public class CelebListActivity extends BaseActivity implements ApiResponseErrorCallback {
    private SearchView celeb_searchView;
    private RecyclerView mCelebRecyclerView;
    private CelebListSelectionAdapter celeblistSelectAdapter;
    /**
     * Replaced by a fresh copy on each successful list load; the adapter built right after holds
     * this same instance as its full list, so the filter searches the latest load.
     */
    ArrayList<CeleblistResponseModel> mcelebArrayList = new ArrayList<>();
    private TextView no_datafound,walletCoins;
    private boolean selectedceleb=false;

    @Override
    protected void initUi() {
        celeb_searchView=findViewById(R.id.celeb_searchView);
        mCelebRecyclerView=findViewById(R.id.celeb_recycler_view);
        no_datafound=findViewById(R.id.no_data_found);
        walletCoins = findViewById(R.id.icon_coin_text);


        Toolbar toolbar = findViewById(R.id.toolbar_celebS);
        setSupportActionBar(toolbar);

        // Up and home are both turned off here, so the home branch in onOptionsItemSelected runs
        // only if the bar is set to show that button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        findViewById(R.id.getSelected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The adapter is null until request 312 returns a non-empty list, so a tap before
                // that falls to the toast. Only rows in the currently shown, filtered list are
                // read, so a ticked artist hidden by a search is left out.
                if(celeblistSelectAdapter!=null && celeblistSelectAdapter.getSelected().size()>0){
                    // Joins ids with commas and no trailing separator, e.g. ticked ids 4 and 9
                    // give "4,9". getSelected builds a new list on each call, so every loop step
                    // scans the shown list again.
                    StringBuilder stringBuilder=new StringBuilder();
                    for (int i=0;i<celeblistSelectAdapter.getSelected().size();i++){
                         stringBuilder.append(celeblistSelectAdapter.getSelected().get(i).id);
                         if(i!=celeblistSelectAdapter.getSelected().size()-1){
                             stringBuilder.append(",");
                         }
                    }
                    submitMultipleArtistonServer(stringBuilder.toString().trim());

                }else {
                    showToast("No Selection");
                }

            }
        });


        // Fetches the coin balance and writes it into the counter from the callback; onResume
        // repeats this so the figure is read again whenever the screen comes back.
        new WalletCoinBalance(CelebListActivity.this, new WalletCoinBalance.ReturnWalletCoin() {
            @Override
            public void result(int coin) {
                walletCoins.setText(String.valueOf(coin));
            }
        }).execute();

        // Both a submit and each keystroke refilter; the null check covers typing before the list
        // has loaded. Returning false leaves SearchView's own handling in place.
        celeb_searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String queryString) {
                if (celeblistSelectAdapter != null) {
                    celeblistSelectAdapter.getFilter().filter(queryString);
                }
                return false;
            }
            @Override
            public boolean onQueryTextChange(String queryString) {
                if (celeblistSelectAdapter != null) {
                    celeblistSelectAdapter.getFilter().filter(queryString);
                }
                return false;
            }
        });

        // Starts request 312; its result arrives in getApiResponse under that id.
        setceleblistdata();

    }

    // request code 313: follow the selected artists
    private void submitMultipleArtistonServer(String parms) {
        ApiConstants.API_INTERFACE.submitUMultipleFollowArtist(RequestGenerator.getMultipleArtist(parms))
                .enqueue(new ApiCallBack<>(this, this, 313, true));
    }

    // request code 312: load the artist list
    private void setceleblistdata() {
        ApiConstants.API_INTERFACE.getArtistList().enqueue(new ApiCallBack<>(this, this, 312, true));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up/home button; it is routed to the normal back
        // handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void getApiResponse(Object response, int callID) {
        // Dispatches on the call id given to ApiCallBack; ids other than 312 and 313 are ignored.
        if(callID==312){
            BaseResponseModel responseModel= (BaseResponseModel) response;
            if (responseModel.status==1){
                // data is cast unchecked to a collection of list models and copied. Status 1 marks
                // success; any other status shows the server's errorMsg.
                ArrayList<CeleblistResponseModel> celeblistResponseModels=new ArrayList<>((Collection<? extends CeleblistResponseModel>) responseModel.data);
                if(celeblistResponseModels.size()>0){
                    no_datafound.setVisibility(View.GONE);
                    mcelebArrayList=new ArrayList<>();
                    mcelebArrayList.addAll(celeblistResponseModels);

                    celeblistSelectAdapter = new CelebListSelectionAdapter(this, this.mcelebArrayList);
                    // Two columns here, and GridSpacingItemDecoration must get the same span count
                    // or its column maths places the gaps wrongly.
                    mCelebRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                    mCelebRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dpToPx(10), true));
                    mCelebRecyclerView.setAdapter(celeblistSelectAdapter);
                }else{
                    // An empty list only shows the empty-state text; any grid set up by an earlier
                    // load stays as it was.
                    no_datafound.setVisibility(View.VISIBLE);
                }
            }else{
                showToast(responseModel.errorMsg);
            }
        }else if(callID==313){
            BaseResponseModel responseModel= (BaseResponseModel) response;
            if (responseModel.status==1){
                showToast("Done");
                // Local broadcast for any in-app receiver registered under "updateArtistList",
                // sent before this screen finishes.
                Intent i = new Intent("updateArtistList");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(i);
                CelebListActivity.this.finish();

            }else{
                showToast("Please try again!  : "+responseModel.errorMsg);
            }
        }
    }

    @Override
    public void getApiError(Throwable error, int callID) {
        // Failures of either request end here with the same toast; the call id is not used.
        showToast("Please try again! : "+error.getMessage());
    }
    /**
     * Gives grid cells equal gaps by splitting the spacing between neighbouring columns. With
     * spanCount 2, spacing 10 and edges: column 0 gets left 10 and right 5, column 1 gets left 5
     * and right 10, so the outer edges and the middle gap each come to 10. With 3 columns the
     * integer division still adds up: rights 3, 6 and lefts 7, 4 pair into 10-pixel gaps.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // item position
            int position = parent.getChildAdapterPosition(view);
            // item column
            int column = position % spanCount;

            // With edges, only the first row gets top spacing and every row gets bottom spacing,
            // so row gaps equal the spacing too. Without edges, the outer sides are 0 (column 0
            // left, last column right) and only rows after the first get a top offset.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                    outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        new WalletCoinBalance(CelebListActivity.this, new WalletCoinBalance.ReturnWalletCoin() {
            @Override
            public void result(int coin) {
                walletCoins.setText(String.valueOf(coin));
            }
        }).execute();
    }

    @Override
    protected int getLayoutById() {
        return R.layout.celeblist_page;
    }

    /**
     * Holds two lists: celebselectlist, the full set the filter searches, and filteredCelebList,
     * what the grid shows. Both start as the same instance; publishResults replaces only the shown
     * one.
     */
    private class CelebListSelectionAdapter extends RecyclerView.Adapter<CeleblistSelectViewHolder> implements Filterable {
        private Context context;
        private ArrayList<CeleblistResponseModel> filteredCelebList;
        private ArrayList<CeleblistResponseModel> celebselectlist;

        public CelebListSelectionAdapter(Context context, ArrayList<CeleblistResponseModel> celeblist) {
            this.context = context;
            this.celebselectlist = celeblist;
            this.filteredCelebList = celeblist;
        }

        @Override
        public CeleblistSelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.celebselectlist_item, viewGroup, false);
            return new CeleblistSelectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final CeleblistSelectViewHolder holder, int position) {
            // The position indexes the filtered list, not the full one.
            final CeleblistResponseModel current = filteredCelebList.get(position);
            holder.celeb_name.setText(current.name);

            // Both the large image and the round icon load the same profile path under the CDN
            // base URL.
            loadImage(holder.celeb_fullimage,"https://cdn.example/"+current.profile);
            loadImage(holder.celeb_icon,"https://cdn.example/"+current.profile);
            // Set on every bind because holders are recycled; without it a reused row would show
            // the previous artist's tick.
            holder.mSelected_celeb.setVisibility(current.isChecked() ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     // The tick lives on the model, not the holder, so it survives scrolling and
                     // filtering, and getSelected reads it from there.
                     current.setChecked(!current.isChecked());
                     holder.mSelected_celeb.setVisibility(current.isChecked() ? View.VISIBLE : View.GONE);


                }
            });

            // The view button is separate from the row tap: it opens the details screen and passes
            // the model as a Serializable extra under "Celeb_details".
            holder.celeb_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle args = new Bundle();
                    Intent intent = new Intent(CelebListActivity.this,CelebDetailsActivity.class);
                    args.putSerializable("Celeb_details",current);
                    intent.putExtras(args);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return filteredCelebList.size();
        }

        @Override
        public Filter getFilter() {
            // Each getFilter call makes a new Filter, so every keystroke goes through a fresh one.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String charString = constraint.toString();
                    // An empty query restores the full list. Otherwise names are matched as
                    // case-insensitive substrings. This runs off the main thread, so the shown
                    // list is left alone until publishResults swaps it.
                    ArrayList<CeleblistResponseModel> filteredList;
                    if (charString.isEmpty()) {
                        filteredList = celebselectlist;
                    } else {
                        filteredList = new ArrayList<>();
                        for (CeleblistResponseModel row : celebselectlist) {
                            if (row.name.toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Runs on the main thread, so swapping the shown list and notifying here keeps
                    // the adapter and RecyclerView in step.
                    filteredCelebList = (ArrayList<CeleblistResponseModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        /**
         * Scans only the shown list, in shown order. E.g. two artists ticked, then a search that
         * hides one, returns just the visible one.
         */
        public ArrayList<CeleblistResponseModel> getSelected() {
            ArrayList<CeleblistResponseModel> selectedcelebList = new ArrayList<>();
            for (int i = 0; i < filteredCelebList.size(); i++) {
                if (filteredCelebList.get(i).isChecked()) {
                    selectedcelebList.add(filteredCelebList.get(i));
                }
            }
            return selectedcelebList;
        }

    }
     /**
      * Looks up the row's views once per holder so binding does no findViewById calls.
      */
     private class CeleblistSelectViewHolder extends RecyclerView.ViewHolder {
        ImageView celeb_fullimage;
        CircleImageView celeb_icon;
        TextView celeb_name;
        Button celeb_view;
        FrameLayout mSelected_celeb;
        public CeleblistSelectViewHolder(View itemView) {
            super(itemView);
            celeb_fullimage=itemView.findViewById(R.id.celeblist_select_fullimage);
            celeb_icon=itemView.findViewById(R.id.celeblist_select_icon);
            celeb_name=itemView.findViewById(R.id.celeblist_select_name);
            celeb_view=itemView.findViewById(R.id.celeblist_select_view);
            mSelected_celeb=itemView.findViewById(R.id.selected_celeb);


        }
    }


}
