/*
 * Shows one tab of an artist's posts ("All", "Photos" or "Videos") as a three-column grid of
 * thumbnails, with a lock on paid posts. The tab name, the post list and three counts travel in
 * the fragment's arguments. initUi reads them back, loadPosts picks and filters the posts for the
 * tab, and showPosts builds a fresh adapter. Tapping a free post opens PostLandingActivity.
 * Tapping a paid one opens a payment sheet whose result unlocks the post on its model, opens it on
 * success and reloads the tab either way.
 */
package com.sg.tallero.activity.multiCeleb;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rd.utils.DensityUtils;
import com.sg.tallero.R;
import com.sg.tallero.activity.postLanding.PostLandingActivity;
import com.sg.tallero.baseClasses.BaseFragment;
import com.sg.tallero.callbacks.PaymentReturnResult;
import com.sg.tallero.models.IndividualPostModel;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import java.util.ArrayList;

public class CelebPostDetailsFragment extends BaseFragment {

    IndiPostListAdapter mIndiPostListAdapter;
    RecyclerView mIndiPostRecyclerView;
    Dialog mBottomSheetDialog;
    ArrayList<IndividualPostModel> dataList;
    TextView nodata_found;
    String dataname;
    /**
     * Counts as supplied by the caller, in the order all, photos, videos; they decide whether the
     * empty-state text shows, apart from what the list filter finds.
     */
    int all_count,photo_count,video_count;

    /**
     * The system recreates the fragment through this constructor (rotation, process restore); the
     * tab then comes back from its arguments.
     */
    public CelebPostDetailsFragment() {
    }

    /**
     * Everything goes into the arguments Bundle rather than fields, so a recreated fragment gets
     * the same tab back; ValidFragment lint is suppressed for this extra constructor.
     */
    @SuppressLint("ValidFragment")
    public CelebPostDetailsFragment(String name, ArrayList<IndividualPostModel> data,int count,int pcount,int vcount) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putSerializable("data", data);
        args.putIntArray("counts", new int[]{count, pcount, vcount});
        setArguments(args);
    }

    @Override
    protected void initUi(View view) {
        this.dataname=getArguments().getString("name");
        this.dataList=(ArrayList<IndividualPostModel>) getArguments().getSerializable("data");
        // Indexes 0, 1 and 2 match the order the constructor wrote them in.
        int[] counts=getArguments().getIntArray("counts");
        this.all_count=counts[0];
        this.photo_count=counts[1];
        this.video_count=counts[2];

        nodata_found=view.findViewById(R.id.no_data_found);
        mIndiPostRecyclerView=view.findViewById(R.id.individual_post_recycleview_list);
        loadPosts(dataname);
    }
    private void loadPosts(String name) {

        // A name other than the three cases leaves both the grid and the empty-state text
        // untouched.
        switch (name){
            case "All":
                if(all_count>0){
                    nodata_found.setVisibility(View.GONE);
                    showPosts("All",dataList);
                }else{
                    nodata_found.setVisibility(View.VISIBLE);
                }
                break;
            case "Photos":
                // A post counts as a photo when its imageUrl list is non-empty and as a video when
                // videoUrl is, so a post with both appears in both tabs. If the passed count is
                // positive but no post matches, the grid is empty and the empty-state text stays
                // hidden.
                if(photo_count>0){
                    ArrayList<IndividualPostModel> photoList=new ArrayList<>();
                    for(int i=0;i<dataList.size();i++){
                        if(dataList.get(i).imageUrl.size()>0){
                            photoList.add(dataList.get(i));
                        }
                    }
                    nodata_found.setVisibility(View.GONE);
                    showPosts("Photos",photoList);
                }else{
                    nodata_found.setVisibility(View.VISIBLE);
                }
                break;
            case  "Videos":
                if(video_count>0){
                    nodata_found.setVisibility(View.GONE);
                    ArrayList<IndividualPostModel> videoList=new ArrayList<>();
                    for(int i=0;i<dataList.size();i++){
                        if(dataList.get(i).videoUrl.size()>0){
                            videoList.add(dataList.get(i));
                        }
                    }
                    showPosts("Videos",videoList);
                }else{
                    nodata_found.setVisibility(View.VISIBLE);
                }
                break;
        }


    }

    /**
     * Creates a new layout manager and adapter on each call, and the spacing once per list. Calls
     * come from initUi and after each paid-post result.
     */
    private void showPosts(String name, ArrayList<IndividualPostModel> data) {
        mIndiPostRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (mIndiPostRecyclerView.getItemDecorationCount() == 0)
            mIndiPostRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(10), true));
        mIndiPostListAdapter = new IndiPostListAdapter(getActivity(), data,name);
        mIndiPostRecyclerView.setAdapter(mIndiPostListAdapter);
        mIndiPostListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getLayoutById() {
        return R.layout.celebpostdetails;
    }

    /**
     * Binds one tab's posts; dataname picks which media field supplies each thumbnail.
     */
    public class IndiPostListAdapter extends RecyclerView.Adapter<IndiPostListAdapter.IndiPostListViewHolder> {

        private Context mContext;
        private ArrayList<IndividualPostModel> mArrayList = new ArrayList<>();
        private String dataname;

        public IndiPostListAdapter(Context context, ArrayList<IndividualPostModel> arrayList,String name) {
            this.mContext = context;
            this.mArrayList = arrayList;
            this.dataname=name;
        }


        @Override
        public IndiPostListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_postlist, parent, false);
            return new IndiPostListViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final IndiPostListViewHolder holder, int position) {
            final IndividualPostModel current = mArrayList.get(position);

            // Set in both branches because holders are recycled.
            if (current.isPaid) {
                holder.mPremium_lock.setVisibility(View.VISIBLE);
            } else {
                holder.mPremium_lock.setVisibility(View.GONE);
            }
            // In the All tab an image post shows its first image without the play icon; a video
            // post then overrides that with a Glide load of its first video URL, which is also its
            // own thumbnail request, and shows the play icon. A post with both therefore ends up
            // as a video tile.
            if (dataname== "All") {
                if(current.imageUrl.size() != 0){
                    holder.photo_celeb_play.setVisibility(View.GONE);
                    loadImage(holder.photo_celeb_thumbnail,"https://cdn.example/"+current.imageUrl.get(0));
                }
                if(current.videoUrl.size() != 0){
                    holder.photo_celeb_play.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load("https://cdn.example/"+current.videoUrl.get(0))
                            .thumbnail(
                                    Glide.with(getContext())
                                            .load("https://cdn.example/"+current.videoUrl.get(0))
                            )
                            .into(holder.photo_celeb_thumbnail);

                }
            }

            if (dataname=="Videos"){
                if(current.videoUrl.size() >0){
                    holder.photo_celeb_play.setVisibility(View.VISIBLE);
                    loadImage(holder.photo_celeb_thumbnail,"https://cdn.example/"+current.videoUrl.get(0));
                }
            }

            if (dataname=="Photos"){
                if(current.imageUrl.size() > 0){
                    holder.photo_celeb_play.setVisibility(View.GONE);
                    loadImage(holder.photo_celeb_thumbnail, "https://cdn.example/"+current.imageUrl.get(0));
                }
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Paid posts go through the payment sheet first; the dialog is kept in
                    // mBottomSheetDialog so the result callback can dismiss it.
                    if (current.isPaid) {
                        PaymentReturnResult returnResult = new PaymentReturnResult() {
                            @Override
                            public void result(boolean res) {
                                if (res) {
                                    // Bought: the reload below shows it open, and a later tap
                                    // does not ask to pay again.
                                    current.isPaid = false;
                                    Intent i = new Intent(getContext(), PostLandingActivity.class);
                                    i.putExtra("Post_details", current);
                                    startActivity(i);
                                } else {
                                    showToast("Please try again..");
                                }
                                // Runs after success or failure. loadPosts rebuilds the adapter
                                // from the same models, so a changed isPaid shows at once, and
                                // only then is the sheet closed.
                                loadPosts(dataname);
                                mBottomSheetDialog.dismiss();
                            }
                        };
                        // The sheet gets the post's p_id and price and reports back through
                        // returnResult; it is pinned to the bottom of the window before show.
                        mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, current.p_id, current.price, returnResult);
                        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
                        mBottomSheetDialog.show();
                    } else {
                        Intent i = new Intent(getContext(), PostLandingActivity.class);
                        i.putExtra("Post_details", current);
                        startActivity(i);
                    }


                }
            });


        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        class IndiPostListViewHolder extends RecyclerView.ViewHolder {
            ImageView photo_celeb_thumbnail, photo_celeb_play;
            LinearLayout mPremium_lock;

            public IndiPostListViewHolder(View v) {
                super(v);
                photo_celeb_thumbnail = v.findViewById(R.id.photo_celeb_thumbnail);
                photo_celeb_play = v.findViewById(R.id.photo_celeb_play);
                mPremium_lock = v.findViewById(R.id.ll_premium_lock);

            }
        }
    }

    /**
     * Same spacing maths as the artist grid, here with 3 columns. At spacing 10 with edges, lefts
     * are 10, 7, 4 and rights are 3, 6, 10, so every gap comes to 10.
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

            // With edges, the first row gets top spacing and every row gets bottom spacing;
            // without edges, the outer sides are 0 and rows after the first get top spacing.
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
}
