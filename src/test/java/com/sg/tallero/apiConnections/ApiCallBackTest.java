package com.sg.tallero.apiConnections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sg.tallero.TestSupport;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.WalletCoinModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.ServerSocket;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ApiCallBack hands a reply to getApiResponse and a failure to getApiError, with the request's
 * flag.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallBackTest {

    private Object response;
    private Throwable error;
    private int flag;

    private final ApiResponseErrorCallback listener = new ApiResponseErrorCallback() {
        @Override
        public void getApiResponse(Object reply, int requestFlag) {
            response = reply;
            flag = requestFlag;
        }

        @Override
        public void getApiError(Throwable t, int requestFlag) {
            error = t;
            flag = requestFlag;
        }
    };

    @Test
    public void backendReplyGoesToGetApiResponse() throws Exception {
        TestSupport.startBackend();
        int coins = TestSupport.signIn("Wally Fan", "wally@fan.example").userData.walletCoin;

        ApiConstants.API_INTERFACE.getWalletCoin()
                .enqueue(new ApiCallBack<>(RuntimeEnvironment.getApplication(), listener, 332, false));
        TestSupport.idleUntil(() -> response != null);

        assertEquals(332, flag);
        assertEquals(coins, ((BaseResponseModel<WalletCoinModel>) response).data.walletCoin);
        assertNull(error);
    }

    @Test
    public void refusedConnectionGoesToGetApiError() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ApiInterface unreachable = new Retrofit.Builder().baseUrl("http://localhost:" + closedPort + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);

        unreachable.getWalletCoin().enqueue(new ApiCallBack<>(RuntimeEnvironment.getApplication(), listener, 332, false));
        TestSupport.idleUntil(() -> error != null);

        assertEquals(332, flag);
        assertTrue(error instanceof ConnectException);
        assertNull(response);
    }
}
