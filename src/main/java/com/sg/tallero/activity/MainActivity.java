/*
 * Hosts the signed-in home screen: a drawer menu, a toolbar, a bottom tab bar bound to a nine-page
 * ViewPager, a phone-OTP verification sheet, a strip of followed celebrities, the wallet balance
 * and a go-live status badge. Tab selections and drawer items both set the static navItemIndex and
 * call loadHomeFragment, which posts a runnable that sets CURRENT_TAG, the toolbar title, the
 * checked menu item, the pager page and the create-post button. Indexes 0, 10 and 11 open account
 * balance, settings or a logout confirmation instead of a page. Network replies come back through
 * getApiResponse, routed by the integer flag given to each ApiCallBack (321 followed list, 404 OTP
 * sent, 405 OTP verified). onResume refreshes the drawer header and wallet and, for subscribers,
 * starts a live-status Timer that onPause cancels.
 */
package com.sg.tallero.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.sg.tallero.R;
import com.sg.tallero.activity.Home.CaughtOnCamFragment;
import com.sg.tallero.activity.Home.CelebByteFragment;
import com.sg.tallero.activity.Home.ChallengesFragment;
import com.sg.tallero.activity.Home.DirectLineFragment;
import com.sg.tallero.activity.Home.HomeNewsFeedFragment;
import com.sg.tallero.activity.Home.PdfFragment;
import com.sg.tallero.activity.Home.PhotosFragment;
import com.sg.tallero.activity.Home.PremiumVideosFragment;
import com.sg.tallero.activity.Home.VideoCallFragment;
import com.sg.tallero.activity.camera.CameraActivity;
import com.sg.tallero.activity.goLive.ConCallActivity;
import com.sg.tallero.activity.goLive.GoLiveActivity;
import com.sg.tallero.activity.multiCeleb.CelebDetailsActivity;
import com.sg.tallero.activity.multiCeleb.CelebListActivity;
import com.sg.tallero.activity.profile.ProfileActivity;
import com.sg.tallero.activity.register.SocialLoginActivity;
import com.sg.tallero.activity.settings.SettingActivity;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.baseClasses.GoLiveUpdate;
import com.sg.tallero.baseClasses.WalletCoinBalance;
import com.sg.tallero.callbacks.ConfirmDialogCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.ActivityMainBinding;
import com.sg.tallero.dialogs.ConfirmDialog;
import com.sg.tallero.models.CeleblistResponseModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements ApiResponseErrorCallback, ConfirmDialogCallback {

    /**
     * Page names that loadHomeFragment stores in CURRENT_TAG; onBackPressed and the celebrity
     * strip's click handler compare CURRENT_TAG against these same constants.
     */
    private static final String TAG_HOME = "home";
    private static final String TAG_VIDEO_CALL = "videoCall";
    private static final String TAG_CELEBYTE = "celebyte";
    private static final String TAG_NEWSFEED = "newsfeed";
    private static final String TAG_FREEVIDEOS = "freevideos";
    private static final String TAG_DIRECTLINE = "directline";
    private static final String TAG_PREMIUMVIDEOS = "premiumvideos";
    private static final String TAG_CAUGHTONCAMERA = "caughtoncamera";
    private static final String TAG_PHOTOS = "photos";
    private static final String TAG_PDF = "pdf";
    private static final String TAG_ACCOUNTBALANCE = "accountbalance";
    private static final String TAG_TOPFANS = "topfans";
    private static final String TAG_SETTINGS = "settings";
    private static final String TAG_LOGOUT = "logout";
    /**
     * Permissions that both the go-live and the conference-call buttons require;
     * isAllPermissionGranted checks each one and, on the first missing one, asks for all of them
     * at once.
     */
    private static final String[] REQUESTED_PERMISSIONS = {

            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Static, so the value outlives one activity instance; initUi resets it to 1 and CURRENT_TAG
     * to TAG_HOME. Pages use 1 to 9 (pager position plus one), while 0, 10 and 11 mean account
     * balance, settings and logout.
     */
    public static int navItemIndex = 1;
    public static String CURRENT_TAG = TAG_HOME;
    DrawerLayout mMainDarwer;
    NavigationView mNavigationView;
    Toolbar toolbar;
    private AppBarConfiguration mAppBarConfiguration;
    private ActivityMainBinding binding;

    /**
     * Posts the page-switch runnables built by loadHomeFragment; created in initUi before the
     * first loadHomeFragment call, which needs it.
     */
    private Handler mHandler;
    /**
     * The live-status poll a subscriber's resume starts; onPause cancels it.
     */
    private Timer liveStatusTimer;
    private View navHeader;
    private TextView coin_text;
    private ImageView navHeaderProfile;
    private TextView navHeaderTitle, navHeaderEmail;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * The two steps of the phone sheet; exactly one of them is visible, swapped by the back arrow
     * and by a successful send-OTP reply.
     */
    LinearLayout sendOTP, verifyOTP;
    private Button Dialog_Verify;
    private Button Dialog_Submit;
    BottomSheetDialog mBottomSheetDialog;
    private ImageView dialog_remove;
    private ImageView dialog_back;
    TextView resendotp, dialogNumber;
    /**
     * Mobile is the chosen ISD code joined to the typed number at submit time; resend and verify
     * reuse it. isdsel is set by the spinner listener.
     */
    String Mobile, isdsel;
    /**
     * ISD codes shown in the spinner; a spinner position is used directly as an index into this
     * list.
     */
    ArrayList<String> isd = new ArrayList<String>() {
        {
            add("91");
            add("92");
        }
    };

    /**
     * Adapter and list for the horizontal followed-celebrity strip; both are replaced on every
     * non-empty reply to the followed-list request.
     */
    CelebListViewAdapter mCelebListAdapter;
    ArrayList<CeleblistResponseModel> mcelebArrayList = new ArrayList<>();
    private RecyclerView homeRecycleviewListCelebList;

    private Context mContext;
    Dialog firstTimeLoginDialog;
    Dialog popup_welcome;
    /**
     * No shown code changes this flag, so back from any page other than home returns to home
     * first.
     */
    private boolean shouldLoadHomeFragOnBackPress = true;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_main;
    }

    @Override
    protected void initUi() {
        // Entry animation for this screen: slides in from the right while the previous one slides
        // out to the left.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        mMainDarwer = findViewById(R.id.drawer_layout);
        mNavigationView = findViewById(R.id.nav_view);
        viewPager = findViewById(R.id.viewpager);
        toolbar = findViewById(R.id.toolbar);
        coin_text = findViewById(R.id.icon_coin_text);

        setSupportActionBar(toolbar);
        mContext = MainActivity.this;

        // The sheet and its listeners are built on every start but shown only while USER_VERIFIED
        // is false; once verification succeeds the stored flag keeps it hidden on later launches.
        mBottomSheetDialog = new BottomSheetDialog(MainActivity.this);
        View sheetView = getLayoutInflater().inflate(R.layout.phone_dialog, null);
        mBottomSheetDialog.setContentView(sheetView);

        if (!MySharedPreference.getInstance().getBooleanData("USER_VERIFIED")) {
            mBottomSheetDialog.show();
        }
        verifyOTP = sheetView.findViewById(R.id.verifyOTP);
        sendOTP = sheetView.findViewById(R.id.sentOTP);

        final Spinner isds = sheetView.findViewById(R.id.isd);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_item, isd);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        isds.setAdapter(adapter1);

        // A Spinner also reports its initial selection, so isdsel normally holds the first code
        // before the user touches it; onNothingSelected falls back to that same first code.
        isds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (adapterView.getId() == R.id.isd) {
                    isdsel = isd.get(i);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                isdsel = isd.get(0);
            }
        });

        // The back arrow returns from the OTP-entry step to the phone-entry step and hides itself;
        // the reply with flag 404 does the reverse.
        dialog_back = sheetView.findViewById(R.id.dialog_back);
        dialog_back.setOnClickListener(view -> {
            verifyOTP.setVisibility(View.GONE);
            sendOTP.setVisibility(View.VISIBLE);
            dialog_back.setVisibility(View.GONE);
        });

        dialogNumber = sheetView.findViewById(R.id.tv_dialogNumber);

        dialog_remove = sheetView.findViewById(R.id.dialog_cancel);
        dialog_remove.setOnClickListener(view -> mBottomSheetDialog.dismiss());

        // Resend sends again to the number stored by the last submit, with the same flag 404, so a
        // success leaves the OTP step showing.
        resendotp = sheetView.findViewById(R.id.resendotp);
        resendotp.setOnClickListener(view -> {
            ApiConstants.API_INTERFACE.sentOtpOnPhone(RequestGenerator.getSentPhoneOtpObject(Mobile)).enqueue(new ApiCallBack<>(MainActivity.this, MainActivity.this, 404, true));
        });


        Dialog_Submit = sheetView.findViewById(R.id.submit);

        // The number is built by plain concatenation, for example isdsel "91" and typed "12345"
        // give Mobile "9112345", which is also echoed in the OTP step's label.
        Dialog_Submit.setOnClickListener(view -> {
            EditText ph = sheetView.findViewById(R.id.mobile);
            Mobile = isdsel + ph.getText();
            dialogNumber.setText("OTP sent to- " + Mobile);
            ApiConstants.API_INTERFACE.sentOtpOnPhone(RequestGenerator.getSentPhoneOtpObject(Mobile)).enqueue(new ApiCallBack<>(MainActivity.this, MainActivity.this, 404, true));
        });

        Dialog_Verify = sheetView.findViewById(R.id.verify);
        // Verification pairs the stored number with the typed code; a reply with flag 405 and
        // status 1 marks the user verified and closes the sheet.
        Dialog_Verify.setOnClickListener(view -> {
            EditText otp = sheetView.findViewById(R.id.otp);
            ApiConstants.API_INTERFACE.verifyOtpPhone(RequestGenerator.getVerifyPhoneOtpObject(Mobile, otp.getText().toString())).enqueue(new ApiCallBack<>(MainActivity.this, MainActivity.this, 405, true));

        });

        // Runs on every dismissal of the sheet, and warns only while the user is still unverified.
        mBottomSheetDialog.setOnDismissListener(dialogInterface -> {
            if (!MySharedPreference.getInstance().getBooleanData("USER_VERIFIED"))
                Utils.showToast(MainActivity.this, "Mobile not verified...");
        });

        // The data-binding object comes from the base class; the app bar's coin, live and call
        // controls and the bottom bar are all reached through it.
        binding = (ActivityMainBinding) viewBaseBinding;
        navHeader = mNavigationView.getHeaderView(0);
        navHeaderTitle = navHeader.findViewById(R.id.nav_header_title);
        navHeaderEmail = navHeader.findViewById(R.id.nav_header_subtitle);
        navHeaderProfile = navHeader.findViewById(R.id.nav_header_icon);
        homeRecycleviewListCelebList = findViewById(R.id.home_recycleviewList_celebList);

        // A Handler created without a looper binds to the current thread's looper, so the runnable
        // posted by loadHomeFragment runs only after initUi returns, by which time the pager has
        // its adapter and tabs.
        mHandler = new Handler();
        setUpNavigationView();

        // Statics may still hold the last page of an earlier instance; resetting them before
        // loadHomeFragment(1) makes the first page home.
        navItemIndex = 1;
        CURRENT_TAG = TAG_HOME;
        loadHomeFragment(1);

        // setUpBottomView must come before createTabIcons: tabs are created from the pager's
        // adapter, and createTabIcons loops over however many tabs exist at that moment.
        setUpBottomView();
        createTabIcons();
        // The followed celebrities' strip; with none followed, the list to pick from opens.
        setCelebDataOnRecyclerView();

        // The drawer's coin counter lives in a menu item's action view; any failure finding or
        // filling it is printed and skipped so the screen still opens.
        try {
            TextView view = mNavigationView.getMenu().findItem(R.id.nav_account_balance)
                    .getActionView().findViewById(R.id.nav_total_coin);
            view.setText(String.format("%s", MySharedPreference.getInstance().getIntData("WALLET_BALANCE")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shows the last stored balance at once; updateWallet in onResume replaces it with a fresh
        // value.
        binding.appBarMain.iconCoinText.setText(String.format("%s", MySharedPreference.getInstance().getIntData("WALLET_BALANCE")));
        binding.appBarMain.iconCoin.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, AccountBalanceActivity.class));
        });

        // Opens the live screen only when every permission is already granted; otherwise the
        // permission request starts and the user has to tap again afterwards.
        binding.appBarMain.rlGoLive.setOnClickListener(view -> {
            if (isAllPermissionGranted(REQUESTED_PERMISSIONS)) {
                startActivity(new Intent(MainActivity.this, GoLiveActivity.class)
                        .putExtra("CALL_TYPE", "GoLive"));
            }
        });

        // Same permission gate as go-live, but opens the conference-call screen with a different
        // CALL_TYPE extra.
        binding.appBarMain.rlConCall.setOnClickListener(view -> {
            if (isAllPermissionGranted(REQUESTED_PERMISSIONS))
                startActivity(new Intent(this, ConCallActivity.class)
                        .putExtra("CALL_TYPE", "ConCall"));
        });

        // The create-post button is offered only to the CELEBRITY role from the login model;
        // updateFabVisibility later hides or shows it per page.
        if (DataConstants.getInstance().getLoginResponseModel().userData.role.equalsIgnoreCase("CELEBRITY")) {
            binding.appBarMain.contentmain.fabCreatePost.setVisibility(View.VISIBLE);
            binding.appBarMain.contentmain.fabCreatePost.setOnClickListener(view -> {
                startActivity(new Intent(MainActivity.this, CameraActivity.class));
            });
        } else {
            binding.appBarMain.contentmain.fabCreatePost.setVisibility(View.GONE);
        }

        // Loads the celebrity picture from the login model into the app bar, showing the launcher
        // icon until it arrives.
        Glide.with(this)
                .load(DataConstants.getInstance().getLoginResponseModel().celebInfo.profileimage)
                .placeholder(ContextCompat.getDrawable(this, R.mipmap.ic_launcher_round))
                .into(binding.appBarMain.imgCeleb);

        // Both sign-up dialogs open together; showFirstTimeLoginDialog clears SIGN_UP, so neither
        // appears on later starts. The welcome dialog is shown second and so sits above the
        // first-time one.
        if (MySharedPreference.getInstance().getBooleanData("SIGN_UP")) {
            showFirstTimeLoginDialog();
            popup_welcome = new Dialog(MainActivity.this);
            showWelcomePopup(binding.getRoot());
        }
        // Sends the stored Firebase messaging token to the server under flag 340, without the
        // loader that the other requests ask for.
        ApiConstants.API_INTERFACE.updateFcmToken(RequestGenerator.getFcmTokenObject(MySharedPreference.getInstance().getStringData("FIREBASE_TOKEN"))).enqueue(new ApiCallBack<>(MainActivity.this, MainActivity.this, 340, false));

    }

    /**
     * Requires popup_welcome to be created first; plays the bundled welcome video and closes the
     * dialog either on the close icon or when the video finishes.
     */
    public void showWelcomePopup(View v) {
        popup_welcome.setContentView(R.layout.activity_pop_up_welcome);
        ImageView imgClose = popup_welcome.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_welcome.dismiss();
            }
        });
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        popup_welcome.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup_welcome.getWindow().setWindowAnimations(R.style.PopupAnim);
        VideoView videoView = popup_welcome.findViewById(R.id.video_popup);
        // Welcome video, addressed by its raw resource id
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.welcome));
        videoView.start();
        popup_welcome.show();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                popup_welcome.dismiss();
            }
        });
    }

    /**
     * Asks for all REQUESTED_PERMISSIONS through Dexter; when Android would show a rationale, the
     * request continues at once without one. Nothing is launched from the result, because the
     * button that asked has already returned.
     */
    private void checkAllPermission() {
        Dexter.withContext(this)
                .withPermissions(REQUESTED_PERMISSIONS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        multiplePermissionsReport.areAllPermissionsGranted();
                        multiplePermissionsReport.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Returns false at the first permission not yet granted, after starting the request; a null or
     * empty array counts as all granted and returns true.
     */
    public boolean isAllPermissionGranted(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    checkAllPermission();
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Fills the drawer header from preferences on each resume; only the placeholder differs by
     * role, launcher icon for celebrities and profile icon for others.
     */
    private void loadNavHeader() {
        String user_name = MySharedPreference.getInstance().getStringData("USER_NAME");
        String user_email = MySharedPreference.getInstance().getStringData("USER_EMAIL");
        navHeaderTitle.setText(user_name);
        navHeaderEmail.setText(user_email);

        if (MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {
            Glide.with(this)
                    .load(MySharedPreference.getInstance().getStringData("USER_PIC"))
                    .placeholder(ContextCompat.getDrawable(this, R.mipmap.ic_launcher_round))
                    .into(navHeaderProfile);
        } else {
            Glide.with(this)
                    .load(MySharedPreference.getInstance().getStringData("USER_PIC"))
                    .placeholder(ContextCompat.getDrawable(this, R.drawable.ic_profile))
                    .into(navHeaderProfile);
        }

        // Tapping anywhere on the header opens the profile screen.
        navHeader.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, ProfileActivity.class));
        });
    }

    /**
     * Requests the followed-celebrity list; the reply arrives in getApiResponse under flag 321.
     */
    private void setCelebDataOnRecyclerView() {
        ApiConstants.API_INTERFACE.getfollowedArtistList().enqueue(new ApiCallBack<>(this, this, 321, true));
    }

    /**
     * Single reply handler for every request this screen makes: the flag picks the branch, and a
     * reply counts as success only when status is 1.
     */
    @Override
    public void getApiResponse(Object model, int flag) {
        if (flag == 321) {
            BaseResponseModel responceModel = (BaseResponseModel) model;
            if (responceModel.status == 1) {
                // The data is copied into a new list through a raw Collection cast, so its
                // elements are taken to be CeleblistResponseModel items.
                ArrayList<CeleblistResponseModel> listCeleb = new ArrayList<>((Collection) responceModel.data);
                // With followed celebrities, a fresh horizontal adapter replaces the strip; with
                // none, the full list screen opens and the receiver waits for an
                // "updateArtistList" broadcast to fetch the list again.
                if (listCeleb.size() > 0) {
                    mcelebArrayList = new ArrayList<>();
                    mcelebArrayList.addAll(listCeleb);
                    homeRecycleviewListCelebList.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    mCelebListAdapter = new CelebListViewAdapter(MainActivity.this, mcelebArrayList);
                    homeRecycleviewListCelebList.setAdapter(mCelebListAdapter);
                    mCelebListAdapter.notifyDataSetChanged();
                } else if (listCeleb.size() == 0) {
                    startActivity(new Intent(MainActivity.this, CelebListActivity.class));
                    LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
                            mMessageReceiver, new IntentFilter("updateArtistList"));
                }
            } else
                showToast(responceModel.errorMsg);

        } else if (flag == 404) {
            BaseResponseModel responceModel = (BaseResponseModel) model;
            if (responceModel.status == 1) {
                sendOTP.setVisibility(View.GONE);
                dialog_back.setVisibility(View.VISIBLE);
                verifyOTP.setVisibility(View.VISIBLE);
            }

        } else if (flag == 405) {
            BaseResponseModel responceModel = (BaseResponseModel) model;
            if (responceModel.status == 1) {
                MySharedPreference.getInstance().setBooleanData("USER_VERIFIED", true);
                Utils.showToast(MainActivity.this, getString(R.string.verification_successfully));
                mBottomSheetDialog.dismiss();

            }
        }
    }

    @Override
    public void getApiError(Throwable throwable, int flag) {
        showToast(throwable.getMessage());
    }

    /**
     * Any earlier instance is dismissed first so only one is on screen. The dialog is full width,
     * pinned to the top and closes on an outside touch or a tap on its main layout. SIGN_UP is
     * cleared as soon as it shows.
     */
    private void showFirstTimeLoginDialog() {
        if (firstTimeLoginDialog != null) {
            firstTimeLoginDialog.dismiss();
        }

        firstTimeLoginDialog = new Dialog(this);
        firstTimeLoginDialog.setContentView(R.layout.dialog_first_time_login);

        firstTimeLoginDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firstTimeLoginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        firstTimeLoginDialog.getWindow().setGravity(Gravity.TOP);
        firstTimeLoginDialog.setCanceledOnTouchOutside(true);
        firstTimeLoginDialog.show();

        MySharedPreference.getInstance().setBooleanData("SIGN_UP", false);

        LinearLayout ll_first_login_main = firstTimeLoginDialog.findViewById(R.id.ll_first_login_main);
        ImageView iv_first_time_login = firstTimeLoginDialog.findViewById(R.id.iv_first_time_login);
        // override sets the target width and height in pixels that Glide decodes the drawable to.
        Glide.with(mContext)
                .load(ContextCompat.getDrawable(mContext, R.drawable.rounded_first_login))
                .override(1080, 600).into(iv_first_time_login);

        ImageView img_coin = firstTimeLoginDialog.findViewById(R.id.img_coin);
        Glide.with(mContext)
                .load(ContextCompat.getDrawable(mContext, R.drawable.ic_coin))
                .override(100, 100).into(img_coin);

        ll_first_login_main.setOnClickListener(view -> firstTimeLoginDialog.dismiss());
    }

    /**
     * Delegates to BaseActivity; the celebrity strip's adapter calls it to load each thumbnail.
     */
    @Override
    protected void loadImage(ImageView imageView, String imageUrl) {
        super.loadImage(imageView, imageUrl);
    }

    /**
     * Parallel to tabLabels and to the fragment order in setupViewPager: tab position i takes icon
     * i and label i, so each array needs an entry for every tab.
     */
    private int[] tabIcons = {
            R.drawable.ic_menu_home_n,
            R.drawable.ic_menu_video_call_n,
            R.drawable.ic_menu_celebyte_n,
            R.drawable.ic_menu_challenge,
            R.drawable.ic_menu_directline_n,
            R.drawable.ic_menu_videos_n,
            R.drawable.ic_cought_on_cam,
            R.drawable.ic_menu_pdf,
            R.drawable.ic_menu_photos_n
    };

    private int[] tabLabels = {
            R.string.menu_home,
            R.string.menu_video_call,
            R.string.menu_celebyte,
            R.string.menu_freevideos,
            R.string.menu_directline,
            R.string.menu_premiumvideos,
            R.string.menu_caughtoncamera,
            R.string.pdf,
            R.string.menu_photos
    };

    /**
     * Replaces each tab's default view with the bottom_tab layout, filled with the label and icon
     * at the tab's position.
     */
    private void createTabIcons() {
        for (int i = 0; i < binding.appBarMain.contentmain.bottomBar.tabsBottom.getTabCount(); i++) {
            LinearLayout tab = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_tab, null);

            TextView label = tab.findViewById(R.id.nav_tab_text);
            ImageView icon = tab.findViewById(R.id.nav_tab_icon);
            label.setText(getResources().getString(tabLabels[i]));
            icon.setImageResource(tabIcons[i]);
            binding.appBarMain.contentmain.bottomBar.tabsBottom.getTabAt(i).setCustomView(tab);
        }

    }

    /**
     * Tab position p sets navItemIndex to p + 1 and loads that index, for example tab 2 gives
     * index 3, the Celebyte page, which loadHomeFragment shows as pager position 2. Reselecting a
     * tab does nothing.
     */
    private void setUpBottomView() {
        binding.appBarMain.contentmain.bottomBar.tabsBottom.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
        binding.appBarMain.contentmain.bottomBar.tabsBottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        navItemIndex = 1;
                        loadHomeFragment(1);
                        break;
                    case 1:
                        navItemIndex = 2;
                        loadHomeFragment(2);
                        break;
                    case 2:
                        navItemIndex = 3;
                        loadHomeFragment(3);
                        break;
                    case 3:
                        navItemIndex = 4;
                        loadHomeFragment(4);
                        break;
                    case 4:
                        navItemIndex = 5;
                        loadHomeFragment(5);
                        break;
                    case 5:
                        navItemIndex = 6;
                        loadHomeFragment(6);
                        break;
                    case 6:
                        navItemIndex = 7;
                        loadHomeFragment(7);
                        break;
                    case 7:
                        navItemIndex = 8;
                        loadHomeFragment(8);
                        break;
                    case 8:
                        navItemIndex = 9;
                        loadHomeFragment(9);
                        break;
                    case 9:
                        navItemIndex = 10;
                        loadHomeFragment(10);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The order of addFragment calls fixes the pager positions 0 to 8 that loadHomeFragment
     * reaches with index - 1. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page
     * reach the resumed state.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        viewPagerAdapter.addFragment(new HomeNewsFeedFragment(), getString(R.string.menu_home));
        viewPagerAdapter.addFragment(new VideoCallFragment(), getString(R.string.menu_video_call));
        viewPagerAdapter.addFragment(new CelebByteFragment(), getString(R.string.menu_celebyte));
        viewPagerAdapter.addFragment(new ChallengesFragment(), getString(R.string.menu_freevideos));
        viewPagerAdapter.addFragment(new DirectLineFragment(), getString(R.string.menu_directline));
        viewPagerAdapter.addFragment(new PremiumVideosFragment(), getString(R.string.menu_premiumvideos));
        viewPagerAdapter.addFragment(new CaughtOnCamFragment(), getString(R.string.menu_caughtoncamera));
        viewPagerAdapter.addFragment(new PdfFragment(), getString(R.string.pdf));
        viewPagerAdapter.addFragment(new PhotosFragment(), getString(R.string.menu_photos));
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Maps each drawer item to the index scheme loadHomeFragment uses; any unlisted item falls
     * back to home (1).
     */
    private void setUpNavigationView() {
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            // This method will trigger on item Click of navigation menu
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                //Check to see which item was being clicked and perform appropriate action
                switch (menuItem.getItemId()) {

                    case R.id.nav_home:
                        navItemIndex = 1;
                        break;
                    case R.id.nav_video_call:
                        navItemIndex = 2;
                        break;
                    case R.id.nav_celebyte:
                        navItemIndex = 3;
                        break;
                    case R.id.nav_freevideos:
                        navItemIndex = 4;
                        break;
                    case R.id.nav_directline:
                        navItemIndex = 5;
                        break;
                    case R.id.nav_premiumvideos:
                        navItemIndex = 6;
                        break;
                    case R.id.nav_caughtoncamera:
                        navItemIndex = 7;
                        break;
                    case R.id.nav_pdf:
                        navItemIndex = 8;
                        break;
                    case R.id.nav_photos:
                        navItemIndex = 9;
                        break;
                    case R.id.nav_account_balance:
                        navItemIndex = 0;
                        break;
                    case R.id.nav_setting:
                        navItemIndex = 10;
                        break;
                    case R.id.nav_logout:
                        navItemIndex = 11;
                        break;
                    default:
                        navItemIndex = 1;
                }
                //Checking if the item is in checked state or not, if not make it in checked state
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                menuItem.setChecked(true);
                // The chosen index is passed on, so drawer choices and tab choices end in the same
                // page-switch code.
                loadHomeFragment(navItemIndex);
                return true;
            }
        });

        // Links the toolbar's menu button to the drawer; syncState draws the icon to match whether
        // the drawer is currently open.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mMainDarwer, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerClosed(View drawerView) {
                // Code here will execute once drawer is closed
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Code here will execute once drawer is opened
                super.onDrawerOpened(drawerView);
            }
        };

        //Setting the actionbarToggle to draw on the navigation NavigationOnClick
        mMainDarwer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();


    }

    /**
     * Returns early, only closing the drawer, when the fragment manager holds a fragment tagged
     * CURRENT_TAG. Otherwise the switch is posted to mHandler, so the drawer closes and the
     * options menu is invalidated before the page changes.
     */
    public void loadHomeFragment(int index) {
        if (getSupportFragmentManager().findFragmentByTag(CURRENT_TAG) != null) {
            mMainDarwer.closeDrawers();
            return;
        }
        Runnable mPendingRunnable = () -> {
            // The page is chosen from the index argument, while the checked menu item is read from
            // navItemIndex when the runnable runs.
            switch (index) {
                // Index 2 selects pager position 1, the video-call page; each page case sets pager
                // position index - 1 in the same way.
                case 2:
                    CURRENT_TAG = TAG_VIDEO_CALL;
                    toolbar.setTitle(getString(R.string.menu_video_call));
                    mNavigationView.getMenu().getItem(navItemIndex).setChecked(true);
                    viewPager.setCurrentItem(index - 1);
                    updateFabVisibility(false);
                    break;
                case 3:
                    CURRENT_TAG = TAG_CELEBYTE;
                    toolbar.setTitle(getString(R.string.menu_celebyte));
                    mNavigationView.getMenu().getItem(navItemIndex).setChecked(true);
                    viewPager.setCurrentItem(index - 1);
                    updateFabVisibility(false);
                    break;
                case 4:
                    CURRENT_TAG = TAG_FREEVIDEOS;
                    toolbar.setTitle(getString(R.string.menu_freevideos));
                    mNavigationView.getMenu().getItem(navItemIndex).setChecked(true);
                    viewPager.setCurrentItem(index - 1);
                    updateFabVisibility(true);
                    break;
                case 5:
                    CURRENT_TAG = TAG_DIRECTLINE;
                    toolbar.setTitle(getString(R.string.menu_directline));
                    mNavigationView.getMenu().getItem(navItemIndex).setChecked(true);
                    viewPager.setCurrentItem(index - 1);
                    updateFabVisibility(false);
                    break;
                case 6:
                    CURRENT_TAG = TAG_PREMIUMVIDEOS;
                    toolbar.setTitle(getString(R.string.menu_premiumvideos));
                    mNavigationView.getMenu().getItem(navItemIndex).setChecked(true);
                    viewPager.setCurrentItem(index - 1);
                    updateFabVisibility(true);
                    break;
                case 7:
                    CURRENT_TAG = TAG_CAUGHTONCAMERA;
                    toolbar.setTitle(getString(R.string.menu_caughtoncamera));
                    mNavigationView.getMenu().getItem(navItemIndex).setChecked(true);
                    viewPager.setCurrentItem(index - 1);
                    updateFabVisibility(true);
                    break;
                case 8:
                    CURRENT_TAG = TAG_PDF;
                    toolbar.setTitle(getString(R.string.pdf));
                    mNavigationView.getMenu().getItem(navItemIndex).setChecked(true);
                    viewPager.setCurrentItem(index - 1);
                    updateFabVisibility(false);
                    break;
                case 9:
                    CURRENT_TAG = TAG_PHOTOS;
                    toolbar.setTitle(getString(R.string.menu_photos));
                    mNavigationView.getMenu().getItem(navItemIndex).setChecked(true);
                    viewPager.setCurrentItem(index - 1);
                    updateFabVisibility(true);
                    break;
                // Account balance opens as a separate screen; CURRENT_TAG and the current page
                // stay as they were.
                case 0:
                    mNavigationView.getMenu().getItem(navItemIndex).setChecked(true);
                    Intent goAccountBalanceIntent = new Intent(this, AccountBalanceActivity.class);
                    startActivity(goAccountBalanceIntent);
                    mMainDarwer.closeDrawers();
                    break;

                case 10:
                    mNavigationView.getMenu().getItem(navItemIndex).setChecked(true);
                    Intent settingIntent = new Intent(this, SettingActivity.class);
                    startActivity(settingIntent);
                    mMainDarwer.closeDrawers();
                    break;

                // Logout only asks for confirmation here; flag 100 leads to onPositiveClick, which
                // performs the logout.
                case 11:
                    mNavigationView.getMenu().getItem(navItemIndex).setChecked(true);
                    new ConfirmDialog(this,
                            getStringFromResource(R.string.logout_msg),
                            getString(R.string.cancel), getString(R.string.logout),
                            this,
                            100)
                            .show();
                    mMainDarwer.closeDrawers();
                    break;
                // Index 1 and any index without a case load the home page at pager position 0.
                case 1:
                default:
                    CURRENT_TAG = TAG_HOME;
                    toolbar.setTitle(getString(R.string.menu_home));
                    mNavigationView.getMenu().getItem(navItemIndex).setChecked(true);
                    viewPager.setCurrentItem(0);
                    updateFabVisibility(true);
                    break;

            }
        };

        mHandler.post(mPendingRunnable);

        mMainDarwer.closeDrawers();
        invalidateOptionsMenu();
    }

    /**
     * Users whose stored role is not CELEBRITY never get the button, whatever the page asks for;
     * celebrities get it on the pages that pass true.
     */
    private void updateFabVisibility(Boolean fabVisible) {
        if (MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {
            if (fabVisible) {
                binding.appBarMain.contentmain.fabCreatePost.setVisibility(View.VISIBLE);
            } else {
                binding.appBarMain.contentmain.fabCreatePost.setVisibility(View.GONE);
            }
        } else {
            binding.appBarMain.contentmain.fabCreatePost.setVisibility(View.GONE);
        }
    }

    /**
     * Back first closes an open drawer, then returns from any other page to home, and only from
     * home falls through to the default handling.
     */
    @Override
    public void onBackPressed() {
        if (mMainDarwer.isDrawerOpen(GravityCompat.START)) {
            mMainDarwer.closeDrawers();
            return;
        }
        if (shouldLoadHomeFragOnBackPress) {
            if (navItemIndex != 1) {
                // CURRENT_TAG is only ever assigned these constants, so the reference comparison
                // matches when the home page is current.
                if (CURRENT_TAG != TAG_HOME) {
                    navItemIndex = 1;
                    CURRENT_TAG = TAG_HOME;
                    loadHomeFragment(1);
                    return;
                }
            }
        }

        super.onBackPressed();
    }

    //========================= Broadcast receiver ==================================

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the strip, then unregisters, so each registration handles one
            // "updateArtistList" broadcast.
            setCelebDataOnRecyclerView();
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mMessageReceiver);
        }
    };


    //============================ View pager ======================================

    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: position i holds a fragment and its title, both added together by
         * addFragment.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public ViewPagerAdapter(FragmentManager fm, int behaviour) {
            super(fm, behaviour);
        }

        /**
         * Returns the instance made in setupViewPager; FragmentPagerAdapter asks for it only when
         * no fragment for that position is already in the manager.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


//============================ Celeb List Recycle view adapter ======================================

    private class CelebListViewAdapter extends RecyclerView.Adapter<CelebListViewAdapter.CelebListViewViewHolder> {

        private Context mContext;
        private ArrayList<CeleblistResponseModel> mArrayList;

        public CelebListViewAdapter(Context mContext, ArrayList<CeleblistResponseModel> mArrayList) {
            this.mContext = mContext;
            this.mArrayList = mArrayList;

        }

        /**
         * Holds the name and thumbnail views of one item_celeblist row, looked up once per row.
         */
        public class CelebListViewViewHolder extends RecyclerView.ViewHolder {

            TextView tv_celebname;
            ImageView iv_celebmage;

            public CelebListViewViewHolder(View itemView) {
                super(itemView);
                tv_celebname = itemView.findViewById(R.id.celeb_name);
                iv_celebmage = itemView.findViewById(R.id.celeb_thumb);
            }
        }

        @Override
        public CelebListViewViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
            View mItemView = mInflater.inflate(R.layout.item_celeblist, viewGroup, false);
            return new CelebListViewViewHolder(mItemView);
        }


        /**
         * The label is the first whitespace-separated word of the name, for example "Ann Lee"
         * shows "Ann"; a name starting with whitespace yields an empty first word. The thumbnail
         * address is the profile value appended to a fixed media base.
         */
        @Override
        public void onBindViewHolder(@NonNull final CelebListViewViewHolder holder, final int position) {
            final CeleblistResponseModel current = mArrayList.get(position);

            String[] firstWord = current.name.split("\\s+");
            holder.tv_celebname.setText(firstWord[0]);
            loadImage(holder.iv_celebmage, "https://media.example/" + current.profile);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On the Celebyte page the tap shows this celebrity's celebytes in place;
                    // instantiateItem returns the fragment the adapter already holds for the
                    // current position.
                    if (CURRENT_TAG == TAG_CELEBYTE) {
                        CelebByteFragment fragment = (CelebByteFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                        fragment.setCelebDataOnRecyclerView(current.id);
                    } else {
                        Intent goCelebDetails = new Intent(MainActivity.this, CelebDetailsActivity.class);
                        goCelebDetails.putExtra("Celeb_details", current);
                        startActivity(goCelebDetails);
                        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
                                mMessageReceiver, new IntentFilter("updateArtistList"));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }
    }

    //=========================== Wallet update ========================================
    @Override
    protected void onResume() {
        // Wallet is refreshed on every resume. For subscribers each resume also starts a new
        // live-status polling timer, which onPause cancels.
        super.onResume();
        // The drawer header is filled here, so it follows a change made on the profile screen.
        loadNavHeader();
        // Fetches the balance on every resume, updating both the stored value and the visible
        // counters.
        updateWallet();
        // Only subscribers poll the live status; the role is read from the login model, not from
        // preferences.
        if (DataConstants.getInstance().getLoginResponseModel().userData.role.equalsIgnoreCase("SUBSCRIBER")) {
            updateGoLiveStatus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops the polling task; the next resume creates a new Timer, since a
        // cancelled Timer can't be scheduled again.
        if (liveStatusTimer != null) {
            liveStatusTimer.cancel();
        }
    }

    /**
     * Stores the fetched balance first, then writes it to the app-bar counter and, inside a try
     * that prints any failure, to the drawer's counter.
     */
    public void updateWallet() {
        new WalletCoinBalance(this, responce -> {
            MySharedPreference.getInstance().setIntData("WALLET_BALANCE", responce);
            coin_text.setText(String.valueOf(responce));
            try {
                TextView view = mNavigationView.getMenu().findItem(R.id.nav_account_balance)
                        .getActionView().findViewById(R.id.nav_total_coin);
                view.setText(String.format("%s", MySharedPreference.getInstance().getIntData("WALLET_BALANCE")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).execute();
    }

    /**
     * Polls on a Timer thread with no initial delay until onPause. The response turns the go-live
     * button into its online or offline style.
     */
    private void updateGoLiveStatus() {
        // Each call replaces the field with a new Timer, which is the one onPause cancels.
        liveStatusTimer = new Timer();
        TimerTask liveStatusTask = new TimerTask() {
            @Override
            public void run() {
                // True gives the online style (dark text, online background, "live now" text,
                // blinking image shown); false gives the plain style with the blink hidden.
                new GoLiveUpdate(MainActivity.this, responce -> {
                    if (responce) {
                        binding.appBarMain.tvLive.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
                        binding.appBarMain.rlGoLive.setBackground(ContextCompat.getDrawable(mContext, R.drawable.live_bg_online));
                        binding.appBarMain.tvLive.setText(getString(R.string.live_now));
                        binding.appBarMain.imgLiveBlink.setVisibility(View.VISIBLE);
                    } else {
                        binding.appBarMain.tvLive.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        binding.appBarMain.rlGoLive.setBackground(ContextCompat.getDrawable(mContext, R.drawable.live_bg));
                        binding.appBarMain.tvLive.setText(getString(R.string.live));
                        binding.appBarMain.imgLiveBlink.setVisibility(View.GONE);
                    }

                }).execute();
            }
        };

        // Polls the live status every 30 seconds
        liveStatusTimer.scheduleAtFixedRate(liveStatusTask, 0, 1000 * 30);


    }

    /**
     * Flag 100 is the logout confirmation: all preferences are cleared, the login screen opens,
     * and finishAffinity closes this task's activities so back can't return here.
     */
    @Override
    public void onPositiveClick(int flag) {
        if (flag == 100) {
            MySharedPreference.getInstance().clearSharedPrefs();
            startActivity(new Intent(MainActivity.this, SocialLoginActivity.class));
            finishAffinity();
        }
    }

    /**
     * Cancelling the logout needs no action here.
     */
    @Override
    public void onNegativeClick(int flag) {
    }
}
