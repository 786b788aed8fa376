/*
 * Sends a purchase request for one post and reports success or failure as a boolean to a
 * ReturnPaymentResult callback. Each execute variant uses request id 333, so getApiResponse
 * handles them alike: status 1 is success, and any other status or an error is failure.
 */
package com.sg.tallero.baseClasses;

import android.content.Context;

import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.PostModel;

public class PayViaWallet implements ApiResponseErrorCallback {

    Context mContext;
    String mId;
    ReturnPaymentResult mReturnPaymentResult;

    public PayViaWallet(Context context, String postID, ReturnPaymentResult paymentResult) {
        mContext = context;
        mId = postID;
        mReturnPaymentResult = paymentResult;
    }

    public void execute() {
        ApiConstants.API_INTERFACE.doPaymentViaWallet(mId).
                enqueue(new ApiCallBack<>(mContext, this,
                        333, true));
    }

    public void execute(PostModel mPostModel) {
        // The PostModel only picks the endpoint: a media type of "pdf", in any letter case, buys
        // through the PDF course call, and anything else goes through the course call. The id sent
        // is still the one given to the constructor, and mediaType must not be null.
        if (mPostModel.mediaType.equalsIgnoreCase("pdf")) {
            ApiConstants.API_INTERFACE.buyPdfCoursePost(mId).
                    enqueue(new ApiCallBack<>(mContext, this,
                            333, true));
        } else {
            ApiConstants.API_INTERFACE.buyCoursePost(mId).
                    enqueue(new ApiCallBack<>(mContext, this,
                            333, true));
        }

    }

    @Override
    public void getApiResponse(Object response, int type) {
        if (type == 333) {
            BaseResponseModel<Object> responseModel = (BaseResponseModel<Object>) response;
            if (responseModel.status == 1) {
                mReturnPaymentResult.result(true);
            } else {
                mReturnPaymentResult.result(false);
            }
        }

    }

    @Override
    public void getApiError(Throwable t, int type) {
        mReturnPaymentResult.result(false);
    }

    public interface ReturnPaymentResult {
        public void result(boolean isSuccessful);
    }
}
