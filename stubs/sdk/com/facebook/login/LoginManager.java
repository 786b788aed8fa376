package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's LoginManager (the real login needs the Facebook app or a browser
 * and the network). logInWithReadPermissions opens no screen: it only marks a login as pending.
 * The result then arrives the usual way, through CallbackManager.onActivityResult with
 * LOGIN_REQUEST_CODE, and the picked account travels in the result Intent's extras (EXTRA_*):
 * RESULT_OK with EXTRA_USER_ID is a success, no data or RESULT_CANCELED a cancel, and anything else
 * (EXTRA_ERROR_MESSAGE, no user id, another result code) an error. A result while no login is
 * pending is not consumed.
 */
public final class LoginManager {
    /** The request code the stand-in login's result is expected under. */
    public static final int LOGIN_REQUEST_CODE = 0xface;

    public static final String EXTRA_USER_ID = "com.facebook.stub.USER_ID";
    public static final String EXTRA_FIRST_NAME = "com.facebook.stub.FIRST_NAME";
    public static final String EXTRA_LAST_NAME = "com.facebook.stub.LAST_NAME";
    public static final String EXTRA_EMAIL = "com.facebook.stub.EMAIL";
    /** Optional: the token string; a random local one is made when absent. */
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.stub.ACCESS_TOKEN";
    /** Optional: makes the result an error with this message. */
    public static final String EXTRA_ERROR_MESSAGE = "com.facebook.stub.ERROR_MESSAGE";

    private static final LoginManager INSTANCE = new LoginManager();

    private boolean loginPending;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The activity and permissions are ignored, unlike the SDK, which asks for the permissions and
     * records the granted ones on the token.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        loginPending = true;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                (resultCode, data) -> onResult(resultCode, data, callback));
    }

    private boolean onResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (!loginPending) {
            return false;
        }
        loginPending = false;
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR_MESSAGE);
        String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
        if (error != null) {
            callback.onError(new FacebookException(error));
        } else if (data == null || resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(userId)) {
            callback.onError(new FacebookException("Login failed: no account in the result"));
        } else {
            String token = data.getStringExtra(EXTRA_ACCESS_TOKEN);
            AccessToken accessToken = new AccessToken(
                    TextUtils.isEmpty(token) ? "local-" + UUID.randomUUID() : token,
                    userId,
                    data.getStringExtra(EXTRA_FIRST_NAME),
                    data.getStringExtra(EXTRA_LAST_NAME),
                    data.getStringExtra(EXTRA_EMAIL));
            AccessToken.setCurrentAccessToken(accessToken);
            callback.onSuccess(new LoginResult(accessToken));
        }
        return true;
    }
}
