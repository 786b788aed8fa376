/*
 * Tests the forgot-password flow. From the login screen, with an e-mail typed, the forgot link
 * starts VerifyEmailActivity. Proceeding there sends a code and starts MailSentActivity, where a
 * code and a new password reset the password. The code is read from the backend's outbox record
 * for the address. A wrong code is tried first and must keep the screen open; the login helper
 * then checks which password the backend accepts.
 */
package com.sg.tallero.activity.register;

import static com.sg.tallero.ScreenSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.backend.AccountApi;
import com.sg.tallero.constants.ApiConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.UUID;

/**
 * The password reset from "forgot password": a code goes to the e-mail, and the code with a new
 * password sets it.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    private String email;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        email = "rey-" + UUID.randomUUID() + "@fan.example";
        ApiConstants.API_INTERFACE.registerUser(RequestGenerator.getSignUpObject("Rey Reset", email, "old-secret",
                "email", null, null, null, "signup", "android")).execute();
    }

    /**
     * Logs in directly through the API and returns the reply's status. The test expects 1 when the
     * password is accepted and 0 when it is refused.
     */
    private int login(String password) throws IOException {
        return ApiConstants.API_INTERFACE.login(RequestGenerator.getLoginObject(email, password, "email",
                null, null, null, "login", "android")).execute().body().status;
    }

    @Test
    public void codeFromTheEmailAndANewPasswordReplaceTheOldOne() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        login.findViewById(R.id.tv_forgot_password).performClick();
        // The verify screen is built from the intent the login screen started, so it receives
        // whatever the login screen passed on.
        VerifyEmailActivity verify = Robolectric.buildActivity(VerifyEmailActivity.class,
                nextStarted(login, VerifyEmailActivity.class)).setup().get();

        verify.findViewById(R.id.tv_proceed).performClick();
        Intent codeSent = nextStarted(verify, MailSentActivity.class);
        assertEquals(verify.getString(R.string.code_sent), ShadowToast.getTextOfLatestToast());
        MailSentActivity reset = Robolectric.buildActivity(MailSentActivity.class, codeSent).setup().get();
        // Reads the code the backend stored for this address, the code the user would receive by
        // e-mail.
        String code = AccountApi.record("outbox", "to", email).get("code").getAsString();
        ((EditText) reset.findViewById(R.id.et_otp)).setText(code.equals("123456") ? "654321" : "123456");
        ((EditText) reset.findViewById(R.id.et_password)).setText("new-secret");
        reset.findViewById(R.id.tv_reset_password).performClick();
        // The backend must refuse the wrong code with its message, and the screen must stay open
        // for another try.
        TestSupport.idleUntil(() -> "The code is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());

        ((EditText) reset.findViewById(R.id.et_otp)).setText(code);
        reset.findViewById(R.id.tv_reset_password).performClick();

        TestSupport.idleUntil(reset::isFinishing);
        assertEquals(reset.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast());
        // After the reset the old password must be refused and the new one accepted.
        assertEquals(0, login("old-secret"));
        assertEquals(1, login("new-secret"));
    }

    @Test
    public void noCodeGoesToAnUnknownAddress() throws Exception {
        // The address is random, so no account can have it.
        Intent intent = new Intent().putExtra("EMAIL", "nobody-" + UUID.randomUUID() + "@fan.example");
        VerifyEmailActivity verify = Robolectric.buildActivity(VerifyEmailActivity.class, intent).setup().get();

        verify.findViewById(R.id.tv_proceed).performClick();

        TestSupport.idleUntil(() -> "No account has this e-mail.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
    }
}
