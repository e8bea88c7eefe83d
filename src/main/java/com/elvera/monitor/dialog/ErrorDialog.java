package com.elvera.monitor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.elvera.monitor.see.LogBean;
import com.elvera.monitor.utils.Utils;

/**
 * Shown for a call that ended in an exception (no response): what was asked and why it failed.
 * LogView shows it first, then binds the entry.
 */
public class ErrorDialog extends Dialog {
    private final TextView mText;

    public ErrorDialog(Context context) {
        super(context);
        mText = Utils.setTextContent(this, "请求失败");
    }

    public void bindData(LogBean log) {
        mText.setText("时间：" + log.getRequestTime()
                + "\n地址：" + log.getMethod() + " " + log.getUrl()
                + "\n耗时：" + log.getTookTime() + " ms"
                + "\n错误：" + log.getException());
    }
}
