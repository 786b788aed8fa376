/*
 * Checks that the e-mail is not blank and requests a reset code for it under flag 304. On status 1
 * it passes the same trimmed address on under the "EMAIL" key; otherwise it toasts the server's
 * errorMsg, or the exception's message when the request itself fails.
 */
package com.sg.tallero.activity.register;

import android.content.Intent;

import com.sg.tallero.R;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.ActivityVerifyEmailBinding;

/**
 * First step of the password reset, from LoginActivity's "forgot password" and the profile's
 * "change password" (extra "EMAIL" prefills the address): sends a code to the e-mail, then hands
 * over to MailSentActivity, where the code and the new password are entered.
 */
public class VerifyEmailActivity extends BaseActivity implements ApiResponseErrorCallback {

    private ActivityVerifyEmailBinding binding;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_verify_email;
    }

    @Override
    protected void initUi() {
        binding = (ActivityVerifyEmailBinding) viewBaseBinding;
        // With no extra, getStringExtra gives null, and setText(null) leaves the field empty.
        binding.etMail.setText(getIntent().getStringExtra("EMAIL"));
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvProceed.setOnClickListener(v -> {
            // Trimmed, so an address made only of spaces counts as empty and surrounding spaces
            // are never sent.
            String email = binding.etMail.getText().toString().trim();
            if (email.isEmpty()) {
                showToast(getString(R.string.please_enter_email));
            } else {
                // No format check is made; any non-blank text is sent, and the reply's status
                // decides the outcome.
                ApiConstants.API_INTERFACE.sendEmailOtp(RequestGenerator.getEmailOtpObject(email))
                        .enqueue(new ApiCallBack<>(this, this, 304, true));
            }
        });
    }

    @Override
    public void getApiResponse(Object body, int apiFlag) {
        if (apiFlag == 304) {
            BaseResponseModel<Object> response = (BaseResponseModel<Object>) body;
            if (response.status == 1) {
                showToast(getString(R.string.code_sent));
                Intent intent = new Intent(VerifyEmailActivity.this, MailSentActivity.class);
                // Read from the field again when the reply arrives, and trimmed the same way as
                // when the request was sent.
                intent.putExtra("EMAIL", binding.etMail.getText().toString().trim());
                startActivity(intent);
                // Finished, so the reset's end returns straight to the screen that started it.
                finish();
            } else {
                showToast(response.errorMsg);
            }
        }
    }

    @Override
    public void getApiError(Throwable error, int apiFlag) {
        // Reached for transport failures and for non-2xx or empty replies alike.
        showToast(error.getMessage());
    }
}
