/*
 * Shows a bottom sheet that states an unlock price in coins, fetches the wallet balance, and turns
 * its single button into either an unlock action or a recharge action. Each constructor copies a
 * price and an id from a post, a sticker or a type string, but only the PostModel constructor
 * keeps the post itself, and that post decides the course or PDF path. onCreate binds the views
 * and starts WalletCoinBalance, whose callback sets the text and mode. The click listener then
 * reads mode and either calls PayViaWallet, forwarding its outcome to PaymentReturnResult, or
 * opens PackagesActivity and dismisses.
 */
package com.sg.tallero.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sg.tallero.R;
import com.sg.tallero.activity.payment.PackagesActivity;
import com.sg.tallero.baseClasses.PayViaWallet;
import com.sg.tallero.baseClasses.WalletCoinBalance;
import com.sg.tallero.callbacks.PaymentReturnResult;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.models.StickersModel;

public class CustomPaymentBottomSheetDialog extends BottomSheetDialog {

    private Context mContext;
    private int price;
    private String id;
    private Button mPayment;
    /**
     * Action chosen by the balance callback: "wallet_pay_for_course", "wallet_pay" or
     * "stripe_pay". It is null until that callback has run.
     */
    private String mode;
    private TextView wallet_ballance;
    private TextView coin_price_text;
    private PaymentReturnResult returnResult;
    /**
     * Set only by the PostModel constructor. When it is null, the balance callback takes the plain
     * wallet_pay/stripe_pay branch.
     */
    private PostModel postModel = null;

    /**
     * Sets no fields, so mContext, id and returnResult stay null and price stays 0.
     */
    public CustomPaymentBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public CustomPaymentBottomSheetDialog(@NonNull Context context, PostModel model, PaymentReturnResult result) {
        super(context);
        this.mContext = context;
        this.price = model.price;
        this.id = model.id;
        this.returnResult = result;
        this.postModel = model;
    }

    /**
     * Sticker form: postModel stays null, so onCreate never takes the course branch.
     */
    public CustomPaymentBottomSheetDialog(@NonNull Context context, StickersModel.Sticker model, PaymentReturnResult result) {
        super(context);
        this.mContext = context;
        this.price = model.price;
        this.id = model.id;
        this.returnResult = result;


    }

    /**
     * The caller's type string becomes the id that is later passed to PayViaWallet.
     */
    public CustomPaymentBottomSheetDialog(@NonNull Context context, String type, int price, PaymentReturnResult result) {
        super(context);
        this.mContext = context;
        this.price = price;
        this.id = type;
        this.returnResult = result;
    }

    protected CustomPaymentBottomSheetDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_bottom_sheet);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wallet_ballance = findViewById(R.id.wallet_balance);
        coin_price_text = findViewById(R.id.coin_price_text);
        mPayment = findViewById(R.id.recharge_your_wallet);
        // For price 50 this reads "<unlock_this_with> 50 <coins>". The price is fixed at
        // construction and is not updated afterwards.
        coin_price_text.setText(String.format("%s %s %s", mContext.getString(R.string.unlock_this_with), price, mContext.getString(R.string.coins)));


        // The balance arrives through a callback, so the button text and mode are set only once
        // coins are known. For example, with price 50, a balance of 30 coins gives "stripe_pay",
        // while 50 coins gives a wallet mode because the test is >=.
        WalletCoinBalance ownProfile = new WalletCoinBalance(mContext, coins -> {
            wallet_ballance.setText(String.format("%s", coins));
            // Course posts and PDF posts use wallet_pay_for_course, which hands the whole
            // PostModel to PayViaWallet instead of only the id.
            if ((postModel != null && postModel.courseName != null) || (postModel != null && postModel.mediaType.equalsIgnoreCase("pdf"))) {
                if (coins >= price) {
                    mPayment.setText(String.format("%s", mContext.getString(R.string.unlock_with_coins)));
                    mode = "wallet_pay_for_course";
                } else {
                    mPayment.setText(String.format("%s", mContext.getString(R.string.recharge_your_wallet)));
                    mode = "stripe_pay";
                }
                mPayment.setVisibility(View.VISIBLE);
            } else {
                if (coins >= price) {
                    mPayment.setText(String.format("%s", mContext.getString(R.string.unlock_with_coins)));
                    mode = "wallet_pay";
                    mPayment.setVisibility(View.VISIBLE);
                } else {
                    mPayment.setText(String.format("%s", mContext.getString(R.string.recharge_your_wallet)));
                    mode = "stripe_pay";
                    mPayment.setVisibility(View.VISIBLE);
                }
            }


        });
        ownProfile.execute();
        // mode is read at click time, so it reflects whatever the balance callback last set.
        mPayment.setOnClickListener(v -> {
            if (mode.equals("wallet_pay_for_course"))
                new PayViaWallet(mContext, id, result -> returnResult.result(result)).execute(postModel);
            else if (mode.equals("wallet_pay"))
                new PayViaWallet(mContext, id, result -> returnResult.result(result)).execute();
            else if (mode.equals("stripe_pay")) {
                // Recharge path: opens the package screen and closes the sheet. The wallet paths
                // leave the sheet open and report through returnResult instead.
                Intent intent = new Intent(mContext, PackagesActivity.class);
                mContext.startActivity(intent);
                dismiss();
            } else Toast.makeText(getContext(), mContext.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        });

    }
}
