/*
 * Shows one artist's profile header, three post tabs and a follow or unfollow menu. initUi reads
 * the artist from the "Celeb_details" extra, fills in the name and both images, and requests that
 * artist's details with tag 316. The response counts the posts that carry videos and images and
 * builds the tab pager from them. The button opens a popup whose items send follow (314) or
 * unfollow (315) requests; a successful result for either broadcasts "updateArtistList" through
 * LocalBroadcastManager. All three results arrive in getApiResponse and are told apart by tag.
 */
package com.sg.tallero.activity.multiCeleb;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sg.tallero.R;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.CeleblistResponseModel;
import com.sg.tallero.models.IndividualArtistModel;
import com.sg.tallero.models.IndividualCelebResponseModel;
import com.sg.tallero.models.IndividualPostModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CelebDetailsActivity extends BaseActivity  implements PopupMenu.OnMenuItemClickListener,  ApiResponseErrorCallback {

    private TabLayout tabLayout_celebitem;
    private ViewPager viewpager_celebitem;
    CircleImageView celeb_circleIMG;
    ImageView celeb_backgroundIMG;
    TextView celeb_name;
    /**
     * Holds the artists from the last tag 316 response; only the first artist's posts are used.
     */
    ArrayList<IndividualArtistModel> mtempArrayList = new ArrayList<>();
    ArrayList<IndividualPostModel> mPostArrayList = new ArrayList<>();
    /**
     * The artist passed in by the launching intent; its id drives the detail request and both
     * follow calls.
     */
    private CeleblistResponseModel current;
    private Button celeb_fol_unfol_button;


    /**
     * Static nested, so it holds no reference to the activity. Fragments and titles sit in two
     * parallel lists kept aligned by addFrag, so position n gives both the nth fragment and its
     * title.
     */
    private static class ViewPagerCelebAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public ViewPagerCelebAdapter(FragmentManager fm) {
            super(fm);
        }
        public ViewPagerCelebAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        /**
         * The only way pages are added; it appends to both lists together so getItem and
         * getPageTitle stay in step.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }

    @Override
    protected void initUi() {

        Bundle extras = getIntent().getExtras();

        celeb_circleIMG = findViewById(R.id.celeb_pp);
        celeb_backgroundIMG = findViewById(R.id.celeb_ppp);
        celeb_name=findViewById(R.id.celeb_nm);
        tabLayout_celebitem = findViewById(R.id.tabs_celebitem);
        viewpager_celebitem = findViewById(R.id.viewpager_celebitem);
        celeb_fol_unfol_button = findViewById(R.id.celeb_fol_unfol_button);

        // The launching intent must carry a serialized CeleblistResponseModel under
        // "Celeb_details"; getExtras returns null when the intent has no extras.
        current = (CeleblistResponseModel) extras.getSerializable("Celeb_details");

        celeb_name.setText(current.name);
        // Both views load the same profile image, whose address is the profile path appended to a
        // fixed media base URL.
        loadImage(celeb_backgroundIMG, "https://media.example/" + current.profile);
        loadImage(celeb_circleIMG,"https://media.example/"+current.profile);
        loadIndividualArtist(current.id);

        celeb_fol_unfol_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(CelebDetailsActivity.this,v);
                // The activity is the listener, so item clicks reach onMenuItemClick; a new popup
                // is built on every button press.
                popup.setOnMenuItemClickListener(CelebDetailsActivity.this);
                popup.inflate(R.menu.popup_menu);
                popup.show();
            }
        });
    }

    private void loadIndividualArtist(String id) {
        ApiConstants.API_INTERFACE.getIndividualArtistList(RequestGenerator.getIndividualArtist(id)).enqueue(new ApiCallBack<>(this, this, 316, true));
    }

    private void setupViewPager(ViewPager viewpager_celebitem, int alcnt, int phocnt, int vdocnt, ArrayList<IndividualPostModel> postArrayList) {
        ViewPagerCelebAdapter adapter = new ViewPagerCelebAdapter(getSupportFragmentManager());
        // The tab order is All, Videos, Photos, with counts in the titles, e.g. "VIDEOS 3". All
        // three fragments get the same post list and all three counts, and differ only in their
        // first argument.
        adapter.addFrag(new CelebPostDetailsFragment("All",postArrayList,alcnt,phocnt,vdocnt), "ALL "+ String.valueOf(alcnt));
        adapter.addFrag(new CelebPostDetailsFragment("Videos",postArrayList,alcnt,phocnt,vdocnt), "VIDEOS "+ String.valueOf(vdocnt));
        adapter.addFrag(new CelebPostDetailsFragment("Photos",postArrayList,alcnt,phocnt,vdocnt), "PHOTOS "+ String.valueOf(phocnt));
        // Setting a new adapter replaces any earlier pager contents, so a repeated tag 316
        // response rebuilds the tabs.
        viewpager_celebitem.setAdapter(adapter);
    }

    @Override
    protected void loadImage(ImageView imageView, String path) {
        super.loadImage(imageView, path);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true only for the two follow items, so other menu items are not reported as
        // handled.
        switch (item.getItemId()) {
            case R.id.celeb_follow:
                ApiConstants.API_INTERFACE.submitFollowArtist(RequestGenerator.getsingleArtist(current.id)).enqueue(new ApiCallBack<>(this,this,314,true));
                return true;
            case R.id.celeb_unfollow:
                ApiConstants.API_INTERFACE.submitunFollowArtist(RequestGenerator.getsingleArtist(current.id)).enqueue(new ApiCallBack<>(this,this,315,true));
                return true;
            default:
                return false;
        }
    }
    @Override
    public void getApiResponse(Object response, int tag) {
        // Tags 314 and 315 are handled the same way: a toast, and on status 1 a local broadcast so
        // that receivers registered for "updateArtistList" can refresh.
        if (tag == 314) {
            BaseResponseModel baseResponse = (BaseResponseModel) response;
            if (baseResponse.status == 1) {
                showToast("Done");
                //Update Followed Artists
                Intent intent = new Intent("updateArtistList");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            } else {
                showToast("Please try again!  : " + baseResponse.errorMsg);
            }
        }
        if (tag == 315) {
            BaseResponseModel baseResponse = (BaseResponseModel) response;
            if (baseResponse.status == 1) {
                showToast("Done");

                //Update Followed Artists
                Intent intent = new Intent("updateArtistList");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            } else {
                showToast("Please try again!  : " + baseResponse.errorMsg);
            }
        }
        if (tag == 316) {
            BaseResponseModel baseResponse = (BaseResponseModel) response;
            if (baseResponse.status == 1) {

                // Copies the response list, so later changes to the model's list do not reach
                // mtempArrayList.
                ArrayList<IndividualArtistModel> artist = new ArrayList<>(((IndividualCelebResponseModel) baseResponse.data).artist);
                mtempArrayList = new ArrayList<>();
                mtempArrayList.addAll(artist);
                // An empty artist list builds no tabs and shows no message.
                if (artist.size() > 0){
                    mPostArrayList = new ArrayList<>();
                    mPostArrayList.addAll(mtempArrayList.get(0).posts);

                    int mVideoCount = 0;
                    int mImageCount = 0;
                    // A post counts toward videos if it has any video URL and toward photos if it
                    // has any image URL, so one post can count in both. Four posts where one has
                    // both, two have only videos and one has only images give all 4, videos 3,
                    // photos 2.
                    int mAllCount = mPostArrayList.size();

                    for (int i =0 ; i< mAllCount; i++){
                        ArrayList<String> vdo =  mPostArrayList.get(i).videoUrl;
                        ArrayList<String> imgs =  mPostArrayList.get(i).imageUrl;
                        // Both lists must be non-null for every post; an empty list simply adds
                        // nothing to the count.
                        int countVDO = vdo.size();
                        int countIMGs = imgs.size();
                        if (countVDO > 0){
                            mVideoCount++;
                        }
                        if (countIMGs > 0){
                            mImageCount++;
                        }
                    }

                    setupViewPager(viewpager_celebitem, mAllCount, mImageCount, mVideoCount, mPostArrayList);
                    // Must run after setupViewPager so the tab layout reads the titles from the
                    // new adapter.
                    tabLayout_celebitem.setupWithViewPager(viewpager_celebitem);
                }

            } else {
                showToast(baseResponse.errorMsg);
            }
        }
    }

    @Override
    public void getApiError(Throwable error, int tag) {
        // Shown for a failure under any of the three tags; no other state is changed.
        showToast("Please try again! : " + error.getMessage());
    }

    @Override
    protected int getLayoutById() {
        return R.layout.celeb_page;
    }
}
