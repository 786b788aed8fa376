/*
 * Stores the context, id, price and ReturnResult callback given to its constructor, and execute()
 * takes no action, so the callback is not called by the code shown.
 */
package com.sg.tallero.utils;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PaymentSuccessDialog {
    Context mContext;
    String id;
    int price;
    BottomSheetDialog mBottomSheetDialog;
    ReturnResult returnResult;


    public PaymentSuccessDialog(Context context, String id, int price, ReturnResult returnResult) {
        this.mContext = context;
        this.id = id;
        this.price = price;
        this.returnResult = returnResult;
    }

    public void execute() {
    }

    /**
     * A single-method callback that carries one boolean outcome.
     */
    public interface ReturnResult {
        void result(boolean isLike);
    }
}
