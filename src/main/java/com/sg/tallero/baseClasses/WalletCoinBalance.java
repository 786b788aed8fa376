/*
 * Fetches the wallet coin balance, stores it in shared preferences under WALLET_BALANCE and passes
 * it to a ReturnWalletCoin callback. The request uses id 332; on an error the callback is not
 * called.
 */
package com.sg.tallero.baseClasses;

import android.content.Context;

import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.WalletCoinModel;
import com.sg.tallero.utils.MySharedPreference;

public class WalletCoinBalance implements ApiResponseErrorCallback {


    private Context mContext;
    private ReturnWalletCoin returnWalletCoin;
    /**
     * Holds the last balance received and starts at 0.
     */
    private int walletCoin=0;

    public WalletCoinBalance(Context context, ReturnWalletCoin returnWalletCoin) {
        mContext = context;
        this.returnWalletCoin = returnWalletCoin;
    }

    public void execute() {
        ApiConstants.API_INTERFACE.getWalletCoin()
                .enqueue(new ApiCallBack<>(mContext, this,
                        332, false));
    }

    @Override
    public void getApiResponse(Object response, int type) {
        if (type == 332) {
            BaseResponseModel<WalletCoinModel> responseModel = (BaseResponseModel<WalletCoinModel>) response;
            if (responseModel.status == 1) {
                walletCoin = responseModel.data.walletCoin;
                MySharedPreference.getInstance().setIntData("WALLET_BALANCE", walletCoin);
            }
            // Reported even when status is not 1, carrying the previous value in that case, e.g. 0
            // on a first failed call.
            returnWalletCoin.result(walletCoin);
        }
    }


    @Override
    public void getApiError(Throwable t, int type) {
        //do nothing
    }

    public interface ReturnWalletCoin {
        public void result(int coin);
    }
}
