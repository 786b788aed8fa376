package com.sg.tallero.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sg.tallero.TestSupport;
import com.sg.tallero.utils.MySharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login model is the one LOGIN_DATA holds now, not the first one read.
 */
@RunWith(RobolectricTestRunner.class)
public class DataConstantsTest {

    @Test
    public void followsLoginDataThroughLogoutAndLogin() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn("First Fan", "first@fan.example");
        assertEquals("first@fan.example", DataConstants.getInstance().getLoginResponseModel().userData.email);

        MySharedPreference.getInstance().clearSharedPrefs();
        assertNull(DataConstants.getInstance().getLoginResponseModel());

        TestSupport.signInCelebrity();
        assertEquals("CELEBRITY", DataConstants.getInstance().getLoginResponseModel().userData.role);
    }
}
