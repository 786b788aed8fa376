/*
 * Runs a live room between the celebrity and fans, each room being a LiveActivity built from the
 * intent that MainGoLiveActivity starts. hostLive starts a live at a price and opens the
 * celebrity's room. signInFan makes a new fan the current user, so the next openRoom runs as that
 * fan. The tests read the chat and sticker lists as text to see what each side received, idle the
 * main looper for set times to check timed effects, and compare coin balances with the 100 a fan
 * starts with.
 */
package com.sg.tallero.goLive.activities;

import static com.sg.tallero.LiveTestSupport.API;
import static com.sg.tallero.LiveTestSupport.row;
import static com.sg.tallero.LiveTestSupport.rows;
import static com.sg.tallero.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.LiveTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.activity.goLive.LiveSubscriberActivity;
import com.sg.tallero.activity.payment.PackagesActivity;
import com.sg.tallero.adapter.MessageAdapter;
import com.sg.tallero.adapter.StickersAdapter;
import com.sg.tallero.goLive.GoLiveConstants;
import com.sg.tallero.goLive.fragments.FirstStickerFragment;
import com.sg.tallero.goLive.fragments.SecondStickerFragment;
import com.sg.tallero.goLive.ui.VideoGridContainer;
import com.sg.tallero.models.GoLiveChatModel;
import com.sg.tallero.models.GoLiveModel;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.models.Message;
import com.sg.tallero.models.StickersModel;
import com.sg.tallero.utils.MySharedPreference;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.video.VideoEncoderConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The live room: the broadcast on the RTC stand-in, and chat, stickers, gifts, ask-me icons and
 * the room's end over the backend's Socket.IO server, between the celebrity and a fan.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    /**
     * Controllers of every room opened in a test, in opening order; index 0 is the host's room,
     * since hostLive runs first.
     */
    private final List<ActivityController<LiveActivity>> rooms = new ArrayList<>();
    private LoginResponseModel celebrity;
    private LoginResponseModel fan;
    private GoLiveModel live;
    private LiveActivity host;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    /** Leaves the RTC channel and the socket room, which the next test's rooms share. */
    @After
    public void tearDown() {
        // @After runs even when a test fails partway, so rooms are finished in every case.
        rooms.forEach(room -> room.get().finish());
    }

    /** The celebrity's room of a new live at that price, with their own join line shown. */
    private void hostLive(int price) throws Exception {
        celebrity = LiveTestSupport.celebrityWithNoLive();
        live = LiveTestSupport.startLive("averylane_golive", price);
        // The celebrity becomes the app's user again before the room opens, so the room runs in
        // the celebrity's session.
        LiveTestSupport.use(celebrity);
        host = openRoom("START_GO_LIVE");
        // Waiting for the host's own join line means the host is in the chat before any fan joins.
        TestSupport.idleUntil(() -> chat(host).contains("Alex Morgan joined "));
    }

    /** A new fan, who is then the app's user. */
    private void signInFan(String name) throws Exception {
        fan = TestSupport.signIn(name, UUID.randomUUID() + "@fan.example");
        LiveTestSupport.use(fan);
    }

    /** Opens the room as the current user, as GoLiveActivity does: through MainGoLiveActivity. */
    private LiveActivity openRoom(String callFor) throws Exception {
        Intent intent = new Intent().putExtra("CALL_FOR", callFor).putExtra("CALL_TYPE", "GoLive")
                .putExtra("GoLiveModel", live).putExtra("GO_LIVE_CHANNEL", live.agoraId);
        MainGoLiveActivity main = Robolectric.buildActivity(MainGoLiveActivity.class, intent).setup().get();
        Intent room = nextStarted(main);
        // MainGoLiveActivity sets the role from CALL_FOR: broadcaster for starting a live,
        // audience otherwise; the -1 default makes a missing extra fail the check.
        assertEquals(callFor.equals("START_GO_LIVE") ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE,
                room.getIntExtra("key_client_role", -1));
        // The controller, not just the activity, is kept so a test can drive the room's lifecycle
        // later and tearDown can finish it.
        rooms.add(Robolectric.buildActivity(LiveActivity.class, room).setup());
        return rooms.get(rooms.size() - 1).get();
    }

    private static String chat(LiveActivity room) {
        // The list's toString joins the row texts in brackets, e.g. "[Gus Giver asked for Sing a
        // song for me ]", so checks can use contains.
        return rows(room.findViewById(R.id.rv_chats)).toString();
    }

    private static String stickerChat(LiveActivity room) {
        return rows(room.findViewById(R.id.rv_sticker_chat)).toString();
    }

    private static int videos(LiveActivity room) {
        // One tile per video shown in the room's grid.
        return ((VideoGridContainer) room.findViewById(R.id.live_video_grid_layout)).getChildCount();
    }

    private static RecyclerView tab(LiveActivity room, Class<? extends Fragment> type) throws Exception {
        // The sticker fragments appear only after the panel opens, so this waits until one of that
        // type has a view before it looks up the grid.
        TestSupport.idleUntil(() -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> type.isInstance(fragment) && fragment.getView() != null));
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.rv_sticker_grid);
            }
        }
        // Reached only if the matching fragment disappeared between the wait and the loop.
        throw new AssertionError();
    }

    @Test
    public void fanWatchesTheBroadcastAndChatsWithTheRoom() throws Exception {
        hostLive(0);
        // The host sees their own broadcast as a single tile.
        assertEquals(1, videos(host));

        signInFan("Lena Watcher");
        // The fan joins the live on the backend before opening the room; the host's chat then
        // counts two participants.
        API.joinGoLive(live._id).execute();
        LiveActivity room = openRoom("JOIN_GO_LIVE");
        TestSupport.idleUntil(() -> chat(host).contains("Lena Watcher joined , there are 2 participants"));
        TestSupport.idleUntil(() -> videos(room) == 1);

        EditText input = room.findViewById(R.id.message_input);
        input.setText("Hello Alex");
        // Sending goes through the editor action with the send id rather than a button, and the
        // input is cleared afterwards.
        input.onEditorAction(R.id.send);
        TestSupport.idleUntil(() -> chat(host).contains("Lena Watcher  Hello Alex"));
        assertTrue(chat(room).contains("Lena Watcher  Hello Alex"));
        assertEquals("", input.getText().toString());

        room.onLeaveClicked(null);
        assertTrue(room.isFinishing());
        TestSupport.idleUntil(() -> chat(host).contains("Lena Watcher left , there is 1 participant"));
        // the closed room's session timer stops with it
        rooms.get(1).pause().stop().destroy();
        TextView timer = room.findViewById(R.id.tv_timer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String shown = timer.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, timer.getText().toString());

        // The host's more button opens the viewers list for this live's id.
        host.onMoreClicked(null);
        Intent viewers = nextStarted(host);
        assertEquals(LiveSubscriberActivity.class.getName(), viewers.getComponent().getClassName());
        assertEquals(live._id, viewers.getStringExtra("GoLiveId"));
    }

    @Test
    public void giftsAskMeIconsAndEmoticonsReachTheRoomAndPaidOnesCost() throws Exception {
        hostLive(0);
        signInFan("Gus Giver");
        LiveActivity room = openRoom("JOIN_GO_LIVE");
        TestSupport.idleUntil(() -> chat(host).contains("Gus Giver joined"));

        room.onGiftBtnClick(null);
        // Sticker 0 of the first tab is a paid gift: it shows in the host's sticker chat and
        // brings the fan's stored balance from 100 to 95.
        row(tab(room, FirstStickerFragment.class), 0).performClick();
        TestSupport.idleUntil(() -> stickerChat(host).contains("Gus Giver sent"));
        TestSupport.idleUntil(() -> MySharedPreference.getInstance().getIntData("WALLET_BALANCE") == 95);

        // The host's chat lines are counted first, so the single line the next sticker adds can be
        // found at this index.
        int lines = rows(host.findViewById(R.id.rv_chats)).size();
        room.onGiftBtnClick(null);
        row(tab(room, SecondStickerFragment.class), 0).performClick();
        TestSupport.idleUntil(() -> rows(host.findViewById(R.id.rv_chats)).size() == lines + 1);
        // A second-tab sticker adds one line to the host's main chat that shows only the sender's
        // name.
        assertEquals("Gus Giver", rows(host.findViewById(R.id.rv_chats)).get(lines).trim());

        TextView panel = room.findViewById(R.id.lin_emoticons).findViewById(R.id.tv_sticker_name);
        room.onEmoticonBtnClick(null);
        TestSupport.idleUntil(() -> panel.getText().toString().equals(room.getString(R.string.emoticons)));
        room.onAskMeBtnClick(null);
        TestSupport.idleUntil(() -> panel.getText().toString().equals(room.getString(R.string.ask_me)));
        row(room.findViewById(R.id.rv_stickers), 0).performClick();
        TestSupport.idleUntil(() -> stickerChat(host).contains("Gus Giver asked for Sing a song for me"));
        // The backend balance ends at 75, so the steps after the 5-coin gift took another 20
        // between them.
        assertEquals(75, (int) API.getWalletCoin().execute().body().data.walletCoin);

        // a gift lasts five seconds, an ask-me icon eight
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six seconds falls between the two lifetimes, so the gift's line is gone and only the
        // ask-me line is left.
        assertEquals("[Gus Giver asked for Sing a song for me ]", stickerChat(host));
    }

    @Test
    public void aPaidGiftBeyondTheBalanceSendsTheFanToBuyCoins() throws Exception {
        // At a price of 98, joining leaves the fan 2 of 100 coins, fewer than the first gift
        // costs.
        hostLive(98);
        signInFan("Pat Poor");
        API.joinGoLive(live._id).execute();
        LiveTestSupport.use(fan);
        LiveActivity room = openRoom("JOIN_GO_LIVE");

        room.onGiftBtnClick(null);
        row(tab(room, FirstStickerFragment.class), 0).performClick();
        // The gift is refused before any coins move: the toast shows, PackagesActivity starts, the
        // room finishes and the balance stays at 2.
        assertEquals(room.getString(R.string.token_balance_insufficient), ShadowToast.getTextOfLatestToast());
        assertEquals(PackagesActivity.class.getName(), nextStarted(room).getComponent().getClassName());
        assertTrue(room.isFinishing());
        assertEquals(2, (int) API.getWalletCoin().execute().body().data.walletCoin);
    }

    @Test
    public void statsOverlayShowsTheEngineStatistics() throws Exception {
        hostLive(0);
        // A hand-built stats object is passed straight to the room's callback, with no engine
        // involved.
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.cpuAppUsage = 12;
        stats.cpuTotalUsage = 30;
        host.onRtcStats(stats);
        // The overlay is updated on the main looper, so a second is idled before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Child 0 of the grid is the host's own tile, and that tile's child 1 is the stats text.
        FrameLayout tile = (FrameLayout) ((VideoGridContainer) host.findViewById(R.id.live_video_grid_layout)).getChildAt(0);
        String overlay = ((TextView) tile.getChildAt(1)).getText().toString();
        // CPU figures are printed as floats, so 12 and 30 show as 12.0 and 30.0.
        assertTrue(overlay, overlay.contains("\nCPU 12.0/30.0%\n"));
        VideoEncoderConfiguration.VideoDimensions size = GoLiveConstants.VIDEO_DIMENSIONS[GoLiveConstants.DEFAULT_VIDEO_DIMEN_INDEX];
        // The first line is the default dimensions' width and height joined by x, then 15fps.
        assertTrue(overlay, overlay.startsWith(size.width + "x" + size.height + " 15fps\n"));
    }

    @Test
    public void theCelebrityLeavingClosesTheRoomForEveryone() throws Exception {
        hostLive(0);
        signInFan("Cora Closer");
        LiveActivity room = openRoom("JOIN_GO_LIVE");
        TestSupport.idleUntil(() -> chat(host).contains("Cora Closer joined"));

        // The celebrity is made the current user again, since signInFan switched to the fan, so
        // that leaving ends the live in the celebrity's session.
        LiveTestSupport.use(celebrity);
        host.onLeaveClicked(null);
        // Leaving as host does not finish the room at once; both the host's and the fan's rooms
        // close only after the end arrives.
        assertFalse(host.isFinishing());
        TestSupport.idleUntil(() -> host.isFinishing() && room.isFinishing());
        assertEquals(host.getString(R.string.go_live_session_ended), ShadowToast.getTextOfLatestToast());
        // The fan's room sends them to MainActivity as it closes.
        assertEquals(MainActivity.class.getName(), nextStarted(room).getComponent().getClassName());
        // With the live ended, the backend lists no scheduled lives.
        assertTrue(API.getScheduledGoLive().execute().body().data.goLiveModels.isEmpty());
    }

    /** A row that showed an ask-me caption shows none once bound to a link or another sticker. */
    @Test
    public void aRecycledStickerRowDropsTheAskMeCaption() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        GoLiveChatModel askMe = new GoLiveChatModel();
        askMe.type = "askMe";
        askMe.messageCaption = "Sing a song for me";
        GoLiveChatModel link = new GoLiveChatModel();
        link.type = "link";
        MessageAdapter chat = new MessageAdapter(context, Arrays.asList(
                new Message.Builder(0).goLiveChatModel(askMe).username("Gus").message("askme-song.png").build(),
                new Message.Builder(0).goLiveChatModel(link).username("Gus").message("sticker-heart.png").build()));
        MessageAdapter.ViewHolder line = chat.createViewHolder(parent, 0);
        // Binding the same holder to row 0 and then row 1 mimics a list reusing it, so the caption
        // set for the ask-me row must be hidden again.
        chat.bindViewHolder(line, 0);
        chat.bindViewHolder(line, 1);
        assertEquals(View.GONE, line.itemView.findViewById(R.id.tv_sticker_name).getVisibility());

        StickersModel.Sticker song = new StickersModel.Sticker();
        song.category = "askme";
        song.caption = "Sing a song for me";
        StickersModel.Sticker heart = new StickersModel.Sticker();
        heart.category = "sticker";
        // The same check for the sticker grid: an askme sticker with a caption, then a plain
        // sticker bound to the same cell.
        StickersAdapter stickers = new StickersAdapter(context, new ArrayList<>(Arrays.asList(song, heart)), null);
        StickersAdapter.ViewHolder cell = stickers.createViewHolder(parent, 0);
        stickers.bindViewHolder(cell, 0);
        stickers.bindViewHolder(cell, 1);
        assertEquals(View.GONE, cell.itemView.findViewById(R.id.lin_sticker_name).getVisibility());
    }
}
