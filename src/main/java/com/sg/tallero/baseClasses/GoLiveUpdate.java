/*
 * Fetches the go-live status from the server and reports it as a boolean to a ReturnGoLiveStatus
 * callback. execute enqueues the request with id 363. The callback runs only when the response
 * status is 1; an error or any other status reports nothing.
 */
package com.sg.tallero.baseClasses;

import android.content.Context;

import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.GoLiveModel;

public class GoLiveUpdate implements ApiResponseErrorCallback {

    private Context mContext;
    private ReturnGoLiveStatus goLiveStatus;

    public GoLiveUpdate(Context context, ReturnGoLiveStatus returnGoLiveStatus) {
        mContext = context;
        goLiveStatus = returnGoLiveStatus;
    }

    public void execute() {
        ApiConstants.API_INTERFACE.getGoLiveStatus()
                .enqueue(new ApiCallBack<>(mContext, this,
                        363, false));
    }

    @Override
    public void getApiResponse(Object response, int type) {
        if (type == 363) {
            BaseResponseModel<GoLiveModel> responseModel = (BaseResponseModel<GoLiveModel>) response;
            if (responseModel.status == 1) {
               // "status": 1 -- live now, 0 -- not live
                if (responseModel.data.status == 1) {
                    goLiveStatus.result(true);
                } else {
                    goLiveStatus.result(false);
                }


            }
        }

    }

    @Override
    public void getApiError(Throwable t, int type) {

    }

    /**
     * Receives true when the data status is 1 and false otherwise.
     */
    public interface ReturnGoLiveStatus {
        public void result(Boolean isLive);
    }
}
