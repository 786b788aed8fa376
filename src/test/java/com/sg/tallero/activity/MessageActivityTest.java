/*
 * Runs the celebrity's chat screen against the backend with messages a fan wrote beforehand, then
 * opens the same thread from the fan's side in DirectLineFragment. The helpers come from
 * DirectLineFragmentTest: write adds a message to a direct line, and stickers lists a celebrity's
 * stickers. text takes a list, a position and a view id, and its result is compared with the
 * expected message. The second test runs the screen with the backend out of reach.
 */
package com.sg.tallero.activity;

import static com.sg.tallero.activity.Home.DirectLineFragmentTest.stickers;
import static com.sg.tallero.activity.Home.DirectLineFragmentTest.text;
import static com.sg.tallero.activity.Home.DirectLineFragmentTest.write;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.Home.DirectLineFragment;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.ConversationModel;
import com.sg.tallero.models.LoginResponseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The celebrity's chat with one fan: the messages by pages, a reply and a sticker, and the fan then
 * reads the reply.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void celebrityReadsTheChatByPagesAndTheFanReadsTheReply() throws Exception {
        LoginResponseModel fan = TestSupport.signIn("Hugo Chat", "hugo@chat.example");
        // 20 stickers and then one text give 21 messages: stickers at positions 0 to 19 and the
        // text at 20.
        String heart = stickers(fan.celebInfo.celebrityId).get(0).id;
        for (int i = 0; i < 20; i++) {
            write(fan.directLineId, "sticker", heart);
        }
        write(fan.directLineId, "text", "Are you there?");
        TestSupport.signInCelebrity();
        // The fan's chat must be the first conversation on page 1 of the celebrity's list.
        ConversationModel conversation = ApiConstants.API_INTERFACE.getConversation(1).execute().body().data.conversationModels.get(0);
        assertEquals(fan.directLineId, conversation._id);

        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("CONVERSATION_MODEL", conversation)).setup().get();
        RecyclerView messages = chat.findViewById(R.id.recyclerViewComment);
        // Position 19, the last sticker, must be reachable, with the text right after it at 20.
        text(messages, 19, R.id.tv_comment_time);
        assertEquals("Are you there?", text(messages, 20, R.id.tv_user_comment));
        ((EditText) chat.findViewById(R.id.et_write_msg)).setText("Always!");
        // The reply lands at 21, on the sender's side.
        chat.findViewById(R.id.ll_send_message).performClick();
        assertEquals("Always!", text(messages, 21, R.id.tv_sender_comment));
        RecyclerView row = chat.findViewById(R.id.recyclerViewStickers);
        // Row 0 of the sticker strip is read before it is tapped; the sticker sent lands at 22
        // with its media image visible.
        text(row, 0, R.id.tv_coins_count);
        row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_sticker).performClick();
        text(messages, 22, R.id.tv_sender_comment_time);
        assertEquals(View.VISIBLE, messages.findViewHolderForAdapterPosition(22).itemView.findViewById(R.id.img_media_sender).getVisibility());

        // Signing in again with the same name and email switches back to the fan. From that side,
        // the fan's stickers show as sender rows and the reply at 21 as a user row.
        TestSupport.signIn("Hugo Chat", "hugo@chat.example");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DirectLineFragment()).commitNow();
        RecyclerView thread = host.findViewById(R.id.recyclerViewComment);
        text(thread, 19, R.id.tv_sender_comment_time);
        assertEquals("Always!", text(thread, 21, R.id.tv_user_comment));
    }

    /** With the backend out of reach, the failed page ends the spinner and a failed send says so. */
    @Test
    public void aLostConnectionEndsTheSpinnerAndAFailedSendSaysSo() throws Exception {
        // A bare ConversationModel carrying only the fan's direct line id is enough to open the
        // chat.
        ConversationModel conversation = new ConversationModel();
        conversation._id = TestSupport.signIn("Olga Offline", "olga@chat.example").directLineId;
        TestSupport.signInCelebrity();
        TestSupport.withBackendDown(() -> {
            MessageActivity chat = Robolectric.buildActivity(MessageActivity.class,
                    new Intent().putExtra("CONVERSATION_MODEL", conversation)).setup().get();
            // The first page fails, and the spinner must still end.
            TestSupport.idleUntil(() -> !chat.findViewById(R.id.progress_bar).isShown());
            // Earlier toasts are cleared so only the failed send's toast is matched.
            ShadowToast.reset();
            ((EditText) chat.findViewById(R.id.et_write_msg)).setText("Still there?");
            chat.findViewById(R.id.ll_send_message).performClick();
            TestSupport.idleUntil(() -> "Please try again.. ".equals(ShadowToast.getTextOfLatestToast()));
        });
    }
}
