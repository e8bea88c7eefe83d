package com.example.newenergy.utils.zbar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the camera code scanner: this host has no camera, so it says so and returns nothing
 * (RESULT_CANCELED) when closed. A scan would answer RESULT_OK with the decoded text in "extra_string".
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("没有可用的相机");
        setContentView(text);
    }
}
