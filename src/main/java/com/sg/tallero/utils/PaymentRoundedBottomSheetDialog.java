/*
 * Shows a plain Dialog laid out as a rounded sheet that prices some content in tokens and offers
 * to pay for it from the stored wallet balance. The constructors record a price, an id, an
 * optional PostModel and an optional calledFrom tag. onCreate then reads the balance synchronously
 * from MySharedPreference, picks the prompt text from calledFrom or the post type, and sets mode.
 * When the balance is short, callers tagged Celebyte, GoLive or OTO get a recharge button, while
 * all other callers are sent straight to SubscriptionActivity and the dialog closes itself. The
 * button listener dispatches on mode to PayViaWallet, PackagesActivity or SubscriptionActivity.
 */
package com.sg.tallero.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sg.tallero.R;
import com.sg.tallero.activity.payment.PackagesActivity;
import com.sg.tallero.activity.payment.SubscriptionActivity;
import com.sg.tallero.baseClasses.PayViaWallet;
import com.sg.tallero.callbacks.PaymentReturnResult;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.models.StickersModel;

public class PaymentRoundedBottomSheetDialog extends Dialog {

    private Context mContext;
    private int price;
    private String id;
    /**
     * One of "wallet_pay_for_course", "wallet_pay", "stripe_pay" or "subscribe". It is always
     * assigned in onCreate before the click listener is set.
     */
    private String mode;
    private TextView tvCurrentBalance;
    private TextView tvCoinPrice;
    private TextView tvRechargeBtn;
    private TextView tvLowBalance;
    private ImageView img_close;
    private PaymentReturnResult returnResult;
    /**
     * The wallet balance, read once in onCreate and not refreshed while the dialog stays open.
     */
    int coin = 0;
    /**
     * Hidden at the start and made visible only in the wallet and recharge branches. It stays
     * hidden in the subscribe branch.
     */
    private RelativeLayout base_rl;
    /**
     * Empty unless a calledFrom constructor is used. It is compared case-insensitively with
     * "Challenges", "OTO", "Celebyte" and "GoLive".
     */
    private String calledFrom = "";
    private PostModel postModel = null;

    public PaymentRoundedBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public PaymentRoundedBottomSheetDialog(@NonNull Context context, PostModel model, PaymentReturnResult result) {
        super(context);
        this.mContext = context;
        this.price = model.price;
        this.id = model.id;
        this.returnResult = result;
        this.postModel = model;
    }

    public PaymentRoundedBottomSheetDialog(@NonNull Context context, PostModel model, PaymentReturnResult result, String calledFrom) {
        super(context);
        this.mContext = context;
        this.price = model.price;
        this.id = model.id;
        this.returnResult = result;
        this.postModel = model;
        this.calledFrom = calledFrom;
    }

    /**
     * Sticker form: postModel stays null, so the generic content text and the non-course branch
     * apply.
     */
    public PaymentRoundedBottomSheetDialog(@NonNull Context context, StickersModel.Sticker model, PaymentReturnResult result) {
        super(context);
        this.mContext = context;
        this.price = model.price;
        this.id = model.id;
        this.returnResult = result;
    }

    /**
     * The type string stands in the id slot and is passed to PayViaWallet as given.
     */
    public PaymentRoundedBottomSheetDialog(@NonNull Context context, String type, int price, PaymentReturnResult result) {
        super(context);
        this.mContext = context;
        this.price = price;
        this.id = type;
        this.returnResult = result;
    }

    public PaymentRoundedBottomSheetDialog(@NonNull Context context, String type, int price, PaymentReturnResult result, String calledFrom) {
        super(context);
        this.mContext = context;
        this.price = price;
        this.id = type;
        this.returnResult = result;
        this.calledFrom = calledFrom;
    }

    protected PaymentRoundedBottomSheetDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_rounded_bottom_sheet);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own rounded shape show instead of the
        // default dialog background around its corners.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvCurrentBalance = findViewById(R.id.tv_current_balance);
        tvCoinPrice = findViewById(R.id.tv_challenge_price);
        tvRechargeBtn = findViewById(R.id.tv_recharge_token);
        tvLowBalance = findViewById(R.id.tv_low_balance);
        img_close = findViewById(R.id.img_close);
        base_rl = findViewById(R.id.base_rl);
        // Kept hidden until the mode below is known, so the subscribe branch never shows it before
        // dismissing.
        base_rl.setVisibility(View.GONE);
        // calledFrom takes precedence over the post type for the prompt. For example, "OTO" with
        // price 20 shows "<you_need> 20 <tokens_for_video_call>".
        if (calledFrom.equalsIgnoreCase("Challenges")) {
            tvCoinPrice.setText(String.format("%s %s %s", mContext.getString(R.string.unlock_the_entire_challenge_with),
                    price, mContext.getString(R.string.tokenss)));
        } else if (calledFrom.equalsIgnoreCase("OTO")) {
            tvCoinPrice.setText(String.format("%s %s %s", mContext.getString(R.string.you_need),
                    price, mContext.getString(R.string.tokens_for_video_call)));
        } else if (calledFrom.equalsIgnoreCase("Celebyte")) {
            tvCoinPrice.setText(String.format("%s %s %s", mContext.getString(R.string.you_need),
                    price, mContext.getString(R.string.tokens_for_custom_video)));
        } else {
            if (postModel != null) {
                // The audio category is tested before mediaType, so an audio post gets the podcast
                // text whatever its mediaType is.
                if(postModel.category != null && postModel.category.categoryName != null &&
                postModel.category.categoryName.equalsIgnoreCase("audio")){
                    tvCoinPrice.setText(String.format("%s %s %s", mContext.getString(R.string.unlock_this_podcast_with),
                            price, mContext.getString(R.string.tokenss)));
                } else if (postModel.mediaType.equalsIgnoreCase("video")) {
                    tvCoinPrice.setText(String.format("%s %s %s", mContext.getString(R.string.unlock_this_video_with),
                            price, mContext.getString(R.string.tokenss)));
                } else if (postModel.mediaType.equalsIgnoreCase("image")) {
                    tvCoinPrice.setText(String.format("%s %s %s", mContext.getString(R.string.unlock_this_image_with),
                            price, mContext.getString(R.string.tokenss)));
                } else if (postModel.mediaType.equalsIgnoreCase("pdf")) {
                    tvCoinPrice.setText(String.format("%s %s %s", mContext.getString(R.string.unlock_this_pdf_with),
                            price, mContext.getString(R.string.tokenss)));
                } else {
                    tvCoinPrice.setText(String.format("%s %s %s", mContext.getString(R.string.unlock_this_content_with),
                            price, mContext.getString(R.string.tokenss)));
                }
            } else {
                tvCoinPrice.setText(String.format("%s %s %s", mContext.getString(R.string.unlock_this_content_with),
                        price, mContext.getString(R.string.tokenss)));
            }
        }
        // The balance is read synchronously from stored preferences rather than fetched, so every
        // decision below is made inside onCreate.
        coin = MySharedPreference.getInstance().getIntData("WALLET_BALANCE");
        tvCurrentBalance.setText(String.format("%s", coin));

        // With coin 30 and price 50 the low-balance notice shows. With coin 50 and price 50 it is
        // hidden, and INVISIBLE keeps its space in the layout.
        if (coin >= price) {
            tvLowBalance.setVisibility(View.INVISIBLE);
        } else {
            tvLowBalance.setVisibility(View.VISIBLE);
        }

        // Course posts and PDF posts pay with wallet_pay_for_course, which passes the whole
        // PostModel to PayViaWallet.
        if ((postModel != null && postModel.courseName != null) || (postModel != null && postModel.mediaType.equalsIgnoreCase("pdf"))) {
            if (coin >= price) {
                tvRechargeBtn.setText(String.format("%s", mContext.getString(R.string.pay_and_unlock)));
                mode = "wallet_pay_for_course";
                base_rl.setVisibility(View.VISIBLE);
            } else {
                // Only Celebyte, GoLive and OTO callers get a recharge button on a low balance.
                // Every other caller, including an empty calledFrom, is sent to the subscription
                // screen.
                if (calledFrom.equalsIgnoreCase("Celebyte") || calledFrom.equalsIgnoreCase("GoLive") || calledFrom.equalsIgnoreCase("OTO")) {
                    tvRechargeBtn.setText(String.format("%s", mContext.getString(R.string.recharge_tokens)));
                    mode = "stripe_pay";
                    base_rl.setVisibility(View.VISIBLE);
                } else {
                    tvRechargeBtn.setText(String.format("%s", mContext.getString(R.string.subscribe)));
                    mode = "subscribe";
                    // The subscription screen opens without any tap, while the dialog is still
                    // being created.
                    Intent intent = new Intent(mContext, SubscriptionActivity.class);
                    mContext.startActivity(intent);
                    // Posted: a dismiss from inside onCreate comes before show() has finished,
                    // and does nothing.
                    new Handler().postDelayed(() -> dismiss(), 10);
                }
            }
            // The button is made visible on every path, including the subscribe branch, where the
            // dialog closes 10 ms later.
            tvRechargeBtn.setVisibility(View.VISIBLE);
        } else {
            if (coin >= price) {
                tvRechargeBtn.setText(String.format("%s", mContext.getString(R.string.pay_and_unlock)));
                mode = "wallet_pay";
                base_rl.setVisibility(View.VISIBLE);
            } else {
                // Same low-balance split as in the course branch above.
                if (calledFrom.equalsIgnoreCase("Celebyte") || calledFrom.equalsIgnoreCase("GoLive") || calledFrom.equalsIgnoreCase("OTO")) {
                    tvRechargeBtn.setText(String.format("%s", mContext.getString(R.string.recharge_tokens)));
                    mode = "stripe_pay";
                    base_rl.setVisibility(View.VISIBLE);
                } else {
                    tvRechargeBtn.setText(String.format("%s", mContext.getString(R.string.subscribe)));
                    mode = "subscribe";
                    Intent intent = new Intent(mContext, SubscriptionActivity.class);
                    mContext.startActivity(intent);
                    // As in the course branch, the dismissal runs 10 ms after onCreate returns.
                    new Handler().postDelayed(() -> dismiss(), 10);

                }
            }
            tvRechargeBtn.setVisibility(View.VISIBLE);
        }

        // Wallet modes leave the dialog open and pass PayViaWallet's boolean result to
        // returnResult. The other modes open an activity and dismiss.
        tvRechargeBtn.setOnClickListener(v -> {
            if (mode.equals("wallet_pay_for_course")) {
                new PayViaWallet(mContext, id, result -> returnResult.result(result)).execute(postModel);
            } else if (mode.equals("wallet_pay")) {
                new PayViaWallet(mContext, id, result -> returnResult.result(result)).execute();
            } else if (mode.equals("stripe_pay")) {
                Intent intent = new Intent(mContext, PackagesActivity.class);
                mContext.startActivity(intent);
                dismiss();
            } else if (mode.equalsIgnoreCase("subscribe")) {
                Intent intent = new Intent(mContext, SubscriptionActivity.class);
                mContext.startActivity(intent);
                dismiss();
            } else {
                Toast.makeText(getContext(), mContext.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
        // Closes the dialog without calling returnResult.
        img_close.setOnClickListener(v -> dismiss());
    }
}
