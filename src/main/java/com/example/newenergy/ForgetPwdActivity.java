/*
 * Screen for resetting a password. It reads phone, check code and new password from three fields,
 * checks only that they are not empty, and sends them as string maps through RetrofitUtils.Api().
 * Both requests go through transformHttp(true), which per BaseActivity runs them off the main
 * thread and turns a status other than "0" into an error, so each failure toast shows that error's
 * message. The reset call does not require that sendCheckCode ran first.
 */
package com.example.newenergy;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.TextView;

import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.utils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Forgotten password: the server sends a check code to the phone, then the new password is set with it.
 */
public class ForgetPwdActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_send_code).setOnClickListener(v -> sendCheckCode());
        findViewById(R.id.ll_ok).setOnClickListener(v -> passwordForget());
    }

    /**
     * CheckResult is suppressed because the Disposable that subscribe returns is not kept.
     */
    @SuppressLint("CheckResult")
    private void sendCheckCode() {
        String phone = etPhone.getText().toString();
        // Only the empty string is rejected; a phone made of spaces passes this check.
        if (phone.equals("")) {
            showToast("请输入手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        RetrofitUtils.Api().sendCheckCode(map)
                .compose(this.transformHttp(true))
                .subscribe(bean -> showToast("验证码已发送"), throwable -> showToast(throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    private void passwordForget() {
        String phone = etPhone.getText().toString();
        if (phone.equals("")) {
            showToast("请输入手机号");
            return;
        }
        if (etCode.getText().toString().equals("")) {
            showToast("请输入验证码");
            return;
        }
        if (etPwd.getText().toString().equals("")) {
            showToast("请输入新密码");
            return;
        }
        // The map keys are the parameter names sent with the request.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("checkCode", etCode.getText().toString());
        map.put("password", etPwd.getText().toString());
        // The screen closes only on success; on an error it stays open so the user can correct the
        // input.
        RetrofitUtils.Api().passwordForget(map)
                .compose(this.transformHttp(true))
                .subscribe(bean -> {
                    showToast("密码已重置，请登录");
                    finish();
                }, throwable -> showToast(throwable.getMessage()));
    }
}
