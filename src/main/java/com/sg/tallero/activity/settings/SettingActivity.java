/*
 * Wires the back arrow and two entries. The terms entry opens TNCActivity with the localized title
 * under "head", and the courses entry opens MyCoursesActivity with no extras.
 */
package com.sg.tallero.activity.settings;

import android.content.Intent;

import com.sg.tallero.R;
import com.sg.tallero.activity.MyCoursesActivity;
import com.sg.tallero.baseClasses.BaseActivity;

/**
 * The drawer's settings: the terms and the user's courses, which no other screen opens.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutById() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initUi() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_terms).setOnClickListener(v -> {
            Intent intent = new Intent(SettingActivity.this, TNCActivity.class);
            // TNCActivity reads this exact key for its action bar title; under any other key, the
            // title would be blank.
            intent.putExtra("head", getStringFromResource(R.string.t_n_c));
            startActivity(intent);
        });
        findViewById(R.id.tv_my_courses).setOnClickListener(v -> startActivity(new Intent(SettingActivity.this, MyCoursesActivity.class)));
    }
}
