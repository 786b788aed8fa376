package com.facebook;

/**
 * Stand-in for the Facebook SDK's result callback: exactly one of the three methods is called for
 * each login result handed to the CallbackManager.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
