/*
 * onCreate sets the content through data binding from getLayoutById and then calls initUi, so a
 * subclass must not touch its views before initUi. It also provides toasts, resource strings,
 * Glide image loading, and one progress dialog that createProgressDialog shows and dismissDialog
 * hides.
 */
package com.sg.tallero.baseClasses;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.sg.tallero.R;

/**
 * Subclasses supply the layout id and set up their views in initUi, which runs once the content
 * is set. The content goes through DataBindingUtil, so viewBaseBinding holds the layout's binding;
 * it is null for a layout without one, whose views are then found with findViewById.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Protected so that a subclass can cast it to its generated binding class, as
     * VerifyEmailActivity and TNCActivity do.
     */
    protected ViewDataBinding viewBaseBinding;

    /**
     * Holds the most recent dialog created; dismissDialog acts on that one only.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBaseBinding = DataBindingUtil.setContentView(this, getLayoutById());
        initUi();
    }

    protected abstract int getLayoutById();

    protected abstract void initUi();

    /**
     * Screens that listen to clicks override this; the others need not.
     */
    @Override
    public void onClick(View v) {
    }

    public void showToast(String message) {
        // Every message uses LENGTH_LONG, whichever screen shows it.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    protected String getStringFromResource(int id) {
        return getResources().getString(id);
    }

    protected void loadImage(ImageView view, String image) {
        // centerCrop scales the image to fill the view and trims whatever overflows.
        Glide.with(this).load(image).centerCrop().into(view);
    }

    /**
     * A spinner over a transparent window, the same as BaseFragment's.
     */
    public void createProgressDialog(Context context) {
        dialog = new ProgressDialog(context);
        // show() comes before setContentView, because showing creates the default content.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            return;
        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.progress_dialog);
    }

    public void dismissDialog() {
        // Skipped while the activity is finishing, as its window is being torn down.
        if (!isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
