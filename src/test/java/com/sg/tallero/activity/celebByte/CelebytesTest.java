/*
 * Exercises every celebyte screen against the backend, using CelebyteSupport to make requests and
 * answers through the API and then checking what each screen shows. Tests switch sign-ins so that
 * fans ask and the celebrity answers or rejects. They read the wallet and request lists back
 * through the API to check coins and statuses. Paging is checked by binding a page's last row
 * twice before its reply and then counting the progress dialogs shown, one per page asked for. The
 * form tests drive the real date picker and checkboxes and read the toast for each refusal.
 */
package com.sg.tallero.activity.celebByte;

import static com.sg.tallero.ScreenSupport.row;
import static com.sg.tallero.ScreenSupport.text;
import static com.sg.tallero.TestSupport.nextStarted;
import static com.sg.tallero.activity.celebByte.CelebyteSupport.answer;
import static com.sg.tallero.activity.celebByte.CelebyteSupport.ask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.LiveTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestGallery;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.camera.CameraActivity;
import com.sg.tallero.activity.payment.PackagesActivity;
import com.sg.tallero.activity.postLanding.LandingActivity;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.CelebyteRequestModel;
import com.sg.tallero.models.CelebyteResponseModel;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.utils.MySharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Celebytes: a fan's request form, the public ones, the requests a celebrity received with their
 * answer or reject, and a fan's own requests.
 */
@RunWith(RobolectricTestRunner.class)
public class CelebytesTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts the backend here and then signs in by itself.
        TestSupport.startBackend();
    }

    /**
     * Page 1 of the signed-in user's own requests.
     */
    private static List<CelebyteRequestModel> myRequests() throws Exception {
        return ApiConstants.API_INTERFACE.getMyCelebyteMessage(1).execute().body().data.requestModels;
    }

    /**
     * The signed-in user's coin balance, read from the backend.
     */
    private static int wallet() throws Exception {
        return ApiConstants.API_INTERFACE.getWalletCoin().execute().body().data.walletCoin;
    }

    /** Fills the request form with the message, 15 Jan 2030 and a Colombian number. */
    private static void fill(CelebByteRequestActivity form, String message) throws InterruptedException {
        ((EditText) form.findViewById(R.id.write_msg)).setText(message);
        // Clicking the date row opens a DatePickerDialog, which is taken as the latest dialog.
        form.findViewById(R.id.date_layout).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 0 sets January.
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date choice reach the form before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the form to show the Colombian code, which is not there as soon as the form
        // opens.
        TestSupport.idleUntil(() -> "(CO) +57".equals(text(form.getWindow().getDecorView(), R.id.tv_country_code)));
        ((EditText) form.findViewById(R.id.et_mob_num)).setText("12345");
    }

    @Test
    public void requestFormNamesWhatIsMissingThenSendsThePaidRequest() throws Exception {
        TestSupport.signIn("Rita Requester", "rita@request.example");
        CelebByteRequestActivity form = Robolectric.buildActivity(CelebByteRequestActivity.class).setup().get();
        // A request costs 30 coins, and this shows before anything is filled in.
        assertEquals("30 coins", text(form.getWindow().getDecorView(), R.id.tv_request_now_cost));

        form.findViewById(R.id.ll_request_celebyte).performClick();
        // Each click checks one rule at a time: with no message, the toast asks for one.
        assertEquals(form.getString(R.string.please_write_your_message), ShadowToast.getTextOfLatestToast());

        fill(form, " Say hi to my mum ");
        // The counter counts the trimmed text: " Say hi to my mum " is 18 characters but "Say hi
        // to my mum" is 16, hence 16/250.
        assertEquals("16/250", text(form.getWindow().getDecorView(), R.id.text_count));
        // The day field shows the picked day.
        assertEquals("15", text(form.getWindow().getDecorView(), R.id.date_day));
        form.findViewById(R.id.ll_request_celebyte).performClick();
        // A message and a date are not enough; both checkboxes must be ticked first.
        assertEquals(form.getString(R.string.please_select_terms_and_condition), ShadowToast.getTextOfLatestToast());

        ((CheckBox) form.findViewById(R.id.chk_terms_cond)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.chk_privacity)).setChecked(true);
        form.findViewById(R.id.ll_request_celebyte).performClick();
        // Sending is asynchronous, and the form finishes once the backend accepts.
        TestSupport.idleUntil(form::isFinishing);

        assertEquals(form.getString(R.string.celebyte_request_sent), ShadowToast.getTextOfLatestToast());
        CelebyteRequestModel sent = myRequests().get(0);
        // The stored message is trimmed too, and the date is stored in year-month-day form.
        assertEquals("Say hi to my mum", sent.reason);
        assertEquals("2030-01-15", sent.reqDate);
        assertEquals(0, sent.status);
        // Paying the 30 coins leaves the wallet at 70.
        assertEquals(70, wallet());
    }

    @Test
    public void shortWalletOffersARechargeAndTheBackendRefusesTheRequest() throws Exception {
        LoginResponseModel fan = TestSupport.signIn("Sam Short", "sam@short.example");
        // Three paid requests leave the wallet below the 30 coins a fourth needs, as the refusal
        // below confirms.
        for (int i = 0; i < 3; i++) {
            ask(fan.celebInfo.celebrityId, false, "Request " + i);
        }
        // Copies the backend's balance into the WALLET_BALANCE preference before the form opens,
        // so the form sees the short wallet.
        MySharedPreference.getInstance().setIntData("WALLET_BALANCE", wallet());
        CelebByteRequestActivity form = Robolectric.buildActivity(CelebByteRequestActivity.class).setup().get();
        fill(form, "One more please");
        ((CheckBox) form.findViewById(R.id.chk_terms_cond)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.chk_privacity)).setChecked(true);
        form.findViewById(R.id.ll_request_celebyte).performClick();

        // A short wallet opens a sheet, the latest dialog, instead of sending.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("You need 30 tokens for the custom video", text(sheet, R.id.tv_challenge_price));
        sheet.findViewById(R.id.tv_recharge_token).performClick();
        // The sheet's recharge link starts the packages screen.
        assertEquals(PackagesActivity.class.getName(), nextStarted(form).getComponent().getClassName());

        // The backend refuses the same request when sent directly, so the limit holds outside the
        // form too.
        BaseResponseModel<Object> refused = ApiConstants.API_INTERFACE.addCelebyte(RequestGenerator.getaddCelebyte(
                fan.celebInfo.celebrityId, "false", "One more please", "2030-01-15", "+5712345", "(CO) +57")).execute().body();
        assertEquals(0, refused.status);
        assertEquals("Your wallet has too few coins.", refused.errorMsg);
        // Refused requests are not stored, so the fan still has three.
        assertEquals(3, myRequests().size());
    }

    @Test
    public void allVideosListsTheAnswersMadePublicAndOpensOne() throws Exception {
        LoginResponseModel quiet = TestSupport.signIn("Quinn Quiet", "quinn@public.example");
        // One fan asks privately and another publicly, both of the same celebrity, so only the
        // public answer may show.
        String secret = ask(quiet.celebInfo.celebrityId, true, "Just for me");
        TestSupport.signIn("Pia Public", "pia@public.example");
        String shared = ask(quiet.celebInfo.celebrityId, false, "For my team");
        TestSupport.signInCelebrity();
        answer(secret, "Only for Quinn");
        answer(shared, "Go team");
        // A third user does the viewing, so neither asker's own requests play a part.
        TestSupport.signIn("Vic Viewer", "vic@public.example");

        CelebByteAllVideosActivity all = Robolectric.buildActivity(CelebByteAllVideosActivity.class).setup().get();
        RecyclerView videos = all.findViewById(R.id.rv_celebytes);
        row(videos, 0).findViewById(R.id.frame_layout).performClick();

        PostModel opened = (PostModel) nextStarted(all).getSerializableExtra("POST_MODEL");
        // The first row is the public answer.
        assertEquals("Go team", opened.caption);
        List<CelebyteResponseModel.CelebyteData> shown = ApiConstants.API_INTERFACE.getPublicCelebyte(
                RequestGenerator.getPublicCelebyte(quiet.celebInfo.celebrityId, true)).execute().body().data.celebyteData;
        // The screen shows exactly as many videos as the public API returns.
        assertEquals(shown.size(), videos.getAdapter().getItemCount());
        // The private answer's caption appears in none of them.
        assertTrue(shown.stream().noneMatch(video -> "Only for Quinn".equals(video.caption)));
    }

    @Test
    public void celebrityAcceptsARequestAndAnswersWithAPickedVideo() throws Exception {
        LoginResponseModel fan = TestSupport.signIn("Tom Asker", "tom@answer.example");
        String id = ask(fan.celebInfo.celebrityId, false, "Wish me luck on my exam");
        TestSupport.signInCelebrity();
        CelebByteRequestedActivity received = Robolectric.buildActivity(CelebByteRequestedActivity.class).setup().get();
        View request = row(received.findViewById(R.id.my_celebyte_messages_rv), 0);
        assertEquals("Wish me luck on my exam", text(request, R.id.tv_message));
        assertEquals("Tom Asker", text(request, R.id.tv_sender_name));
        // The requested date shows in day, month-name and year form.
        assertEquals("Requested for: 15 Jan 2030", text(request, R.id.tv_request_for));
        // A pending request shows no status text.
        assertEquals(View.GONE, request.findViewById(R.id.status_msg).getVisibility());

        request.findViewById(R.id.tv_accept).performClick();
        Intent camera = nextStarted(received);
        assertEquals(id, camera.getStringExtra("CELEBYTE_ID"));
        // Accepting starts the camera with the request's id and closes the received list.
        assertTrue(received.isFinishing());

        // The gallery gets a video, so the camera's fallback has one to pick.
        TestGallery.install(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, "video/mp4", new byte[] {0, 0, 0, 24});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity answer = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        // As in the picture test, the shutter falls back to the gallery preview.
        answer.findViewById(R.id.videoButton).performClick();
        TestSupport.idleUntil(() -> answer.findViewById(R.id.rl_gallery_preview).getVisibility() == View.VISIBLE);
        // the gallery picks its newest video
        TestSupport.idleUntil(() -> shadowOf((VideoView) answer.findViewById(R.id.videoView)).getVideoURIString() != null);

        answer.findViewById(R.id.imgNext).performClick();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) details.findViewById(R.id.et_caption)).setText("Good luck, Tom!");
        details.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Uploading the answer is asynchronous, and the screen finishes only once it is done.
        TestSupport.idleUntil(answer::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(answer).getResultCode());
        CelebyteRequestModel answered = myRequests().stream().filter(r -> r._id.equals(id)).findFirst().get();
        // The answered request carries status 1 and a video post with the typed caption.
        assertEquals(1, answered.status);
        assertEquals("Good luck, Tom!", answered.celebytepost.caption);
        assertEquals("video", answered.celebytepost.mediaType);
    }

    @Test
    public void receivedRequestsComeInPagesAndARejectRefundsTheFan() throws Exception {
        String jamie = null;
        LoginResponseModel fan = null;
        // Three fans each ask four times, giving twelve requests.
        for (int f = 0; f < 3; f++) {
            fan = TestSupport.signIn("Pager " + f, "pager" + f + "@jamie.example");
            if (jamie == null) {
                // The celebrity's id is looked up only once, by name, from the artist list.
                jamie = ApiConstants.API_INTERFACE.getArtistList().execute().body().data.stream()
                        .filter(artist -> artist.name.equals("Jamie Lee")).findFirst().get().id;
            }
            for (int i = 0; i < 4; i++) {
                ask(jamie, false, "Request " + f + "-" + i);
            }
        }
        TestSupport.signIn("Jamie Lee", "jamie.lee@tallero.example");
        CelebByteRequestedActivity received = Robolectric.buildActivity(CelebByteRequestedActivity.class).setup().get();
        RecyclerView requests = received.findViewById(R.id.my_celebyte_messages_rv);
        // the second page comes when the first page's last row binds, once though the row binds
        // again while the page is on its way
        bindLastRowTwice(requests);
        // Row 11, the oldest request, exists only once the second page has come in.
        assertEquals("Request 0-0", text(row(requests, 11), R.id.tv_message));
        assertEquals(12, requests.getAdapter().getItemCount());
        // Two progress dialogs mean the first page and one more, even though the last row was
        // bound twice.
        assertEquals(2, pagesAsked());

        View newest = row(requests, 0);
        // The last fan's last request heads the list.
        assertEquals("Request 2-3", text(newest, R.id.tv_message));
        newest.findViewById(R.id.tv_reject).performClick();
        // The reject reply changes row 0's status text; the holder is looked up again on each
        // check because the row may be rebound.
        TestSupport.idleUntil(() -> requests.findViewHolderForAdapterPosition(0) != null && received.getString(R.string.rejected)
                .equals(text(requests.findViewHolderForAdapterPosition(0).itemView, R.id.status_msg)));
        // A rejected request loses its accept and reject buttons.
        assertEquals(View.GONE, row(requests, 0).findViewById(R.id.ll_action).getVisibility());

        // The last fan signed in made the rejected request, so signing them in again checks their
        // refund.
        TestSupport.signIn(fan.userData.name, fan.userData.email);
        // The wallet stands at 25 after the refund.
        assertEquals(25, wallet());
        // That fan's first listed request now has status 2.
        assertEquals(2, myRequests().get(0).status);
    }

    /** Binds the first page's last row twice before a reply comes, as a rebind while its page is on its way does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bindLastRowTwice(RecyclerView list) throws InterruptedException {
        // Waits for the first page before reading its size.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A separate holder is bound, so the rows on screen are left untouched.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, adapter.getItemCount() - 1);
        // The same last position is bound again with no idling in between, so the next page is
        // still on its way; asking for it twice would show as a third progress dialog.
        adapter.bindViewHolder(row, adapter.getItemCount() - 1);
    }

    /** The pages the screen asked for, each with its progress dialog. */
    private static long pagesAsked() {
        // Counts every ProgressDialog shown so far, and each page request shows one.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof ProgressDialog).count();
    }

    @Test
    public void fansOwnRequestsComeInPagesAskedOnce() throws Exception {
        LoginResponseModel fan = TestSupport.signIn("Nia Many", "nia@many.example");
        LoginResponseModel celebrity = TestSupport.signInCelebrity();
        // Eleven private asks, each rejected at once by the celebrity; the paging test above
        // checks that a reject refunds the fan, so the wallet keeps paying across all eleven.
        for (int i = 0; i < 11; i++) {
            LiveTestSupport.use(fan);
            String id = ask(fan.celebInfo.celebrityId, true, "Ask " + i);
            LiveTestSupport.use(celebrity);
            ApiConstants.API_INTERFACE.rejectCelebyteRequests(id).execute();
        }
        LiveTestSupport.use(fan);
        MyCelebByteRequestActivity mine = Robolectric.buildActivity(MyCelebByteRequestActivity.class).setup().get();
        RecyclerView requests = mine.findViewById(R.id.my_celebyte_messages_rv);
        bindLastRowTwice(requests);
        // Row 10 holds the oldest ask, "Ask 0", which needs the second page.
        assertEquals("Ask 0", text(row(requests, 10), R.id.tv_message));
        // Only two pages are asked for despite the double bind.
        assertEquals(2, pagesAsked());
    }

    @Test
    public void fanSeesTheirRequestsWithTheirStatusAndPlaysAnAnswer() throws Exception {
        LoginResponseModel fan = TestSupport.signIn("Mia Mine", "mia@mine.example");
        String answeredId = ask(fan.celebInfo.celebrityId, true, "Answer me");
        String rejectedId = ask(fan.celebInfo.celebrityId, true, "Reject me");
        ask(fan.celebInfo.celebrityId, true, "Still waiting");
        TestSupport.signInCelebrity();
        answer(answeredId, "Here you go");
        ApiConstants.API_INTERFACE.rejectCelebyteRequests(rejectedId).execute();
        TestSupport.signIn("Mia Mine", "mia@mine.example");

        MyCelebByteRequestActivity mine = Robolectric.buildActivity(MyCelebByteRequestActivity.class).setup().get();
        RecyclerView requests = mine.findViewById(R.id.my_celebyte_messages_rv);
        // Expected status texts for rows 0 to 2: the waiting request, the rejected one, then the
        // answered one.
        String[] statuses = {mine.getString(R.string.pending), mine.getString(R.string.rejected), mine.getString(R.string.accepted)};
        for (int i = 0; i < 3; i++) {
            assertEquals(statuses[i], text(row(requests, i), R.id.status_msg));
            // A fan's own list never shows accept or reject buttons.
            assertEquals(View.GONE, row(requests, i).findViewById(R.id.ll_action).getVisibility());
        }
        View answered = row(requests, 2);
        assertEquals("Answer me", text(answered, R.id.tv_message));
        // The answered request's play button opens its post.
        answered.findViewById(R.id.celebyte_play).performClick();

        Intent play = nextStarted(mine);
        assertEquals(LandingActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Here you go", ((PostModel) play.getSerializableExtra("POST_MODEL")).caption);
        // The pending request shows no play button.
        assertFalse(row(requests, 0).findViewById(R.id.celebyte_play).isShown());
    }
}
