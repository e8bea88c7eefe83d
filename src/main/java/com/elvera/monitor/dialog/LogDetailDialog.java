/*
 * Builds one text page from a LogBean when the dialog is first created. The page has a request
 * section, then a response section that holds either a placeholder or the answer's lines. Each
 * line is added only when its value has text. The entry must be set through setLog before show(),
 * because onCreate reads mLog and nothing else fills it.
 */
package com.elvera.monitor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvera.monitor.see.LogBean;
import com.elvera.monitor.utils.Utils;

/**
 * The request and the response of one entry of the log panel. LogView sets the entry before show().
 */
public class LogDetailDialog extends Dialog {
    /**
     * Read only in onCreate, which runs once per dialog instance at its first show(), so setting
     * another entry afterwards does not change the text.
     */
    private LogBean mLog;

    public LogDetailDialog(Context context) {
        super(context);
    }

    public void setLog(LogBean log) {
        mLog = log;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("【请求】");
        line(text, "时间", mLog.getRequestTime());
        line(text, "方法", mLog.getMethod());
        line(text, "地址", mLog.getUrl());
        line(text, "带参数地址", mLog.getFullUrl());
        line(text, "类型", mLog.getRequestMediaType());
        line(text, "参数（解密）", mLog.getDecryptParams());
        text.append("\n\n【响应】");
        // A null status code marks an entry that has no recorded answer, so the response lines are
        // left out entirely.
        if (mLog.getStatusCode() == null) {
            text.append("\n还没有响应");
        } else {
            // Status and message share one line, e.g. status "404" and message "Not Found" give
            // "404 Not Found".
            line(text, "状态", mLog.getStatusCode() + " " + mLog.getMessage());
            line(text, "耗时", mLog.getTookTime() + " ms");
            line(text, "类型", mLog.getResponseMediaType());
            line(text, "大小（gzip）", mLog.getTrafficSize());
            line(text, "内容（解密）", mLog.getDecryptResponse());
            line(text, "内容", mLog.getResponseBody());
        }
        Utils.setTextContent(this, "请求详情").setText(text);
    }

    /**
     * Values the call did not have (no body, no gzip...) leave their line out.
     */
    private static void line(StringBuilder text, String name, String value) {
        // TextUtils.isEmpty is true for both null and "", so unset fields and empty strings are
        // dropped alike.
        if (!TextUtils.isEmpty(value)) {
            text.append('\n').append(name).append("：").append(value);
        }
    }
}
