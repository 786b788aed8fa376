/*
 * Runs a live video room that combines an Agora RTC session with a Socket.IO chat channel and a
 * sticker panel that charges for gifts. onCreate builds the views, reads the GoLiveModel and the
 * client role from the launching intent, starts the local video for a broadcaster, connects the
 * socket and starts the session clock. The socket's "login" event then subscribes to the room
 * named "<id>_goLive". Text, emoticons, gifts and ask-me items all go out through attemptSend as
 * "new_message" emits, and incoming messages are split between the plain chat list and a sticker
 * list whose gift and ask-me entries are removed after a delay.
 */
package com.sg.tallero.goLive.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sg.tallero.R;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.activity.goLive.LiveSubscriberActivity;
import com.sg.tallero.activity.payment.PackagesActivity;
import com.sg.tallero.adapter.MessageAdapter;
import com.sg.tallero.adapter.StickersAdapter;
import com.sg.tallero.adapter.ViewPagerAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.baseClasses.WalletCoinBalance;
import com.sg.tallero.callbacks.StickerSelectionCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.goLive.GoLiveConstants;
import com.sg.tallero.goLive.fragments.FirstStickerFragment;
import com.sg.tallero.goLive.fragments.SecondStickerFragment;
import com.sg.tallero.goLive.stats.LocalStatsData;
import com.sg.tallero.goLive.stats.RemoteStatsData;
import com.sg.tallero.goLive.stats.StatsData;
import com.sg.tallero.goLive.ui.VideoGridContainer;
import com.sg.tallero.models.GoLiveChatModel;
import com.sg.tallero.models.GoLiveListModel;
import com.sg.tallero.models.GoLiveModel;
import com.sg.tallero.models.Message;
import com.sg.tallero.models.StickersModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.Utils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes RTC engine events through the handler overrides of RtcBaseActivity, REST results through
 * getApiResponse and getApiError, and sticker taps through onStickerClick. The socket listeners
 * that change lists or views post their work with runOnUiThread first, so the message lists and
 * adapters are only changed on the UI thread.
 */
public class LiveActivity extends RtcBaseActivity implements ApiResponseErrorCallback,
        StickerSelectionCallback {
    private static final String TAG = "LiveActivity";
    private static final int TYPING_TIMER_LENGTH = 600;

    /**
     * Encoder size chosen in initData from the configured index; onLocalVideoStats reports this
     * configured size as the local width and height, not a measured one.
     */
    private VideoEncoderConfiguration.VideoDimensions mVideoDimension;

    private ImageView mMuteVideoBtn;
    private ImageView mMuteAudioBtn;
    private VideoGridContainer mVideoGridContainer;
    /**
     * True only when the intent's "key_client_role" equals CLIENT_ROLE_BROADCASTER; when the extra
     * is absent the role defaults to audience, so this stays false.
     */
    private boolean isBroadcaster = false;

    private Context mContext;
    private LinearLayout linAllStickers;
    private RelativeLayout linEmoticons, rlSubscriberAction;
    private LinearLayout llRightContainer;
    private RecyclerView rvMessagesView, rvStickerChatView, rvStickers;
    private RelativeLayout relTimer;
    private TextView tvStickerName;
    private TextView tvTimer;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.Adapter mStickerChatAdapter;
    /**
     * Shared buffer for whichever sticker category was requested last. It is emptied before each
     * emoticon or ask-me fetch and refilled by getApiResponse, so the grid shows one category at a
     * time.
     */
    private ArrayList<StickersModel.Sticker> stickersModels = new ArrayList<>();
    /**
     * Backs the main chat list: join and leave log lines built with type 1, and text or emoticon
     * messages built with type 0.
     */
    private List<Message> mMessages = new ArrayList<>();
    /**
     * Holds only gift ("icon") and "askMe" messages; dissapearStickers removes each entry after
     * its delay.
     */
    private List<Message> mStickerChatMessages = new ArrayList<>();
    private EditText mInputMessageView;
    private GoLiveModel goLiveModel;
    private GoLiveListModel selectedGoLiveListModel;
    private ProgressBar progressBar;
    /**
     * Follows the socket's connect and disconnect events; it starts true, so the first connect
     * event changes nothing.
     */
    private Boolean isConnected = true;
    /**
     * Elapsed session time shown by runTimer; it is seeded from goLiveModel.timer, so the clock
     * continues from the value the model carries instead of starting at zero.
     */
    private int seconds = 0;
    /**
     * Sticker set the panel is showing: "gift", "askme" or "emoticons". onStickerClick uses it to
     * decide whether a price check applies, and attemptSend maps it to the type sent on the wire.
     */
    private String category = "";
    /**
     * Indexed by tab position in createTabIcons, so its order must match the order in which
     * setupViewPager adds fragments (gifts, then emoticons), and it needs an entry for every tab.
     */
    private int[] tabLabels = new int[]{
            R.string.gifts,
            R.string.emoticons
    };

    /**
     * Set true by runTimer and false in onDestroy; while it is false the clock stops counting and
     * the pending timer runnables stop themselves.
     */
    boolean runningTimer;
    ViewPager vpPager;
    TabLayout tabLayout;
    /**
     * Queue of msgIds of gift stickers waiting to be removed. Each expiry removes the head, and
     * all gifts share one 5-second delay, so they leave in the order they arrived.
     */
    List<Integer> giftsRemovalList = new ArrayList<>();
    /**
     * Same queue for ask-me stickers, which all share an 8-second delay.
     */
    List<Integer> askMeRemovalList = new ArrayList<>();
    /**
     * Local counter, raised once per sticker message, so that each sticker entry has an id that
     * dissapearStickers can look up later.
     */
    int msgId = 0;

    private ViewPagerAdapter viewPagerAdapter;

    private Socket mSocket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initUI connects the socket and may start the broadcast; initData then fills
        // mVideoDimension, which the local stats callback reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room);

        initUI();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the display awake while the room is in the foreground; onPause clears the flag,
        // and leave clears it again on finish.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Nothing happens on join; remote video is attached when its first frame is decoded, in
     * onFirstRemoteVideoDecoded.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
    }

    private void initUI() {
        mContext = LiveActivity.this;

        TextView roomName = findViewById(R.id.live_room_name);
        roomName.setText(mContext.getString(R.string.app_name));
        roomName.setSelected(true);

        initUserIcon();

        // The code below reads goLiveModel._id and goLiveModel.timer without a null check, so the
        // launching intent must carry a "GoLiveModel" extra.
        goLiveModel = (GoLiveModel) getIntent().getSerializableExtra("GoLiveModel");

        int role = getIntent().getIntExtra(
                "key_client_role",
                io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
        isBroadcaster = (role == io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        llRightContainer = findViewById(R.id.ll_right_container);
        linAllStickers = findViewById(R.id.lin_all_stickers);
        linEmoticons = findViewById(R.id.lin_emoticons);
        rlSubscriberAction = findViewById(R.id.rl_subscriber_action);
        rvMessagesView = findViewById(R.id.rv_chats);
        rvStickerChatView = findViewById(R.id.rv_sticker_chat);
        rvStickers = findViewById(R.id.rv_stickers);
        relTimer = findViewById(R.id.rel_timer);
        tvTimer = findViewById(R.id.tv_timer);
        tvStickerName = findViewById(R.id.tv_sticker_name);
        progressBar = findViewById(R.id.progress_bar);

        mMuteVideoBtn = findViewById(R.id.live_btn_mute_video);
        // The video and audio buttons start activated for a broadcaster; onMuteAudioClicked only
        // acts while the video button is activated.
        mMuteVideoBtn.setActivated(isBroadcaster);
        mMuteAudioBtn = findViewById(R.id.live_btn_mute_audio);
        mMuteAudioBtn.setActivated(isBroadcaster);

        ImageView pushStreamBtn = findViewById(R.id.live_btn_push_stream);
        pushStreamBtn.setActivated(isBroadcaster);
        // Three layouts: a "ConCall" call type shows the push-stream button and leaves the other
        // containers as the layout defines them; a broadcaster gets the right-hand controls with
        // the push button hidden; an audience member gets the right-hand controls hidden. The last
        // two show the subscriber action bar.
        if (getIntent().getStringExtra("CALL_TYPE") != null && Objects.equals(getIntent().getStringExtra("CALL_TYPE"), "ConCall")) {
            pushStreamBtn.setVisibility(View.VISIBLE);
        } else if (isBroadcaster) {
            llRightContainer.setVisibility(View.VISIBLE);
            rlSubscriberAction.setVisibility(View.VISIBLE);
            pushStreamBtn.setVisibility(View.GONE);
        } else {
            llRightContainer.setVisibility(View.GONE);
            rlSubscriberAction.setVisibility(View.VISIBLE);
        }

        ImageView beautyBtn = findViewById(R.id.live_btn_beautification);
        beautyBtn.setActivated(isBroadcaster);
        // The beauty filter starts in the same state as its button (on for a broadcaster);
        // onBeautyClicked later toggles the button and the engine together.
        rtcEngine().setBeautyEffectOptions(beautyBtn.isActivated(), GoLiveConstants.DEFAULT_BEAUTY_OPTIONS);

        mVideoGridContainer = findViewById(R.id.live_video_grid_layout);
        mVideoGridContainer.setStatsManager(statsManager());

        // The engine gets its role before startBroadcast, which sets the broadcaster role again
        // and attaches the local preview under uid 0.
        rtcEngine().setClientRole(role);
        if (isBroadcaster) startBroadcast();
        // connectSocket also assigns mSocket itself; the value it returns is that same field.
        mSocket = connectSocket();
        mAdapter = new MessageAdapter(mContext, mMessages);
        rvMessagesView.setAdapter(mAdapter);

        mStickerChatAdapter = new MessageAdapter(mContext, mStickerChatMessages);
        rvStickerChatView.setAdapter(mStickerChatAdapter);

        mInputMessageView = findViewById(R.id.message_input);
        // Either the layout's custom send action id or IME_NULL (the Enter key on a hardware
        // keyboard) sends the typed text; returning true consumes the event so the editor does not
        // act on it further.
        mInputMessageView.setOnEditorActionListener((v, id, event) -> {
            if (id == R.id.send || id == EditorInfo.IME_NULL) {
                attemptSend(null, "");
                return true;
            }
            return false;
        });

        setupStickerTabs();
        seconds = goLiveModel.timer;
        runTimer();
    }

    private Socket connectSocket() {
        try {
            IO.Options opts = new IO.Options();
            // The stored auth token goes in the handshake query string as "token=<value>".
            opts.query = "token=" + MySharedPreference.getInstance().getStringData("AUTH_TOKEN");
            mSocket = IO.socket(getString(R.string.socket_url), opts);

            // Handlers are registered before connect() so that no early event is missed. The same
            // listener fields are passed to off() in onDestroy, which is why they are fields
            // rather than inline lambdas. The timeout event shares the connect-error handler.
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
            // "login" is what triggers the room subscription; see onLogin.
            mSocket.on("login", onLogin);
            mSocket.on("new_message", onNewMessage);
            mSocket.on("user_joined", onUserJoined);
            mSocket.on("user_left", onUserLeft);
            mSocket.on("session_closed", onSessionClosed);
            mSocket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Log.e("Socket Error", e.getMessage());
        }
        return mSocket;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the session timer's next tick stop it.
        runningTimer = false;
        // Disconnects, then detaches each listener by the same instance that was given to on(),
        // because off() removes a listener by matching that reference.
        mSocket.disconnect();

        mSocket.off(Socket.EVENT_CONNECT, onConnect);
        mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
        mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
        mSocket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        mSocket.off("login", onLogin);
        mSocket.off("new_message", onNewMessage);
        mSocket.off("user_joined", onUserJoined);
        mSocket.off("user_left", onUserLeft);
        mSocket.off("session_closed", onSessionClosed);
    }

    private void initUserIcon() {
        ImageView userIcon = findViewById(R.id.live_name_board_icon);

        // Loads the profile image from the login response's celebInfo, showing the round launcher
        // icon until it arrives.
        Glide.with(this).load(DataConstants.getInstance().getLoginResponseModel().celebInfo.profileimage)
                .placeholder(ContextCompat.getDrawable(this, R.mipmap.ic_launcher_round))
                .into(userIcon);
    }

    private void initData() {
        // The configured index must fall within GoLiveConstants.VIDEO_DIMENSIONS or this lookup
        // throws.
        mVideoDimension = GoLiveConstants.VIDEO_DIMENSIONS[config().getVideoDimenIndex()];
    }

    @Override
    protected void onGlobalLayoutCompleted() {
        // Stretches the top bar by the status-bar height and pads its content down by the same
        // amount, so the bar extends under the status bar while its contents stay below it. For
        // example, a measured height of 56px with a 24px status bar gives a height of 80px and a
        // top padding of 24px.
        RelativeLayout topLayout = findViewById(R.id.live_room_top_layout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
        params.height = mStatusBarHeight + topLayout.getMeasuredHeight();
        topLayout.setLayoutParams(params);
        topLayout.setPadding(0, mStatusBarHeight, 0, 0);
    }

    private void startBroadcast() {
        // uid 0 stands for the local user in both the RTC video helper and the grid; the audio
        // button is activated together with the broadcast.
        rtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        SurfaceView surface = prepareRtcVideo(0, true);
        mVideoGridContainer.addUserVideoSurface(0, surface, true);
        mMuteAudioBtn.setActivated(true);
    }

    private void stopBroadcast() {
        // Undoes startBroadcast step by step: audience role, local surface released, grid slot
        // removed, audio button deactivated.
        rtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
        removeRtcVideo(0, true);
        mVideoGridContainer.removeUserVideo(0, true);
        mMuteAudioBtn.setActivated(false);
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        // RTC callbacks arrive on the engine's thread, so changes to the grid are posted to the UI
        // thread.
        runOnUiThread(() -> removeRemoteUser(uid));
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                renderRemoteUser(uid);
            }
        });
    }

    /**
     * Creates a remote surface for the uid and places it in the grid as a non-local video;
     * removeRemoteUser reverses both steps.
     */
    private void renderRemoteUser(int uid) {
        SurfaceView surface = prepareRtcVideo(uid, false);
        mVideoGridContainer.addUserVideoSurface(uid, surface, false);
    }

    private void removeRemoteUser(int uid) {
        removeRtcVideo(uid, false);
        mVideoGridContainer.removeUserVideo(uid, false);
    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        // Every stats handler returns early when the overlay is disabled or no record exists for
        // the uid. The record for uid 0 is cast to LocalStatsData and other uids to
        // RemoteStatsData.
        if (!statsManager().isEnabled()) return;

        LocalStatsData data = (LocalStatsData) statsManager().getStatsData(0);
        if (data == null) return;

        data.setWidth(mVideoDimension.width);
        data.setHeight(mVideoDimension.height);
        data.setFramerate(stats.sentFrameRate);
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        if (!statsManager().isEnabled()) return;

        LocalStatsData data = (LocalStatsData) statsManager().getStatsData(0);
        if (data == null) return;

        data.setLastMileDelay(stats.lastmileDelay);
        data.setVideoSendBitrate(stats.txVideoKBitRate);
        data.setVideoRecvBitrate(stats.rxVideoKBitRate);
        data.setAudioSendBitrate(stats.txAudioKBitRate);
        data.setAudioRecvBitrate(stats.rxAudioKBitRate);
        data.setCpuApp(stats.cpuAppUsage);
        data.setCpuTotal(stats.cpuTotalUsage);
        data.setSendLoss(stats.txPacketLossRate);
        data.setRecvLoss(stats.rxPacketLossRate);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (!statsManager().isEnabled()) return;

        // Works for any uid, local or remote, so it uses the common StatsData type; the stats
        // manager turns the integer quality levels into labels.
        StatsData data = statsManager().getStatsData(uid);
        if (data == null) return;

        data.setSendQuality(statsManager().qualityToString(txQuality));
        data.setRecvQuality(statsManager().qualityToString(rxQuality));
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        if (!statsManager().isEnabled()) return;

        RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
        if (data == null) return;

        data.setWidth(stats.width);
        data.setHeight(stats.height);
        data.setFramerate(stats.rendererOutputFrameRate);
        data.setVideoDelay(stats.delay);
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        if (!statsManager().isEnabled()) return;

        RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
        if (data == null) return;

        data.setAudioNetDelay(stats.networkTransportDelay);
        data.setAudioNetJitter(stats.jitterBufferDelay);
        data.setAudioLoss(stats.audioLossRate);
        data.setAudioQuality(statsManager().qualityToString(stats.quality));
    }

    @Override
    public void finish() {
        // Besides closing the activity, this clears all stats records, sets RESULT_CANCELED and
        // calls leave, which clears the keep-screen flag and disconnects the socket.
        super.finish();
        statsManager().clearAllData();
        setResult(Activity.RESULT_CANCELED);
        leave();
    }

    @Override
    public void onBackPressed() {
        // Back only closes whichever sticker panel is open and restores the action bar; super is
        // never called, so Back does not leave the room, which is done through onLeaveClicked.
        if (linEmoticons.isShown()) {
            linEmoticons.setVisibility(View.GONE);
        }
        if (linAllStickers.isShown()) {
            linAllStickers.setVisibility(View.GONE);
        }
        rlSubscriberAction.setVisibility(View.VISIBLE);
    }

    public void onLeaveClicked(View view) {
        // A user whose role is "CELEBRITY" asks the server to close the room and stays on screen
        // until a "session_closed" event arrives, whose handler finishes the activity; any other
        // user just finishes.
        if (DataConstants.getInstance().getLoginResponseModel().userData.role.equalsIgnoreCase("CELEBRITY")) {
            leaveGoLiveRoom();
        } else {
            finish();
        }
    }

    private void leaveGoLiveRoom() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The room name follows the same "<id>_goLive" form used by subscribe and new_message.
            jsonObject.put("room", goLiveModel._id + "_goLive");
            jsonObject.put("action_for", "golive");
            jsonObject.put("action_id", goLiveModel._id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("gtz", "gtz leaveGoLiveRoom =" + jsonObject.toString());
        mSocket.emit("close_room", jsonObject);
    }

    public void onSwitchCameraClicked(View view) {
        rtcEngine().switchCamera();
    }

    public void onBeautyClicked(View view) {
        view.setActivated(!view.isActivated());
        rtcEngine().setBeautyEffectOptions(view.isActivated(), GoLiveConstants.DEFAULT_BEAUTY_OPTIONS);
    }

    public void onMoreClicked(View view) {
        if (isBroadcaster && goLiveModel != null) {
            Intent subscriberIntent = new Intent(this, LiveSubscriberActivity.class);
            subscriberIntent.putExtra("GoLiveId", goLiveModel._id);
            startActivity(subscriberIntent);
        }
    }

    public void onPushStreamClicked(View view) {
    }

    public void onMuteAudioClicked(View view) {
        // Only acts while the video button is activated. An activated audio button means the
        // microphone is live: tapping it calls muteLocalAudioStream(true) and then deactivates the
        // button, and the next tap unmutes and activates it again.
        if (!mMuteVideoBtn.isActivated()) return;
        rtcEngine().muteLocalAudioStream(view.isActivated());
        view.setActivated(!view.isActivated());
    }

    public void onMuteVideoClicked(View view) {
        // The video button also switches the role: an active button stops the broadcast (audience
        // role, preview removed), and an inactive one starts it.
        if (view.isActivated()) stopBroadcast();
        else startBroadcast();

        view.setActivated(!view.isActivated());
    }

    /**
     * The gift tab's taps come to onStickerClick, which checks a paid gift under this category.
     */
    public void onGiftBtnClick(View view) {
        // Opens the tabbed sticker pager without fetching anything; the stickersModels buffer is
        // left as it is.
        category = "gift";
        rlSubscriberAction.setVisibility(View.GONE);
        linAllStickers.setVisibility(View.VISIBLE);
    }

    public void onAskMeBtnClick(View view) {
        category = "askme";
        // Clearing first makes getIcons fetch, since it only requests when the buffer is empty.
        stickersModels.clear();
        getIcons("askme");
        linEmoticons.setVisibility(View.VISIBLE);
        linAllStickers.setVisibility(View.GONE);
        rlSubscriberAction.setVisibility(View.GONE);

    }

    public void onEmoticonBtnClick(View view) {
        rlSubscriberAction.setVisibility(View.GONE);
        // The category is set before the fetch so that getApiResponse, through updateAllSticker,
        // lays out the emoticon grid.
        category = "emoticons";
        getEmoticons();
    }

    public void onSendMessageClick(View view) {
        attemptSend(null, "");
    }

    private void getEmoticons() {
        stickersModels.clear();
        // The response returns to getApiResponse with flag 406.
        ApiConstants.API_INTERFACE.getEmoticons().
                enqueue(new ApiCallBack<StickersModel>(mContext, this,
                        406, true));
    }

    private void getIcons(String category) {
        // Fetches only when the buffer is empty and shows the progress bar, which the flag-407
        // branch of getApiResponse hides again.
        if (stickersModels.size() < 1) {
            progressBar.setVisibility(View.VISIBLE);
            ApiConstants.API_INTERFACE.getIcons(
                            DataConstants.getInstance().getLoginResponseModel().celebInfo.celebrityId
                            , category).
                    enqueue(new ApiCallBack<StickersModel>(mContext, this,
                            407, false));
        }
    }

    @Override
    public void getApiResponse(Object responseBody, int flag) {
        // The flag tells which request answered: 406 is the emoticon fetch and 407 the icon fetch.
        // Both append to the buffer and rebuild the grid for the current category field, and only
        // 407 hides the progress bar. A status other than 1 shows a retry toast.
        if (flag == 406) {
            BaseResponseModel<StickersModel> baseResponseModel = (BaseResponseModel<StickersModel>) responseBody;
            if (baseResponseModel.status == 1) {
                stickersModels.addAll(baseResponseModel.data.stickers);
                updateAllSticker(category);
            } else {
                Utils.showToast(getApplicationContext(), getString(R.string.please_try_again));
            }
        } else if (flag == 407) {
            progressBar.setVisibility(View.GONE);

            BaseResponseModel<StickersModel> baseResponseModel = (BaseResponseModel<StickersModel>) responseBody;
            if (baseResponseModel.status == 1) {
                stickersModels.addAll(baseResponseModel.data.stickers);
                updateAllSticker(category);
            } else {
                Utils.showToast(getApplicationContext(), getString(R.string.please_try_again));
            }
        }
    }

    private void updateAllSticker(String category) {
        // An empty result closes both panels and brings back the action bar. Otherwise the grid
        // has 3 columns for gifts, 4 for ask-me and 7 for anything else; for example, 15 emoticons
        // lay out as rows of 7, 7 and 1.
        if (stickersModels.size() > 0) {
            StickersAdapter adapter = new StickersAdapter(mContext, stickersModels, this, category);
            GridLayoutManager gridLayoutManager = null;
            if (category.equalsIgnoreCase("gift")) {
                gridLayoutManager = new GridLayoutManager(mContext, 3);
                tvStickerName.setText(R.string.gifts);
            } else if (category.equalsIgnoreCase("askme")) {
                gridLayoutManager = new GridLayoutManager(this, 4);
                tvStickerName.setText(R.string.ask_me);
            } else {
                gridLayoutManager = new GridLayoutManager(this, 7);
                tvStickerName.setText(R.string.emoticons);
            }

            rvStickers.setLayoutManager(gridLayoutManager);
            rvStickers.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            linEmoticons.setVisibility(View.VISIBLE);
            linAllStickers.setVisibility(View.GONE);
            rlSubscriberAction.setVisibility(View.GONE);
        } else {
            linEmoticons.setVisibility(View.GONE);
            linAllStickers.setVisibility(View.GONE);
            rlSubscriberAction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getApiError(Throwable t, int flag) {
        // Used for every failed request, whatever its flag; the toast appends the throwable's
        // message.
        Utils.showToast(getApplicationContext(), "Please try again! : " + t.getMessage());
    }

    /**
     * call-back functions for socket io
     */
    private Emitter.Listener onConnect = args -> runOnUiThread(() -> {
        // Only flips the flag back after a disconnect has cleared it.
        if (!isConnected) {
            isConnected = true;
        }
    });

    private Emitter.Listener onDisconnect = args -> runOnUiThread(() -> {
        Log.i(TAG, "diconnected");
        isConnected = false;

    });

    private Emitter.Listener onConnectError = args -> runOnUiThread(() -> {
        Log.e(TAG, "Error connecting");
        Toast.makeText(getApplicationContext(), R.string.error_connect,
                Toast.LENGTH_LONG).show();
    });

    private Emitter.Listener onLogin = args -> {
        // Runs on the socket thread without touching views: it logs the payload, then emits the
        // room subscription.
        Log.e("Return Object", String.valueOf((JSONObject) args[0]));

        joinGoLiveRoom();
    };

    private Emitter.Listener onNewMessage = args ->
            runOnUiThread(() -> {
                try {
                    JSONObject data = (JSONObject) args[0];
                    GoLiveChatModel goLiveChatModel = new Gson().fromJson(data.toString(), GoLiveChatModel.class);
                    // "icon" and "askMe" types go to the disappearing sticker list, and any other
                    // type goes to the main chat. When the sender id equals the stored USER_ID,
                    // the stored wallet balance is refreshed. Matching is case-insensitive.
                    if (goLiveChatModel.type.equalsIgnoreCase("icon") ||
                            goLiveChatModel.type.equalsIgnoreCase("askMe")) {
                        if (MySharedPreference.getInstance().getStringData("USER_ID").
                                equalsIgnoreCase(goLiveChatModel.userData.id))
                            updateWallet();
                        // Raised before use, so the first sticker gets id 1 and ids match their
                        // order in the removal queues.
                        msgId++;
                        addStickerChat(goLiveChatModel, goLiveChatModel.userData.name, goLiveChatModel.message, goLiveChatModel.type, msgId);
                    } else {
                        addMessage(goLiveChatModel, goLiveChatModel.userData.name, goLiveChatModel.message, goLiveChatModel.type);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            });

    private Emitter.Listener onUserJoined = args ->
            runOnUiThread(() -> {
                try {
                    JSONObject data = (JSONObject) args[0];
                    GoLiveChatModel goLiveChatModel = new Gson().fromJson(data.toString(), GoLiveChatModel.class);
                    String username = goLiveChatModel.userData.name;
                    int numUsers = goLiveChatModel.numUsers;
                    // Each join or leave adds a log line and then a participant-count line; any
                    // exception from a malformed payload is caught so the UI thread keeps running.
                    addLog(getResources().getString(R.string.message_user_joined, username));
                    addParticipantsLog(numUsers);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });

    private Emitter.Listener onUserLeft = args ->
            runOnUiThread(() -> {
                try {
                    JSONObject data = (JSONObject) args[0];
                    GoLiveChatModel goLiveChatModel = new Gson().fromJson(data.toString(), GoLiveChatModel.class);
                    String username = goLiveChatModel.userData.name;
                    int numUsers = goLiveChatModel.numUsers;
                    addLog(getResources().getString(R.string.message_user_left, username));
                    addParticipantsLog(numUsers);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });

    private Emitter.Listener onSessionClosed = args ->
            runOnUiThread(() -> {
                try {
                    JSONObject data = (JSONObject) args[0];
                    GoLiveChatModel goLiveChatModel = new Gson().fromJson(data.toString(), GoLiveChatModel.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The session ends whatever the payload parse did: toast, MainActivity brought
                // forward with CLEAR_TOP, then finish.
                Utils.showLongToast(getApplicationContext(), getString(R.string.go_live_session_ended));
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            });

    private void addLog(String message) {
        mMessages.add(new Message.Builder(1)
                .message(message).build());
        // The adapter is told about the single appended row rather than the whole list, then the
        // view scrolls to show it.
        mAdapter.notifyItemInserted(mMessages.size() - 1);
        scrollToBottom();
    }

    private void addParticipantsLog(int numUsers) {
        // The count is passed twice: once to choose the plural form and once as the format
        // argument, so 1 gives the singular text and 3 the plural one.
        addLog(getResources().getQuantityString(R.plurals.message_participants, numUsers, numUsers));
    }

    private void addMessage(GoLiveChatModel goLiveChatModel, String username, String message, String type) {
        // Ordinary chat entries use messageId 0; only sticker entries get the nonzero ids that the
        // removal queues look up.
        mMessages.add(new Message.Builder(0)
                .goLiveChatModel(goLiveChatModel)
                .username(username).message(message)
                .messageId(0).messageType(type).build());
        mAdapter.notifyItemInserted(mMessages.size() - 1);
        scrollToBottom();
    }

    private void addStickerChat(GoLiveChatModel goLiveChatModel, String username, String message, String type, int messageId) {
        mStickerChatMessages.add(new Message.Builder(0)
                .goLiveChatModel(goLiveChatModel)
                .username(username).message(message)
                .messageId(messageId).messageType(type).build());
        mStickerChatAdapter.notifyItemInserted(mStickerChatMessages.size() - 1);
        scrollToBottomStickerChat();
        // Gifts disappear after 5 seconds and ask-me items after 8 seconds; the id goes into the
        // matching queue before the timer starts so the timer can find it.
        if (goLiveChatModel.type.equalsIgnoreCase("icon")) {
            giftsRemovalList.add(messageId);
            dissapearStickers(5, type);
        } else if (goLiveChatModel.type.equalsIgnoreCase("askMe")) {
            askMeRemovalList.add(messageId);
            dissapearStickers(8, type);
        }
    }

    @Override
    public void onStickerClick(int Position, StickersModel.Sticker fragment) {
        // The price check applies only to gift and ask-me stickers with a price above 0, and the
        // "CELEBRITY" role skips it. If the cached WALLET_BALANCE is below the price (say 40
        // against 50), the packages screen opens and the room closes; otherwise the sticker is
        // sent and the panels close.
        if (category.equalsIgnoreCase("gift") || category.equalsIgnoreCase("askme")) {
            if (fragment.price > 0) {

                if ((MySharedPreference.getInstance().getIntData("WALLET_BALANCE") < fragment.price) &&
                        !(MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY"))) {
                    Utils.showLongToast(mContext, getString(R.string.token_balance_insufficient));
                    Intent subscriberIntent = new Intent(mContext, PackagesActivity.class);
                    startActivity(subscriberIntent);
                    finish();
                } else {
                    attemptSend(fragment, category);
                    linEmoticons.setVisibility(View.GONE);
                    linAllStickers.setVisibility(View.GONE);
                    rlSubscriberAction.setVisibility(View.VISIBLE);
                }
            } else {
                attemptSend(fragment, category);
                linEmoticons.setVisibility(View.GONE);
                linAllStickers.setVisibility(View.GONE);
                rlSubscriberAction.setVisibility(View.VISIBLE);
            }
        } else {
            attemptSend(fragment, category);
            linEmoticons.setVisibility(View.GONE);
            linAllStickers.setVisibility(View.GONE);
            rlSubscriberAction.setVisibility(View.VISIBLE);
        }
    }

    public void attemptSend(StickersModel.Sticker sticker, String stickerType) {
        // Nothing is sent while the socket is disconnected; nothing is queued, and typed text
        // stays in the input.
        if (!mSocket.connected()) return;
        String message = null;
        // A null sticker means a text message taken from the input. Empty or whitespace-only text
        // only refocuses the field; otherwise the field is cleared before the emit.
        if (sticker == null) {
            message = mInputMessageView.getText().toString().trim();
            if (TextUtils.isEmpty(message)) {
                mInputMessageView.requestFocus();
                return;
            }
            mInputMessageView.setText("");
        }

        // perform the sending message attempt.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("room", goLiveModel._id + "_goLive");
            jsonObject.put("parent", "golive");
            jsonObject.put("goliveid", goLiveModel._id);

            if (sticker != null) {
                // Maps the panel category to the wire type: emoticons to "emoticon", gift to
                // "icon", askme to "askMe", anything else to "sticker". onNewMessage relies on the
                // "icon" and "askMe" values to route incoming stickers.
                if (stickerType.equalsIgnoreCase("emoticons")) {
                    jsonObject.put("type", "emoticon");
                } else if (stickerType.equalsIgnoreCase("gift")) {
                    jsonObject.put("type", "icon");
                } else if (stickerType.equalsIgnoreCase("askme")) {
                    jsonObject.put("type", "askMe");
                } else {
                    jsonObject.put("type", "sticker");
                }
                // Sticker messages carry only the sticker id; the "message" field is set for text
                // messages only.
                jsonObject.put("type_id", sticker.id);
            } else {
                jsonObject.put("type", "text");
                jsonObject.put("message", message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("new_message", jsonObject);
        linAllStickers.setVisibility(View.GONE);
        linEmoticons.setVisibility(View.GONE);
        rlSubscriberAction.setVisibility(View.VISIBLE);
    }

    private void joinGoLiveRoom() {
        // The subscription payload is the plain room-name string, not a JSON object.
        mSocket.emit("subscribe", goLiveModel._id + "_goLive");
    }

    private void leave() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Called from finish; onDestroy disconnects again and also removes the listeners.
        mSocket.disconnect();
    }

    private void scrollToBottom() {
        // Brings the newest main-chat entry into view after each insert.
        rvMessagesView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    private void scrollToBottomStickerChat() {
        rvStickerChatView.scrollToPosition(mStickerChatAdapter.getItemCount() - 1);
    }

    /**
     * Use to update wallet coins
     */
    public void updateWallet() {
        // WalletCoinBalance runs asynchronously; its callback stores the coins under
        // "WALLET_BALANCE", the value onStickerClick compares against sticker prices.
        new WalletCoinBalance(LiveActivity.this, coins -> MySharedPreference.getInstance().setIntData("WALLET_BALANCE", coins)).execute();
    }

    private void runTimer() {
        runningTimer = true;
        relTimer.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Splits the count into h:mm:ss; for example, 3725 seconds gives 1 hour, 2 minutes
                // and 5 seconds, shown as "1:02:05".
                int hours = seconds / 3600;
                int minutes = (seconds % 3600) / 60;
                int secs = seconds % 60;
                String time = String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
                tvTimer.setText(time);
                // Each tick first shows the current value and then counts up. The runnable posts
                // itself again before checking the flag, so once runningTimer is false,
                // removeCallbacks drops that pending post and the loop stops.
                if (runningTimer) {
                    seconds++;
                }
                handler.postDelayed(this, 1000);
                if (!runningTimer) {
                    handler.removeCallbacks(this);
                }
            }
        }, 1000);
    }

    private void setupStickerTabs() {
        vpPager = findViewById(R.id.vpPager);

        tabLayout = findViewById(R.id.tab_layout);

        createTabIcons();
    }

    private void createTabIcons() {
        // The tabs are filled in once setupViewPager assigns the adapter, so the loop below finds
        // one tab per fragment.
        tabLayout.setupWithViewPager(vpPager);
        setupViewPager(vpPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            LinearLayout tabView = (LinearLayout) LayoutInflater.from(this).
                    inflate(R.layout.stickers_tab, null);
            TextView tabTextView = tabView.findViewById(R.id.stickers_tab_text);
            // Each tab gets an inflated custom view whose label comes from tabLabels at the same
            // index, shown in black.
            tabTextView.setText(getResources().getString(tabLabels[i]));
            tabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));

            tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // With this behavior only the visible sticker page reaches the resumed state; the others
        // stay started.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPagerAdapter.addFragment(new FirstStickerFragment(), getString(R.string.gifts));
        viewPagerAdapter.addFragment(new SecondStickerFragment(), getString(R.string.emoticons));
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Each call posts one delayed runnable that removes the head id of its type's queue from the
     * sticker list, pops that id and refreshes the whole list. Because every timer removes the
     * head rather than its own id, removal follows arrival order; for example, gifts with ids 3
     * and 4 arriving at 0 s and 1 s are removed at 5 s and 6 s.
     */
    private void dissapearStickers(int durationInSecs, String stickerType) {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stickerType.equalsIgnoreCase("icon")) {
                    for (int i = 0; i < mStickerChatMessages.size(); i++) {
                        if (mStickerChatMessages.get(i).getMessageId() == giftsRemovalList.get(0).intValue()) {
                            mStickerChatMessages.remove(i);
                            mStickerChatAdapter.notifyDataSetChanged();
                            giftsRemovalList.remove(0);
                            return;
                        }
                    }
                } else if (stickerType.equalsIgnoreCase("askMe")) {
                    for (int i = 0; i < mStickerChatMessages.size(); i++) {
                        if (mStickerChatMessages.get(i).getMessageId() == askMeRemovalList.get(0).intValue()) {
                            mStickerChatMessages.remove(i);
                            mStickerChatAdapter.notifyDataSetChanged();
                            askMeRemovalList.remove(0);
                            return;
                        }
                    }

                }

                // Reached only when no entry matched or the type is neither "icon" nor "askMe"; if
                // the session has ended it also removes any pending post of this runnable and logs
                // it.
                if (!runningTimer) {
                    handler.removeCallbacks(this);
                    Log.d(TAG, "gtz timer Live session closed runningTimer= " + runningTimer);
                }
            }
        }, durationInSecs * 1000);
    }

}
