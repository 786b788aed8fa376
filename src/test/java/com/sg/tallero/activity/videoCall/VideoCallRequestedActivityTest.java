/*
 * Before each test, a new fan books a call with a unique reason, then the celebrity signs in and
 * the requested-calls screen waits until that call's row shows. Rows are found by the reason text
 * rather than by position, so other requests in the celebrity's list don't matter. Accepting
 * starts ScheduleVideoCallActivity for result with code 404, where a date and a time are picked
 * through the platform dialogs. Rejecting refunds the fan, and starting an accepted call opens
 * VideoChatViewActivity with code 405.
 */
package com.sg.tallero.activity.videoCall;

import static com.sg.tallero.LiveTestSupport.API;
import static com.sg.tallero.LiveTestSupport.row;
import static com.sg.tallero.LiveTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.LiveTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.VideoChatViewActivity;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.models.VideoCallModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

/**
 * The celebrity's video call requests: accept with a date and time, reject, start.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallRequestedActivityTest {

    private LoginResponseModel fan;
    private VideoCallModel call;
    private VideoCallRequestedActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        fan = TestSupport.signIn("Ivy Asker", UUID.randomUUID() + "@fan.example");
        call = LiveTestSupport.bookCall(fan, "Ivy's question " + UUID.randomUUID());
        TestSupport.signInCelebrity();
        screen = Robolectric.buildActivity(VideoCallRequestedActivity.class).setup().get();
        list = screen.findViewById(R.id.rv_video_requested);
        TestSupport.idleUntil(() -> indexOf(call.reason) >= 0);
    }

    /**
     * Returns -1 while the reason is not among the shown rows, which the wait in setUp relies on;
     * the rows are read again on each pass, so later updates are seen.
     */
    private int indexOf(String reason) {
        for (int i = 0; i < rows(list).size(); i++) {
            if (rows(list).get(i).contains(reason)) {
                return i;
            }
        }
        return -1;
    }

    private String callRow() {
        // The row is looked up again on each call, so a reload that reorders the list never leaves
        // the test pointing at a stale position.
        return rows(list).get(indexOf(call.reason));
    }

    private void tap(int button) throws InterruptedException {
        row(list, indexOf(call.reason)).findViewById(button).performClick();
    }

    /** A date at least a week ahead, on the given day ("MONDAY", ...) or the day after it. */
    static void pickDate(String day, boolean onThatDay) {
        Calendar date = Calendar.getInstance();
        // Starting eight days out and stepping forward to the weekday puts the date 8 to 14 days
        // ahead; a Monday lands on the Monday 14 days later, a Sunday on the Monday 8 days later.
        date.add(Calendar.DAY_OF_MONTH, 8);
        // Weekday names are taken in the US locale and compared ignoring case, so "MONDAY" matches
        // "Monday" whatever the device locale is.
        while (!date.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US).equalsIgnoreCase(day)) {
            date.add(Calendar.DAY_OF_MONTH, 1);
        }
        // With onThatDay false, the date lands one day past the requested weekday, which the
        // schedule screen refuses.
        date.add(Calendar.DAY_OF_MONTH, onThatDay ? 0 : 1);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Confirming the picker hands its callback to the main looper, so the looper is idled to
        // let the screen act on the date.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void acceptingSchedulesTheCallAtTheChosenDateAndTime() throws Exception {
        assertTrue(callRow(), callRow().startsWith("Ivy Asker " + screen.getString(R.string.pending)));
        assertTrue(callRow(), callRow().endsWith(" Accept Reject "));
        tap(R.id.btn_accept);
        ShadowActivity.IntentForResult form = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(404, form.requestCode);

        // The test builds the schedule form itself from the captured intent, as the system would
        // have started it.
        ScheduleVideoCallActivity schedule = Robolectric.buildActivity(ScheduleVideoCallActivity.class, form.intent).setup().get();
        schedule.findViewById(R.id.rl_date).performClick();
        pickDate(call.day, true);
        schedule.findViewById(R.id.rl_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9:05 is set in 24-hour terms and is expected back in the row as 09:05 AM.
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        schedule.findViewById(R.id.tv_schedule_call).performClick();
        TestSupport.idleUntil(schedule::isFinishing);
        assertEquals(schedule.getString(R.string.video_call_schedule), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(schedule).getResultCode());

        // Handing RESULT_OK back to the list is what the test expects to bring the row to the
        // scheduled state with a start button.
        shadowOf(screen).receiveResult(form.intent, Activity.RESULT_OK, null);
        TestSupport.idleUntil(() -> callRow().contains(screen.getString(R.string.video_call_scheduled_for)));
        assertTrue(callRow(), callRow().contains(", 09:05 AM "));
        assertTrue(callRow(), callRow().endsWith(" Start call "));
    }

    @Test
    public void aDateOffTheRequestedDayIsRefused() throws Exception {
        tap(R.id.btn_accept);
        ScheduleVideoCallActivity schedule = Robolectric.buildActivity(ScheduleVideoCallActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        schedule.findViewById(R.id.rl_date).performClick();
        // The day after the requested one is refused at once, and since no date is kept, trying to
        // schedule then asks for a date.
        pickDate(call.day, false);
        assertEquals(schedule.getString(R.string.please_choose_correct_date), ShadowToast.getTextOfLatestToast());
        schedule.findViewById(R.id.tv_schedule_call).performClick();
        assertEquals(schedule.getString(R.string.please_select_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectingMarksTheRequestAndRefundsTheFan() throws Exception {
        tap(R.id.btn_reject);
        TestSupport.idleUntil(() -> callRow().startsWith("Ivy Asker " + screen.getString(R.string.rejected)));
        assertTrue(callRow(), callRow().endsWith(call.reason + " "));
        LiveTestSupport.use(fan);
        // The fan's balance is back to 100, the amount held before the booking.
        assertEquals(100, API.getWalletCoin().execute().body().data.walletCoin);
    }

    @Test
    public void startingOpensTheCallOnItsChannel() throws Exception {
        // The call is accepted through the API with a fixed date, and the screen is rebuilt so its
        // list shows the accepted row with its start button.
        API.acceptVideoCall(call._id, RequestGenerator.getScheduleVideoCallObject("2030-01-07T10:00:00Z")).execute();
        screen = Robolectric.buildActivity(VideoCallRequestedActivity.class).setup().get();
        list = screen.findViewById(R.id.rv_video_requested);
        TestSupport.idleUntil(() -> indexOf(call.reason) >= 0);
        tap(R.id.btn_start);
        TestSupport.idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult chat = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(405, chat.requestCode);
        assertEquals(VideoChatViewActivity.class.getName(), chat.intent.getComponent().getClassName());
        VideoCallModel started = (VideoCallModel) chat.intent.getSerializableExtra("videoModel");
        // The model handed to the call screen has status 3 and the same channel id as the booking.
        assertEquals(3, started.status);
        assertEquals(call.agoraId, started.agoraId);
    }
}
