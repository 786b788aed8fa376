/*
 * Titles the shared action bar from the "head" extra and hides both of its edit controls. It then
 * loads the terms page from the app's assets into the web view; back simply finishes.
 */
package com.sg.tallero.activity.settings;

import android.view.View;

import com.sg.tallero.R;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.databinding.ActivityTNCBinding;

/**
 * Shows the terms page shipped with the app under the title given in extra "head".
 */
public class TNCActivity extends BaseActivity {

    private ActivityTNCBinding binding;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_t_n_c;
    }

    @Override
    protected void initUi() {
        binding = (ActivityTNCBinding) viewBaseBinding;
        binding.actionBar.tvTitle.setText(getIntent().getStringExtra("head"));
        binding.actionBar.ivBack.setOnClickListener(v -> finish());
        // The common action bar's edit controls have nothing to edit here.
        binding.actionBar.tvEdit.setVisibility(View.GONE);
        binding.actionBar.imgEdit.setVisibility(View.GONE);
        binding.webView.loadUrl("file:///android_asset/terms.html");
    }
}
