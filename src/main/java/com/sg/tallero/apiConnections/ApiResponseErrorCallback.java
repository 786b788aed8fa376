package com.sg.tallero.apiConnections;

/**
 * Receives the replies of the requests made through ApiCallBack; flag tells which request it was.
 */
public interface ApiResponseErrorCallback {

    /**
     * response is the parsed body, as the API method declares it (most often a
     * BaseResponseModel); it is never null.
     */
    void getApiResponse(Object response, int flag);

    /**
     * The request failed, or its reply was not a 2xx or had no body.
     */
    void getApiError(Throwable t, int flag);
}
