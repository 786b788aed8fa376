/*
 * Collects the e-mail, code and new password and sends them in one request, tagged 305. The same
 * screen can resend the code, tagged 304. Both responses arrive in getApiResponse, which checks
 * the status before the flag, so a failure of either shows the backend's message. Only a
 * successful reset closes the screen.
 */
package com.sg.tallero.activity.register;

import com.sg.tallero.R;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.ActivityMailSentBinding;

/**
 * Second step of the password reset, once VerifyEmailActivity has sent the code to extra "EMAIL":
 * the code and the new password go together in one verifyEmailOtp, which sets the password when
 * the code is right. Success finishes back to the screen that started the reset.
 */
public class MailSentActivity extends BaseActivity implements ApiResponseErrorCallback {

    private ActivityMailSentBinding binding;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_mail_sent;
    }

    @Override
    protected void initUi() {
        binding = (ActivityMailSentBinding) viewBaseBinding;
        // The address can be edited, so a code can be resent to a corrected address.
        binding.etMail.setText(getIntent().getStringExtra("EMAIL"));
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvResetPassword.setOnClickListener(v -> resetPassword());
        binding.tvResendCode.setOnClickListener(v -> {
            String email = binding.etMail.getText().toString().trim();
            if (email.isEmpty()) {
                showToast(getString(R.string.please_enter_email));
            } else {
                ApiConstants.API_INTERFACE.sendEmailOtp(RequestGenerator.getEmailOtpObject(email))
                        .enqueue(new ApiCallBack<>(this, this, 304, true));
            }
        });
    }

    private void resetPassword() {
        String email = binding.etMail.getText().toString().trim();
        String code = binding.etOtp.getText().toString().trim();
        // The new password is sent untrimmed.
        String password = binding.etPassword.getText().toString();
        // Fields are checked in order, so only the first missing one is reported.
        if (email.isEmpty()) {
            showToast(getString(R.string.please_enter_email));
        } else if (code.isEmpty()) {
            showToast(getString(R.string.please_enter_code));
        } else if (password.isEmpty()) {
            showToast(getString(R.string.please_enter_new_password));
        } else {
            // The code check and the password change are one request, with no separate verify step
            // before it.
            ApiConstants.API_INTERFACE.verifyEmailOtp(RequestGenerator.getVerifyEmailOtpObject(code, email, password))
                    .enqueue(new ApiCallBack<>(this, this, 305, true));
        }
    }

    @Override
    public void getApiResponse(Object body, int apiFlag) {
        // Both flags share this handler; only the status and the message are read from the body.
        BaseResponseModel<Object> response = (BaseResponseModel<Object>) body;
        if (response.status != 1) {
            // A wrong or expired code, or an unknown address.
            showToast(response.errorMsg);
        } else if (apiFlag == 304) {
            // After a resend the screen stays open for the new code.
            showToast(getString(R.string.code_sent));
        } else if (apiFlag == 305) {
            showToast(getString(R.string.password_changed));
            finish();
        }
    }

    @Override
    public void getApiError(Throwable error, int apiFlag) {
        // A network error shows its message and keeps the typed fields.
        showToast(error.getMessage());
    }
}
