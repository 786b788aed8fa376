/*
 * Checks that the name, e-mail and password are each non-empty, in that order, then posts a
 * sign-up request whose reply returns through getApiResponse under flag 303. A reply with status 1
 * hands its login data to LoginActivity.openSession. Any other status shows the server's errorMsg
 * as a toast, and a failed request shows the exception's message.
 */
package com.sg.tallero.activity.register;

import android.widget.EditText;

import com.sg.tallero.R;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.LoginResponseModel;

/**
 * E-mail sign-up. It goes through registerUser in "signup" mode, as the social logins do in
 * "login" mode, and starts the session the way LoginActivity does.
 */
public class SignUpActivity extends BaseActivity implements ApiResponseErrorCallback {

    /**
     * Bound in initUi and read only when the sign-up button is tapped.
     */
    private EditText etName;
    private EditText etEmail;
    private EditText etPassword;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initUi() {
        etName = findViewById(R.id.et_name);
        etEmail = findViewById(R.id.et_email);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_sign_up).setOnClickListener(v -> signUp());
    }

    private void signUp() {
        // The name and e-mail are trimmed, so text made only of spaces counts as empty; the
        // password is taken as typed, so any leading or trailing spaces become part of it.
        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Only the first empty field is reported; with all three blank, the user sees just the
        // name message.
        if (name.isEmpty()) {
            showToast(getString(R.string.please_enter_name));
        } else if (email.isEmpty()) {
            showToast(getString(R.string.please_enter_email));
        } else if (password.isEmpty()) {
            showToast(getString(R.string.please_enter_password));
        } else {
            // Sends "email" as the kind and "signup" as the mode, with three null arguments in
            // between. The true makes ApiCallBack show a non-cancelable progress dialog until the
            // reply arrives, and 303 is the flag the reply is matched on.
            ApiConstants.API_INTERFACE.registerUser(RequestGenerator.getSignUpObject(name, email, password, "email", null, null, null, "signup", "android"))
                    .enqueue(new ApiCallBack<>(this, this, 303, true));
        }
    }

    @Override
    public void getApiResponse(Object body, int apiFlag) {
        // Replies under any other flag are ignored; this screen sends only the one request.
        if (apiFlag == 303) {
            // An unchecked cast, which holds because registerUser declares exactly this envelope
            // type.
            BaseResponseModel<LoginResponseModel> response = (BaseResponseModel<LoginResponseModel>) body;
            if (response.status == 1) {
                // data.signup is true for a new account, so MainActivity shows its welcome dialogs.
                LoginActivity.openSession(this, response.data);
            } else {
                showToast(response.errorMsg);
            }
        }
    }

    @Override
    public void getApiError(Throwable error, int apiFlag) {
        // Covers transport failures as well as non-2xx and empty replies, since ApiCallBack
        // reports all of them here.
        showToast(error.getMessage());
    }
}
