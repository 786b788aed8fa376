/*
 * Tests the form for scheduling a live, both its refusals and the scheduled live reaching the
 * go-live screen that opened it. Dates and times are set through the real picker dialogs, and each
 * refusal is read from the latest toast. The second test follows the whole round trip. The go-live
 * screen starts the form for request 402, and the form runs on that same intent. When it finishes
 * with RESULT_OK, that result is fed back, and a newly opened go-live screen shows the scheduled
 * caption.
 */
package com.sg.tallero.activity.goLive;

import static com.sg.tallero.ScreenSupport.text;
import static com.sg.tallero.activity.goLive.GoLiveActivityTest.click;
import static com.sg.tallero.activity.goLive.GoLiveActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sg.tallero.LiveTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * Scheduling a live: the form, its checks, and the new live on the screen that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleGoLiveActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        LiveTestSupport.celebrityWithNoLive();
    }

    /**
     * Picks tomorrow, so the chosen date and any time on it lie after the current moment whatever
     * hour the test runs.
     */
    private static void pickTomorrow(ScheduleGoLiveActivity screen) {
        click(screen, R.id.rl_date);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The date row opens a DatePickerDialog, and its positive button hands the chosen date to
        // the form.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's callback and dismissal finish before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(ScheduleGoLiveActivity screen, int hour, int minute) {
        click(screen, R.id.rl_time);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRefused(ScheduleGoLiveActivity screen, int message) {
        click(screen, R.id.tv_schedule_go_live);
        // Only the latest toast is compared, so each call checks the message raised by its own
        // click.
        assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingCaptionDateOrTimeIsRefusedWithItsMessage() {
        ScheduleGoLiveActivity screen = Robolectric.buildActivity(ScheduleGoLiveActivity.class,
                new Intent().putExtra("GO_LIVE_CHANNEL", "averylane_golive")).setup().get();
        // The checks run caption first, then date, then time: each step fills one field and brings
        // up the next message.
        assertRefused(screen, R.string.please_write_message_for_your_subscriber);
        ((EditText) screen.findViewById(R.id.et_caption)).setText("Late show");
        assertRefused(screen, R.string.please_select_date_for_which_you_schedule_broadcast);
        pickTomorrow(screen);
        assertRefused(screen, R.string.please_select_time_for_which_you_schedule_broadcast);
    }

    @Test
    public void theScheduledLiveShowsOnTheScreenThatOpenedIt() throws Exception {
        GoLiveActivity goLive = open(GoLiveActivity.class, "GoLive");
        click(goLive, R.id.tv_schedule_go_live);
        ShadowActivity.IntentForResult form = shadowOf(goLive).getNextStartedActivityForResult();
        // 402 is the schedule form's request code, distinct from the room's 403.
        assertEquals(402, form.requestCode);

        // The form runs on the very intent the go-live screen sent, so it carries that screen's
        // channel.
        ScheduleGoLiveActivity screen = Robolectric.buildActivity(ScheduleGoLiveActivity.class, form.intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_caption)).setText("Sunday session");
        ((EditText) screen.findViewById(R.id.et_amount)).setText("15");
        pickTomorrow(screen);
        pickTime(screen, 18, 30);
        // The chosen time shows in 24-hour HH:mm form.
        assertEquals("18:30", text(screen, R.id.et_time));
        click(screen, R.id.tv_schedule_go_live);
        // The form finishes itself once the backend accepts the live.
        TestSupport.idleUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.your_broadcast_scheduled_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Feeding RESULT_OK back on request 402 completes the round trip, after which a newly
        // opened screen shows the caption as the next live.
        shadowOf(goLive).receiveResult(form.intent, Activity.RESULT_OK, null);
        GoLiveActivity shown = open(GoLiveActivity.class, "GoLive");
        assertEquals("Sunday session", text(shown, R.id.tv_celeb_head));
        // Waits for outstanding progress so no request spills into the next test.
        LiveTestSupport.idleUntilNoProgress();
    }
}
