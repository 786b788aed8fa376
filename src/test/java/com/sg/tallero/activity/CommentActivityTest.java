/*
 * Tests of CommentActivity against the seeded backend, mostly with the celebrity making a post and
 * a fan then commenting. Comments are often added through the API before the screen opens; the
 * screen is then driven by clicks and read through FeedTestSupport's row and count helpers. For
 * results, a test takes the intent the caller started for a result and builds CommentActivity from
 * it. It then presses back and passes the screen's result intent to the caller with receiveResult.
 * Wallet amounts are read straight from the backend.
 */
package com.sg.tallero.activity;

import static com.sg.tallero.FeedTestSupport.count;
import static com.sg.tallero.FeedTestSupport.deleteWhileAnotherMenuOpens;
import static com.sg.tallero.FeedTestSupport.delete;
import static com.sg.tallero.FeedTestSupport.home;
import static com.sg.tallero.FeedTestSupport.page;
import static com.sg.tallero.FeedTestSupport.post;
import static com.sg.tallero.FeedTestSupport.row;
import static com.sg.tallero.FeedTestSupport.rows;
import static com.sg.tallero.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.payment.SubscriptionActivity;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.utils.MySharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * The comments of a post: pages of 10, newest first; text, preset and sticker comments; the
 * celebrity's delete; the changed post handed back to the list (request 407).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // Every test starts in the celebrity's session. Tests needing a fan sign one in only after
        // making their post.
        TestSupport.signInCelebrity();
    }

    private static CommentActivity open(PostModel post) {
        // The post goes in under POST_MODEL, with POSITION 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("POST_MODEL", post).putExtra("POSITION", 0);
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    private static RecyclerView comments(CommentActivity screen) {
        return screen.findViewById(R.id.recyclerViewComment);
    }

    /**
     * The click sends whatever the input holds. Its reply comes later, so callers wait on the
     * count.
     */
    private static void send(CommentActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.message_input)).setText(text);
        screen.findViewById(R.id.send_button).performClick();
    }

    private static String comment(RecyclerView list, int position) {
        return text(row(list, position), R.id.tv_user_comment);
    }

    private static int wallet() throws IOException {
        return ApiConstants.API_INTERFACE.getWalletCoin().execute().body().data.walletCoin;
    }

    @Test
    public void aNewCommentGoesOnTopAndItsCountBackToTheRow() throws Exception {
        PostModel post = post("Talk to me", "News Feed", "image/png", 0);
        TestSupport.signIn("Chatty Fan", "chatty@fan.example");
        // 21 comments make pages of 10, 10 and 1, so the screen first shows 10 with Comment 21,
        // the newest, on top.
        for (int i = 1; i <= 21; i++) {
            ApiConstants.API_INTERFACE.doComments(post.id, RequestGenerator.doCommentObject("text", "Comment " + i)).execute();
        }
        MainActivity home = home();
        RecyclerView feed = page(home, 0);
        row(feed, 0).findViewById(R.id.btn_comment).performClick();
        // Takes the intent the feed row started for a result, so the result can be delivered back
        // under that same request.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, request.intent).setup().get();
        RecyclerView list = rows(comments(screen));
        assertEquals(10, count(list));
        assertEquals("Comment 21", comment(list, 0));

        // scrolling on at the end while page 2 is on its way asks for no further page
        row(list, 9);
        list.scrollBy(0, -5);
        list.scrollBy(0, 5);
        TestSupport.idleUntil(() -> count(list) > 10);
        // The pause and idle let any extra page request finish and apply. 20 rows rather than 21
        // shows no third page was asked for.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, count(list));

        send(screen, "Great show");
        // 21 is the 20 loaded plus the new comment, which goes on top.
        TestSupport.idleUntil(() -> count(list) == 21);
        assertEquals("Great show", comment(list, 0));
        assertEquals("Chatty Fan", text(row(list, 0), R.id.tv_user_name));
        screen.onBackPressed();
        // Delivers the screen's result intent to the home screen under the original request, as
        // the system would on return.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // 21 comments from the API plus the one sent make 22 on the feed row.
        TestSupport.idleUntil(() -> text(row(feed, 0), R.id.tv_comment_count).equals("22"));
    }

    /**
     * A paid sticker is paid once per comment: from the wallet as it is sent, or by a payment made
     * for it before; with too few coins the payment sheet sends the fan to subscribe instead.
     */
    @Test
    public void presetsAndStickersBecomeComments() throws Exception {
        PostModel post = post("Say it with stickers", "News Feed", "image/png", 0);
        TestSupport.signIn("Sticker Fan", "sticker@fan.example");
        CommentActivity screen = open(post);
        RecyclerView list = comments(screen);

        // Tapping the first preset message posts it as a comment.
        rows(screen.findViewById(R.id.recyclerViewMessages)).getChildAt(0).findViewById(R.id.cv_message).performClick();
        TestSupport.idleUntil(() -> list.getAdapter() != null && count(list) == 1);
        assertEquals("Love it!", comment(list, 0));

        screen.findViewById(R.id.img_stickers).performClick();
        RecyclerView stickers = rows(screen.findViewById(R.id.recyclerViewStickers));
        // Sticker 0 leaves the wallet at 100, while sticker 2 takes it from 100 to 95, so only
        // sticker 2 is paid.
        stickers.getChildAt(0).performClick();
        TestSupport.idleUntil(() -> count(list) == 2);
        assertEquals(100, wallet());
        stickers.getChildAt(2).performClick();
        TestSupport.idleUntil(() -> count(list) == 3);
        assertEquals(95, wallet());
        assertTrue(row(list, 0).findViewById(R.id.img_media).isShown());

        // Only the stored balance drops to 2; the backend still holds 95. The screen's move to
        // subscribe therefore rests on the local balance.
        MySharedPreference.getInstance().setIntData("WALLET_BALANCE", 2);
        stickers.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        String crown = "5fc1d0e304dcd03ab83f4003";
        // Paying for the sticker in crown and then commenting with it costs 5 in all (95 to 90). A
        // second comment with it is charged again (90 to 85).
        ApiConstants.API_INTERFACE.doPaymentViaWallet(crown).execute();
        ApiConstants.API_INTERFACE.doStickerComments(post.id, crown).execute();
        assertEquals(90, wallet());
        ApiConstants.API_INTERFACE.doStickerComments(post.id, crown).execute();
        assertEquals(85, wallet());

        screen.onBackPressed();
        // The returned post counts the screen's own 3 comments, the preset and two stickers. The
        // API comments made afterwards are not counted.
        assertEquals(3, ((PostModel) shadowOf(screen).getResultIntent().getSerializableExtra("POST_MODEL")).commentCount);
    }

    @Test
    public void onlyThePostsCelebrityDeletesAComment() throws Exception {
        PostModel post = post("Moderated", "News Feed", "image/png", 0);
        TestSupport.signIn("Rude Fan", "rude@fan.example");
        // Added oldest first, so the list shows Nice above Rude.
        ApiConstants.API_INTERFACE.doComments(post.id, RequestGenerator.doCommentObject("text", "Rude")).execute();
        ApiConstants.API_INTERFACE.doComments(post.id, RequestGenerator.doCommentObject("text", "Nice")).execute();

        TestSupport.signInCelebrity();
        CommentActivity screen = open(post);
        RecyclerView list = rows(comments(screen));
        send(screen, "Thanks");
        // The 3 rows are Thanks, Nice and Rude, so row 2 is Rude, the oldest.
        TestSupport.idleUntil(() -> count(list) == 3);
        delete(row(list, 2).findViewById(R.id.btn_popup));
        TestSupport.idleUntil(() -> count(list) == 2);

        assertEquals("The comment was deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals("Thanks", comment(list, 0));
        assertEquals("Nice", comment(list, 1));
        // The backend agrees: 2 comments remain on page 1.
        assertEquals(2, ApiConstants.API_INTERFACE.getComments(post.id, 1).execute().body().data.commentModels.size());
    }

    /** The delete's reply removes the chosen comment, though another comment's menu opened before it came. */
    @Test
    public void aDeleteRemovesTheChosenCommentThoughAnotherMenuOpensMeanwhile() throws Exception {
        PostModel post = post("Busy", "News Feed", "image/png", 0);
        ApiConstants.API_INTERFACE.doComments(post.id, RequestGenerator.doCommentObject("text", "Rude")).execute();
        ApiConstants.API_INTERFACE.doComments(post.id, RequestGenerator.doCommentObject("text", "Nice")).execute();
        CommentActivity screen = open(post);
        RecyclerView list = rows(comments(screen));
        // Deletes row 1, Rude, while row 0's menu opens. The reply must remove Rude, not the row
        // whose menu opened last.
        deleteWhileAnotherMenuOpens(list, 1, 0);
        assertEquals(1, count(list));
        assertEquals("Nice", comment(list, 0));
    }

    /** With the backend out of reach, the failed page ends the progress and asks to try again. */
    @Test
    public void aLostConnectionEndsTheProgressAndAsksToTryAgain() throws Exception {
        PostModel post = post("Offline", "News Feed", "image/png", 0);
        // open runs inside so its request fails. The backend restarts afterwards even if an
        // assertion fails.
        TestSupport.withBackendDown(() -> {
            CommentActivity screen = open(post);
            // Hidden progress shows the failure path ran, and the latest toast must then be
            // please_try_again.
            TestSupport.idleUntil(() -> !screen.findViewById(R.id.progress_bar).isShown());
            assertEquals(screen.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        });
    }
}
