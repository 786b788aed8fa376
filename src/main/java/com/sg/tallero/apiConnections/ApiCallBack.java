/*
 * Each instance serves a single call. The constructor may show a dialog, and whichever of
 * onResponse or onFailure Retrofit invokes dismisses it and then reports to the listener under the
 * stored flag. A non-2xx reply becomes an HttpException and a 2xx reply with no body becomes an
 * IOException, so the listener handles every failure through getApiError.
 */
package com.sg.tallero.apiConnections;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Hands a request's reply to its ApiResponseErrorCallback with the request's flag. It implements
 * the raw Callback because callers type it freely (by the envelope, by its data, or not at all);
 * the listener casts the body itself. With showProgress a dialog is shown until the reply; without
 * it, nothing here touches the UI, so it may also be built off the main thread.
 *
 * @param <T> what the caller expects the body to be, for reading only
 */
public class ApiCallBack<T> implements Callback {

    private final ApiResponseErrorCallback mListener;
    private final int mFlag;
    private ProgressDialog mProgressDialog;

    public ApiCallBack(Context context, ApiResponseErrorCallback listener, int flag, boolean showProgress) {
        mListener = listener;
        mFlag = flag;
        // No dialog is shown for a non-Activity context, or for an activity already finishing,
        // since a dialog needs a live activity window; the request goes ahead either way.
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        dismissProgress();
        // Checked before the body, because Retrofit leaves body() null on an unsuccessful reply
        // and keeps its content in errorBody.
        if (!response.isSuccessful()) {
            mListener.getApiError(new HttpException(response), mFlag);
        } else if (response.body() == null) {
            mListener.getApiError(new IOException("Empty reply"), mFlag);
        } else {
            mListener.getApiResponse(response.body(), mFlag);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dismissProgress();
        mListener.getApiError(t, mFlag);
    }

    private void dismissProgress() {
        // mProgressDialog is null whenever no dialog was shown, so this is a no-op in that case.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
