/*
 * Loads the home feed from the API and shows it as a banner slider above a vertical list of
 * categories, each holding a horizontal strip of posts. initUi sends the first request, and
 * pull-to-refresh sends the same one again. The reply comes back through getApiResponse or
 * getApiError, which stop the spinner and either rebuild both adapters or report the failure.
 * Tapping a paid, unpurchased post as a subscriber opens a payment sheet. Its callback reloads the
 * feed and dismisses the sheet through the shared mBottomSheetDialog field.
 */
package com.sg.tallero.activity.Home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sg.tallero.R;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.activity.postLanding.LandingActivity;
import com.sg.tallero.activity.register.LoginActivity;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.baseClasses.BaseFragment;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.PaymentReturnResult;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.CategoriesModel;
import com.sg.tallero.models.HomeFeedModel;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

/*This Homepage fragment displays all the categories of data
 * and banners with image slider*/
public class HomeFragment extends BaseFragment implements ApiResponseErrorCallback {

    /**
     * Holds the payment sheet opened by the most recent locked-post tap; the payment callback
     * dismisses whichever sheet this field points to when it fires.
     */
    Dialog mBottomSheetDialog;
    SwipeRefreshLayout pullToRefresh;
    /**
     * Replaced by a fresh adapter on every successful reply instead of being updated in place.
     */
    CategoryRecyclerViewAdapter mCategoryAdapter;
    private ViewPager homeSlidingViewpager;
    private TabLayout homeSlidertabindicator;
    private RecyclerView mHomeRecycleviewCatlist;
    private ArrayList<CategoriesModel> mcatArrayList = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initUi(View view) {
        homeSlidingViewpager = view.findViewById(R.id.home_imageslider_pager);
        homeSlidertabindicator = view.findViewById(R.id.home_imagetabDots);
        mHomeRecycleviewCatlist = view.findViewById(R.id.home_recycleview_catlist);
        setCategoryDataOnRecyclerView();
        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        // The spinner is shown before the first load and is cleared when the reply or the error
        // arrives.
        pullToRefresh.setRefreshing(true);
        // A manual pull turns the spinner on and sends the same request again; the reply then
        // replaces both adapters.
        pullToRefresh.setOnRefreshListener(() -> {
            pullToRefresh.setRefreshing(true);
            setCategoryDataOnRecyclerView();
        });
    }

    @Override
    public void onClick(View v) {

    }

    final void setCategoryDataOnRecyclerView() {

        // The request is queued asynchronously with this fragment as the callback target; id 323
        // tags it so getApiResponse can recognise its reply.
        ApiConstants.API_INTERFACE.getHomePageData().enqueue(new ApiCallBack<>(mContext, this, 323, false));
    }

    @Override
    public void getApiResponse(Object response, int requestId) {

        // Only id 323 is handled; replies with any other id fall through and are ignored.
        switch (requestId) {
            case 323:
                // This unchecked cast relies on the request tagged 323 always producing a
                // BaseResponseModel of HomeFeedModel.
                BaseResponseModel<HomeFeedModel> model = (BaseResponseModel<HomeFeedModel>) response;


                // The spinner is stopped before the status check, so it stops on server-reported
                // failures as well as on success.
                pullToRefresh.setRefreshing(false);
                if (model.status == 1) {

                    // A new layout manager and adapter are set on each reply, so a refresh
                    // replaces the whole list rather than merging into it.
                    mHomeRecycleviewCatlist.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    mCategoryAdapter = new CategoryRecyclerViewAdapter(getActivity(), model.data.categories);
                    mHomeRecycleviewCatlist.setAdapter(mCategoryAdapter);
                    mCategoryAdapter.notifyDataSetChanged();
                    // The slider is set only when banners are present; on an empty list the pager
                    // keeps whatever adapter an earlier load gave it.
                    if (model.data.banners.size() > 0) {
                        SliderAdapter mSliderAdapter = new SliderAdapter(getActivity(), model.data.banners);
                        homeSlidingViewpager.setAdapter(mSliderAdapter);
                        // Passing true lets the dot indicator rebuild itself when the pager's
                        // adapter changes, giving one dot per banner.
                        homeSlidertabindicator.setupWithViewPager(homeSlidingViewpager, true);
                    }
                } else {
                    // Code 500 ends the session: stored preferences are cleared and login is
                    // opened. finishAffinity then closes this activity and those below it in the
                    // task, so Back does not return here. requireNonNull throws if the fragment is
                    // no longer attached.
                    if (model.code == 500) {
                        MySharedPreference.getInstance().clearSharedPrefs();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        Objects.requireNonNull(getActivity()).finishAffinity();
                    }
                    else {
                        // Any other failure shows the server's error message.
                        showToast(model.errorMsg);
                    }
                }
                break;
        }
    }

    /**
     * Transport failures stop the spinner and show the throwable's message as a toast.
     */
    @Override
    public void getApiError(Throwable t, int errorCode) {
        pullToRefresh.setRefreshing(false);
        showToast(t.getMessage());
    }

    @Override
    protected int getLayoutById() {
        return R.layout.home_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Binds one row per category, each with a title, a More button, an empty-state label and its
     * own horizontal post list.
     */
    private class CategoryRecyclerViewAdapter extends RecyclerView.Adapter<CategoryRecyclerViewAdapter.CategoryRecyclerViewHolder> {

        private Context mContext;
        private ArrayList<CategoriesModel> mArrayList = new ArrayList<>();

        public CategoryRecyclerViewAdapter(Context mContext, ArrayList<CategoriesModel> mArrayList) {
            this.mContext = mContext;
            this.mArrayList = mArrayList;
        }

        @NonNull
        @Override
        public CategoryRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
            return new CategoryRecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryRecyclerViewHolder holder, int position) {

            // The click listener below captures current, so each row's button acts on the category
            // bound at that moment.
            CategoriesModel current = mArrayList.get(position);
            holder.tvCategory.setText(current.categoryName);
            ArrayList<PostModel> categoryData = current.categoryData;
            // With zero posts the empty-state label is shown, but the nested list still gets an
            // adapter over the empty list.
            if (categoryData.size()>0) {
                holder.no_dataFound.setVisibility(View.GONE);
            } else {
                holder.no_dataFound.setVisibility(View.VISIBLE);
            }
            // A new nested adapter is built on each bind, so a recycled row never keeps the
            // previous category's posts.
            SubCategoryViewAdapter mSubCategoryViewAdapter = new SubCategoryViewAdapter(mContext, categoryData);
            holder.rvSubcategory.setHasFixedSize(true);
            holder.rvSubcategory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.rvSubcategory.setAdapter(mSubCategoryViewAdapter);
            holder.rvSubcategory.setNestedScrollingEnabled(false);


            // The listener is set again on every bind so a recycled row follows its current
            // category.
            holder.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Maps the category name to a fixed argument for
                    // MainActivity.loadHomeFragment: both photo names pass 9, both video names
                    // pass 6, and "Caught on Camera" and "Exclusive" pass 7. Any other name does
                    // nothing. The cast throws if the host activity is not a MainActivity.
                    switch (current.categoryName) {
                        case "Photos":
                        case "Premium Photos":
                            ((MainActivity) getActivity()).loadHomeFragment(9);
                            break;
                        case "Videos":
                            ((MainActivity) getActivity()).loadHomeFragment(6);
                            break;
                        case "Premium Videos":
                            ((MainActivity) getActivity()).loadHomeFragment(6);
                            break;
                        case "Caught on Camera":
                        case "Exclusive":
                            ((MainActivity) getActivity()).loadHomeFragment(7);
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        class CategoryRecyclerViewHolder extends RecyclerView.ViewHolder {
            TextView tvCategory;
            TextView no_dataFound;
            Button btnMore;
            RecyclerView rvSubcategory;

            public CategoryRecyclerViewHolder(@NonNull View itemView) {
                super(itemView);
                tvCategory = itemView.findViewById(R.id.tvCategory);
                btnMore = itemView.findViewById(R.id.btnMore);
                rvSubcategory = itemView.findViewById(R.id.rvSubcategory);
                no_dataFound = itemView.findViewById(R.id.no_data_found);
            }
        }
    }

    /**
     * Binds the posts of one category into thumbnail cells for the horizontal strip.
     */
    class SubCategoryViewAdapter extends RecyclerView.Adapter<SubCategoryViewAdapter.SubCategoryViewHolder> {

        private Context mContext;
        private ArrayList<PostModel> mArrayList;

        public SubCategoryViewAdapter(Context mContext, ArrayList<PostModel> mArrayList) {
            this.mContext = mContext;
            this.mArrayList = mArrayList;
        }

        @Override
        public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcategory, parent, false);
            return new SubCategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SubCategoryViewHolder holder, int position) {
            final PostModel model = mArrayList.get(position);

            // Video posts show the video thumbnail with a play overlay and hide the photo view;
            // the lock icon is not touched in this branch.
            if (model.mediaType.equalsIgnoreCase("video")) {
                holder.ivThumb_play.setVisibility(View.VISIBLE);
                holder.ivThumb_v.setVisibility(View.VISIBLE);
                holder.ivThumb_p.setVisibility(View.GONE);
                loadImage(holder.ivThumb_v, model.videoThumbnail);
            } else {
                // A photo is locked when it is paid, not purchased, and the stored USER_ROLE
                // equals SUBSCRIBER ignoring case. For example, isPaid true, isPurchased false and
                // role "subscriber" give the lock icon and a blurred first image. The same test is
                // repeated in the tap handler so the tap matches what the cell shows.
                if (model.isPaid && !model.isPurchased && MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {
                    holder.ivLock_premium.setVisibility(View.VISIBLE);
                    // The size check keeps get(0) from throwing when a post has no media; in that
                    // case no image is loaded.
                    if (model.mediaContent.size() > 0) {
                        loadBlurryImage(holder.ivThumb_p, model.mediaContent.get(0));
                    }
                } else {
                    holder.ivLock_premium.setVisibility(View.GONE);
                    if (model.mediaContent.size() > 0) {
                        loadImage(holder.ivThumb_p, model.mediaContent.get(0));
                    }
                }
                // Photo posts hide both video views and show the photo view, whichever lock branch
                // ran.
                holder.ivThumb_play.setVisibility(View.GONE);
                holder.ivThumb_v.setVisibility(View.GONE);
                holder.ivThumb_p.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(v -> {
                // This test applies to video posts too, so a locked video also opens the payment
                // sheet even though its cell shows no lock.
                if (model.isPaid && !model.isPurchased && MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {
                    // On success the post opens in LandingActivity; on failure a retry toast
                    // appears.
                    PaymentReturnResult mPaymentResult = new PaymentReturnResult() {
                        @Override
                        public void result(boolean payResult) {
                            if (payResult) {
                                Intent mIntent = new Intent(getContext(), LandingActivity.class);
                                mIntent.putExtra("POST_MODEL", model);
                                startActivity(mIntent);
                            } else {
                                showToast(getString(R.string.please_try_again));
                            }
                            // The feed is reloaded whether or not payment succeeded, so purchase
                            // state is refreshed before the sheet is dismissed.
                            setCategoryDataOnRecyclerView();
                            mBottomSheetDialog.dismiss();
                        }
                    };
                    // The sheet is stored in the fragment field so the callback above can dismiss
                    // it, and it is anchored to the bottom of the window.
                    mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, model, mPaymentResult);
                    mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
                    mBottomSheetDialog.show();
                } else {
                    Intent mIntent = new Intent(getContext(), LandingActivity.class);
                    // Unlocked posts go straight to LandingActivity, carrying the model under the
                    // "POST_MODEL" extra.
                    mIntent.putExtra("POST_MODEL", model);
                    startActivity(mIntent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        public class SubCategoryViewHolder extends RecyclerView.ViewHolder {

            ImageView ivThumb_p, ivThumb_v, ivThumb_play, ivLock_premium;
            public SubCategoryViewHolder(View itemView) {
                super(itemView);
                ivThumb_p = itemView.findViewById(R.id.ivThumb_p);
                ivThumb_v = itemView.findViewById(R.id.ivThumb_v);
                ivThumb_play = itemView.findViewById(R.id.ivThumb_play);
                ivLock_premium = itemView.findViewById(R.id.ic_lock_premium);
            }
        }
    }

    /**
     * Supplies one page per banner post to the slider pager.
     */
    private class SliderAdapter extends PagerAdapter {

        private Context mContext;
        private LayoutInflater inflater;
        private ArrayList<PostModel> mArrayList;

        public SliderAdapter(Context mContext, ArrayList<PostModel> mArrayList) {
            this.mContext = mContext;
            this.mArrayList = mArrayList;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {

            // Inflated with attachToRoot false because the page is added to the container by hand
            // below.
            View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
            try {
                final ImageView imageView = imageLayout.findViewById(R.id.slider_imageview);
                final PostModel model = mArrayList.get(position);
                // Video banners show videoThumbnail, but only when mediaContent is non-empty;
                // photo banners show the first media item.
                if (model.mediaType.equalsIgnoreCase("video")) {
                    if (model.mediaContent.size() > 0) {
                        loadImage(imageView, mArrayList.get(position).videoThumbnail);
                    }
                } else {
                    if (model.mediaContent.size() > 0) {

                        loadImage(imageView, mArrayList.get(position).mediaContent.get(0));
                    }
                }
                imageView.setOnClickListener(v -> {
                    // A banner with a non-empty link is opened through an ACTION_VIEW intent.
                    // Otherwise the post opens in LandingActivity, as in the strip.
                    if(model.link != null && !model.link.isEmpty()) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(model.link));
                        startActivity(i);
                    } else {
                        Intent mIntent = new Intent(mContext, LandingActivity.class);
                        mIntent.putExtra("POST_MODEL", model);
                        mContext.startActivity(mIntent);
                    }
                });

            } catch (Exception e) {
                // A failure while binding is only printed; the inflated page is still added, so
                // the pager's page count stays consistent.
                e.printStackTrace();
            }
            // Inserted at index 0 of the container; instantiateItem returns the view itself as the
            // page key.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the page view itself as the key object.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, since that view is the key object.
            container.removeView((View) object);
        }
    }
}
