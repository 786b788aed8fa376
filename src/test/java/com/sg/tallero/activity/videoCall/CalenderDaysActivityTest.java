/*
 * Checks the celebrity's weekly availability screen. Each day's box opens matching the signed-in
 * celebrity's stored days. A changed set is saved, written back into the in-memory login data, and
 * then seen by a newly signed-in fan. Blank stored login data leaves Monday unchecked, and saving
 * with no day checked shows a prompt and keeps the screen open. DAYS ids and DAY_NAMES names are
 * paired by index, which both the opening check and choose rely on.
 */
package com.sg.tallero.activity.videoCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckedTextView;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.utils.MySharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The celebrity's video call days.
 */
@RunWith(RobolectricTestRunner.class)
public class CalenderDaysActivityTest {

    private static final int[] DAYS = {R.id.ct_mon, R.id.ct_tue, R.id.ct_wed, R.id.ct_thu, R.id.ct_fri, R.id.ct_sat, R.id.ct_sun};
    private static final List<String> DAY_NAMES = List.of("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY");

    private LoginResponseModel celebrity;
    private CalenderDaysActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        celebrity = TestSupport.signInCelebrity();
        screen = Robolectric.buildActivity(CalenderDaysActivity.class).setup().get();
    }

    /** Taps the days whose check differs from the wanted one. */
    private void choose(Set<String> days) {
        for (int i = 0; i < DAYS.length; i++) {
            CheckedTextView day = screen.findViewById(DAYS[i]);
            // A click flips a box, so only the mismatched boxes are clicked; clicking one already
            // in the wanted state would turn it the wrong way.
            if (day.isChecked() != days.contains(DAY_NAMES.get(i))) {
                day.performClick();
            }
        }
    }

    @Test
    public void theChosenDaysAreSavedAndTheStoredLoginDataFollows() throws Exception {
        for (int i = 0; i < DAYS.length; i++) {
            assertEquals(celebrity.celebInfo.otoAvailability.contains(DAY_NAMES.get(i)), ((CheckedTextView) screen.findViewById(DAYS[i])).isChecked());
        }
        Set<String> days = new HashSet<>(celebrity.celebInfo.otoAvailability);
        // Removing a day that is absent changes nothing; for example {MONDAY, SUNDAY} becomes
        // {SUNDAY} here and {SUNDAY, SATURDAY} after the next line.
        days.remove(days.contains("MONDAY") ? "MONDAY" : "TUESDAY");
        days.add(days.contains("SUNDAY") ? "SATURDAY" : "SUNDAY");
        choose(days);
        screen.findViewById(R.id.ll_save_now).performClick();
        // The save goes through the backend, so the test waits until the screen is finishing
        // before it reads the toast and the stored login data.
        TestSupport.idleUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.video_call_request_submitted), ShadowToast.getTextOfLatestToast());
        assertEquals(days, new HashSet<>(DataConstants.getInstance().getLoginResponseModel().celebInfo.otoAvailability));

        // A fresh fan's login response carries the celebrity's info, so this shows the saved days
        // came back from the backend and not only from the local copy.
        LoginResponseModel fan = TestSupport.signIn("Dana Days", UUID.randomUUID() + "@fan.example");
        assertEquals(days, new HashSet<>(fan.celebInfo.otoAvailability));
    }

    @Test
    public void opensWithNoStoredLogin() {
        MySharedPreference.getInstance().setStringData("LOGIN_DATA", "");
        // The screen is built again after the stored login data is blanked, because the one from
        // setUp was created with the celebrity's data in place.
        screen = Robolectric.buildActivity(CalenderDaysActivity.class).setup().get();
        assertFalse(((CheckedTextView) screen.findViewById(R.id.ct_mon)).isChecked());
    }

    @Test
    public void savingNoDayIsRefused() {
        choose(Set.of());
        screen.findViewById(R.id.ll_save_now).performClick();
        assertEquals(screen.getString(R.string.select_your_available_days), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
