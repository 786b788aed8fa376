/*
 * Signs a user in with e-mail and password and opens the main screen on success. login checks the
 * fields and sends the request, tagged 302. getApiResponse matches that tag and, on status 1,
 * hands the result to openSession, which stores every session value before starting MainActivity.
 * openSession is package-visible so other register screens can end the same way. Links open the
 * password reset and sign-up.
 */
package com.sg.tallero.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.sg.tallero.R;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.utils.MySharedPreference;

/**
 * E-mail and password login, reached from SocialLoginActivity and from an ended session. The
 * session is stored as after a social sign-in, so the rest of the app cannot tell them apart.
 */
public class LoginActivity extends BaseActivity implements ApiResponseErrorCallback {

    private EditText etEmail;
    private EditText etPassword;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_login;
    }

    @Override
    protected void initUi() {
        etEmail = findViewById(R.id.et_email);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_forgot_password).setOnClickListener(v -> {
            // The reset starts from the address typed so far, if any.
            Intent intent = new Intent(LoginActivity.this, VerifyEmailActivity.class);
            // Trimmed, so spaces around the address do not reach the reset screen.
            intent.putExtra("EMAIL", etEmail.getText().toString().trim());
            startActivity(intent);
        });
        findViewById(R.id.tv_sign_up).setOnClickListener(v -> startActivity(new Intent(LoginActivity.this, SignUpActivity.class)));
    }

    private void login() {
        String email = etEmail.getText().toString().trim();
        // The password is not trimmed, so its spaces count as part of it.
        String password = etPassword.getText().toString();
        // Only emptiness is checked here; the address format and the password are left to the
        // backend.
        if (email.isEmpty()) {
            showToast(getString(R.string.please_enter_email));
        } else if (password.isEmpty()) {
            showToast(getString(R.string.please_enter_password));
        } else {
            // Tagged 302 so getApiResponse can tell this response apart.
            ApiConstants.API_INTERFACE.login(RequestGenerator.getLoginObject(email, password, "email", null, null, null, "login", "android"))
                    .enqueue(new ApiCallBack<>(this, this, 302, true));
        }
    }

    /**
     * Stores the session under the keys SocialLoginActivity writes after a social sign-in, then
     * opens MainActivity; finishAffinity clears the task so Back does not return to the login
     * screens. SignUpActivity ends the same way.
     */
    static void openSession(Activity activity, LoginResponseModel data) {
        MySharedPreference preference = MySharedPreference.getInstance();
        // All keys are written before MainActivity starts, since its drawer header reads the name
        // and picture from them.
        preference.setBooleanData("islogin", true);
        preference.setStringData("AUTH_TOKEN", data.jwtToken);
        preference.setStringData("USER_ROLE", data.userData.role);
        preference.setStringData("USER_PIC", data.userData.profileimage);
        preference.setStringData("USER_NAME", data.userData.name);
        preference.setStringData("USER_EMAIL", data.userData.email);
        preference.setBooleanData("USER_VERIFIED", data.userData.phoneverified);
        preference.setStringData("USER_ID", data.userData.id);
        preference.setIntData("WALLET_BALANCE", data.userData.walletCoin);
        // The whole response is also kept as JSON, alongside the single fields above.
        preference.setStringData("LOGIN_DATA", new Gson().toJson(data));
        // A new account gets MainActivity's welcome dialogs.
        preference.setBooleanData("SIGN_UP", data.signup);

        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finishAffinity();
    }

    @Override
    public void getApiResponse(Object body, int apiFlag) {
        if (apiFlag == 302) {
            // The cast relies on the login call's body carrying LoginResponseModel data.
            BaseResponseModel<LoginResponseModel> response = (BaseResponseModel<LoginResponseModel>) body;
            if (response.status == 1) {
                openSession(this, response.data);
            } else {
                // A rejected login shows the backend's message and leaves the fields as typed.
                showToast(response.errorMsg);
            }
        }
    }

    @Override
    public void getApiError(Throwable error, int apiFlag) {
        // A network error only shows its message; nothing is stored.
        showToast(error.getMessage());
    }
}
