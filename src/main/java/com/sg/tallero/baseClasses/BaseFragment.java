/*
 * Base for the app's fragments: onCreateView inflates the layout a subclass names, through data
 * binding when a binding is produced, and onViewCreated stores the root and hands it to the
 * subclass's initUi. onAttach records the context that the dialog, toast, resource and payment
 * helpers all use, so those helpers only work after attach. The class also declares
 * View.OnClickListener and leaves onClick to subclasses.
 */
package com.sg.tallero.baseClasses;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.sg.tallero.R;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import jp.wasabeef.glide.transformations.BlurTransformation;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected View view;
    protected Context mContext;
    protected ViewDataBinding viewDataBinding;
    /**
     * Each fragment keeps its own dialog, so one fragment's dismissDialog closes the one it showed.
     * Each createProgressDialog replaces it.
     */
    private ProgressDialog dialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            // DataBindingUtil gives no binding for a layout that is not a data-binding layout.
            // Both that null case and any exception fall back to plain inflation, and in the null
            // case viewDataBinding stays null for subclasses.
            viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutById(), container, false);
            return viewDataBinding != null ? viewDataBinding.getRoot() :
                    inflater.inflate(getLayoutById(), container, false);
        } catch (Exception e) {
            e.printStackTrace();
            return inflater.inflate(getLayoutById(), container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initUi(view);
    }

    protected abstract int getLayoutById();

    protected abstract void initUi(View view);


    /**
     * Works only after onViewCreated has set view; before that, view is null.
     */
    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    public void createProgressDialog(Context mContext, String msg) {
        dialog = new ProgressDialog(mContext);

        try {
            // show runs before setContentView so the custom layout replaces the content the dialog
            // installs when it is first shown. A BadTokenException from a window that is gone is
            // ignored, and setup continues.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        dialog.setCancelable(false);
        //for transparent background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.progress_dialog);
        if (msg != null) dialog.setMessage(msg);
    }

    public void dismissDialog() {
        // mContext must be an Activity. Nothing is dismissed while that activity is finishing or
        // before any dialog was created.
        if (!((Activity) mContext).isFinishing() && dialog != null) {
            dialog.dismiss();
        }
    }

    protected String getStringFromResource(int id) {
        return mContext.getResources().getString(id);
    }

    public void showToast(String mess) {
        Toast.makeText(mContext, mess, Toast.LENGTH_LONG).show();
    }

    protected void loadImage(ImageView view, String image) {
        Glide.with(BaseFragment.this).load(image).centerCrop().into(view);
    }

    protected void loadBlurryImage(ImageView view, String image) {
        // A blur radius of 99 is passed to the transformation, which runs after centerCrop.
        Glide.with(BaseFragment.this).load(image).centerCrop()
                .transform(new BlurTransformation(99)).into(view);
    }

    protected void loadPaymentDialog(String id, int price) {
        // The sheet is pinned to the bottom of the window before it is shown.
        Dialog sheetDialog = new PaymentRoundedBottomSheetDialog(mContext, id, price, null);
        sheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        sheetDialog.show();
    }

}
