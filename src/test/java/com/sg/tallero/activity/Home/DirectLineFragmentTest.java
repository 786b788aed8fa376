/*
 * Tests the direct line both as a fan, who reaches it through the home screen's drawer, and as the
 * celebrity, for whom the fragment is hosted in a bare activity. The static helpers wrap the
 * backend API. stickers lists a celebrity's stickers, write sends one message and returns the
 * reply body, wallet reads the coin balance, and text brings a row into view before reading one of
 * its TextViews. Every coin assertion depends on the exact order of writes and payments within its
 * test, so inserting a write or a payment shifts the expected balances.
 */
package com.sg.tallero.activity.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.sg.tallero.R;
import com.sg.tallero.ScreenSupport;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.activity.MessageActivity;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.ConversationModel;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.models.MessageModel;
import com.sg.tallero.models.StickersModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The direct line: a fan's thread with the celebrity, what a fan's message costs, and the
 * celebrity's conversations.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectLineFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    /** The celebrity's stickers as the backend lists them. */
    public static List<StickersModel.Sticker> stickers(String celebrityId) throws Exception {
        return ApiConstants.API_INTERFACE.getStickers(celebrityId).execute().body().data.stickers;
    }

    /** The signed-in user writes into the conversation; the first sticker is free. */
    public static BaseResponseModel<MessageModel> write(String conversation, String type, String message) throws Exception {
        // The reply body is returned as it is rather than checked, so callers read status (1 on
        // success) and errorMsg themselves.
        return ApiConstants.API_INTERFACE.sendMessage(conversation, RequestGenerator.doMessageObject(type, message)).execute().body();
    }

    private static int wallet() throws Exception {
        return ApiConstants.API_INTERFACE.getWalletCoin().execute().body().data.walletCoin;
    }

    /** The list's text at that position, scrolled into view once the list holds it. */
    public static String text(RecyclerView list, int position, int textId) throws InterruptedException {
        // Delegates to ScreenSupport, which brings the row into view first, so the row exists even
        // when the list has not yet loaded that far.
        return ScreenSupport.text(ScreenSupport.row(list, position), textId);
    }

    @Test
    public void fanReadsTheirThreadByPagesAndWritesAndSendsAPaidSticker() throws Exception {
        LoginResponseModel fan = TestSupport.signIn("Fay Writer", "fay@line.example");
        TestSupport.followTheCelebrity();
        List<StickersModel.Sticker> stickers = stickers(fan.celebInfo.celebrityId);
        // Twenty sticker messages and then one text put 21 messages in the thread, more than one
        // page.
        for (int i = 0; i < 20; i++) {
            write(fan.directLineId, "sticker", stickers.get(0).id);
        }
        write(fan.directLineId, "text", "The 21st");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_directline, 0);
        // Waits until the DirectLineFragment has a created view, so the lookup below always finds
        // it.
        TestSupport.idleUntil(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof DirectLineFragment && fragment.getView() != null));
        View line = home.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DirectLineFragment).findFirst().get().getView();
        RecyclerView thread = line.findViewById(R.id.recyclerViewComment);

        // The coins label shows the direct line's per-message price of 5.
        assertEquals("5", ((TextView) line.findViewById(R.id.tv_coins)).getText().toString());
        // Reading position 19, the last of the first 20 messages, scrolls the thread far enough
        // for the 21st to be fetched.
        text(thread, 19, R.id.tv_sender_comment_time);
        assertEquals("The 21st", text(thread, 20, R.id.tv_sender_comment));
        assertEquals(21, thread.getAdapter().getItemCount());

        EditText compose = line.findViewById(R.id.et_write_msg);
        // Sending with the compose box empty only shows a toast.
        line.findViewById(R.id.ll_send_message).performClick();
        // the pages beside this one may toast too, so the toast is looked for among all shown
        assertTrue(ShadowToast.showedToast(home.getString(R.string.please_write_your_message)));
        // 251 characters are cut to the 250 limit, so the counter shows 250/250.
        compose.setText("x".repeat(251));
        assertEquals("250/250", ((TextView) line.findViewById(R.id.tv_message_count)).getText().toString());
        // " Hello Alex " is 12 characters, but the counter shows 10, so it counts the trimmed
        // text; position 21 below still shows the spaces, so the message is sent untrimmed.
        compose.setText(" Hello Alex ");
        assertEquals("10/250", ((TextView) line.findViewById(R.id.tv_message_count)).getText().toString());
        line.findViewById(R.id.ll_send_message).performClick();
        assertEquals(" Hello Alex ", text(thread, 21, R.id.tv_sender_comment));
        // a text costs the direct line's 5 coins, the 21st one too
        assertEquals(90, wallet());

        RecyclerView row = line.findViewById(R.id.recyclerViewStickers);
        // Waits for the sticker row to hold every sticker the backend lists.
        TestSupport.idleUntil(() -> row.getAdapter() != null && row.getAdapter().getItemCount() == stickers.size());
        int paid = 0;
        // Finds the index of the first sticker with a non-zero price.
        while (stickers.get(paid).price == 0) {
            paid++;
        }
        // Reading the row brings it into view, so findViewHolderForAdapterPosition has a holder to
        // return.
        text(row, paid, R.id.tv_coins_count);
        row.findViewHolderForAdapterPosition(paid).itemView.findViewById(R.id.ll_sticker).performClick();
        // Confirms the sticker purchase in the dialog, which then sends the sticker.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_token).performClick();
        // 23 is the 21 seeded messages, plus the text sent above, plus the paid sticker.
        TestSupport.idleUntil(() -> thread.getAdapter().getItemCount() == 23);
        // The wallet drops by exactly the sticker's price.
        assertEquals(90 - stickers.get(paid).price, wallet());
    }

    @Test
    public void fansLineCostsOneBoughtOrDebitedMessageAndAPaidStickerItsPurchase() throws Exception {
        LoginResponseModel fan = TestSupport.signIn("Pete Payer", "pete@line.example");
        // Paying for the direct line first charges 5 coins, so after the first text below the
        // wallet is 95 and the text spends no more.
        ApiConstants.API_INTERFACE.doPaymentViaWallet(fan.directLineId).execute();
        assertEquals(1, write(fan.directLineId, "text", "Bought").status);
        assertEquals(95, wallet());
        // The next text has no payment behind it and is debited 5 coins, taking the wallet from 95
        // to 90.
        assertEquals(1, write(fan.directLineId, "text", "Debited").status);
        assertEquals(90, wallet());

        StickersModel.Sticker paid = stickers(fan.celebInfo.celebrityId).stream().filter(s -> s.price > 0).findFirst().get();
        // A paid sticker is refused until it has been bought.
        assertEquals("Please pay for the sticker first.", write(fan.directLineId, "sticker", paid.id).errorMsg);
        ApiConstants.API_INTERFACE.doPaymentViaWallet(paid.id).execute();
        // After one purchase the sticker sends, and the message carries the sticker's own value.
        assertEquals(paid.sticker, write(fan.directLineId, "sticker", paid.id).data.message);
        // A second send is refused again, so one purchase covers one send.
        assertEquals("Please pay for the sticker first.", write(fan.directLineId, "sticker", paid.id).errorMsg);

        BaseResponseModel<MessageModel> reply;
        // Keeps writing texts until the backend refuses one; the refusal must come from the wallet
        // running out, at exactly 0 coins.
        do {
            reply = write(fan.directLineId, "text", "Until the wallet is empty");
        } while (reply.status == 1);
        assertEquals("Your wallet has too few coins.", reply.errorMsg);
        assertEquals(0, wallet());
    }

    @Test
    public void celebritySeesOneConversationPerFanAndOpensIt() throws Exception {
        LoginResponseModel fan = TestSupport.signIn("Cara Convo", "cara@line.example");
        // The fan writes first, so the celebrity has a conversation to see.
        write(fan.directLineId, "text", "Hi from Cara");
        TestSupport.signInCelebrity();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DirectLineFragment()).commitNow();
        RecyclerView conversations = host.findViewById(R.id.recycler_view_conversation);

        assertEquals("Cara Convo", text(conversations, 0, R.id.tv_sender_name));
        assertEquals("Hi from Cara", text(conversations, 0, R.id.tv_sender_comment));
        conversations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_conversation_info).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // The opened chat carries the conversation whose _id is the fan's direct line id.
        assertEquals(fan.directLineId, ((ConversationModel) chat.getSerializableExtra("CONVERSATION_MODEL"))._id);
    }

    /** With the backend out of reach, the failed page ends the conversations' progress. */
    @Test
    public void aLostConnectionEndsTheConversationsProgress() throws Exception {
        TestSupport.signInCelebrity();
        TestSupport.withBackendDown(() -> {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // The fragment is created while the backend is unreachable, so its first conversations
            // request fails.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DirectLineFragment()).commitNow();
            TestSupport.idleUntil(() -> !host.findViewById(R.id.progress_bar_conversation).isShown());
        });
    }
}
