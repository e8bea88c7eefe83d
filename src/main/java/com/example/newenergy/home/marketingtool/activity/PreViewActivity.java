/*
 * A bare screen that shows the preview layout, does nothing in init and closes when back is
 * called.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;

@SuppressLint("Registered")
public class PreViewActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_activity;
    }

    @Override
    protected void init() {

    }

    /**
     * Ends the activity; it takes a View in the form a click handler uses.
     */
    public void back(View view) {
        finish();
    }
}
