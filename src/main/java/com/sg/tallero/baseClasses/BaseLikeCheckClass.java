/*
 * Receives like-status API results and passes them to a Likestatus callback. A success reports the
 * like flag and the total like count; any other status, or a transport error, reports failure. The
 * callback, id, context and flag come in through the four-argument constructor, while getInstance
 * keeps one shared object built with the empty constructor.
 */
package com.sg.tallero.baseClasses;

import android.content.Context;
import android.widget.Toast;

import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.callbacks.Likestatus;
import com.sg.tallero.models.LikeModel;

public class BaseLikeCheckClass implements ApiResponseErrorCallback {

    private static BaseLikeCheckClass object;
    private Context mContext;
    private String mId;
    private Likestatus mLikestatus;
    private int flag = 0;

    public BaseLikeCheckClass() {

    }

    public BaseLikeCheckClass(Context mContext, String mId, Likestatus mLikestatus, int flag) {
        this.mContext = mContext;
        this.mId = mId;
        this.mLikestatus = mLikestatus;
        this.flag = flag;
    }

    public static BaseLikeCheckClass getInstance() {
        if (object == null) {
            object = new BaseLikeCheckClass();
        }
        return object;
    }

    public void execute() {
    }

    @Override
    public void getApiResponse(Object response, int requestID) {

        // Request ids 324 and 325 are handled the same way; any other id is ignored.
        if (requestID == 324 || requestID == 325) {
            BaseResponseModel<LikeModel> responseModel = (BaseResponseModel<LikeModel>) response;
            if (responseModel.status == 1) {
                boolean status = responseModel.data.status;
                int totalLikes = responseModel.data.totalLikes;
                mLikestatus.result(status, totalLikes);

            } else {
                mLikestatus.failederror();
            }
        }

    }

    @Override
    public void getApiError(Throwable t, int requestID) {
        mLikestatus.failederror();
        // The toast uses AppController's context, not mContext, and appends the error's message.
        Toast.makeText(AppController.context, "Please try again! : " + t.getMessage(), Toast.LENGTH_SHORT).show();

    }
}
