package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play services' GoogleSignIn entry point. The account a person picks arrives in the
 * result Intent's extras (EXTRA_*). No data is a cancelled sign-in (ApiException 12501); data
 * without EXTRA_ID is a failed one (ApiException 12500).
 */
public final class GoogleSignIn {
    /** Action of the stand-in sign-in Intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.stub.SIGN_IN";

    public static final String EXTRA_ID = "com.google.android.gms.auth.stub.ID";
    public static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.stub.DISPLAY_NAME";
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.stub.EMAIL";
    public static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.stub.ID_TOKEN";

    private static final int SIGN_IN_FAILED = 12500;
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    /**
     * The options are ignored, unlike Play services, which requests the scopes and id token they
     * name.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED, "Sign-in cancelled"));
        }
        String id = data.getStringExtra(EXTRA_ID);
        if (TextUtils.isEmpty(id)) {
            return Tasks.forException(new ApiException(SIGN_IN_FAILED, "No account in the sign-in result"));
        }
        return Tasks.forResult(new GoogleSignInAccount(id,
                data.getStringExtra(EXTRA_DISPLAY_NAME),
                data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_ID_TOKEN)));
    }
}
