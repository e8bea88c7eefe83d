package com.example.newenergy.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ID-card recognition camera ("type" 1): this host has no camera, so the screen says
 * so, and closing it answers result 999 with "idCard" = "" — the callers' "recognition failed" path
 * (they toast 识别失败，请重新识别 and keep the field). A recognition would answer the card number there.
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(999, new Intent().putExtra("idCard", ""));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("没有可用的相机，无法识别身份证");
        root.addView(text);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        root.addView(back);
        setContentView(root);
    }
}
