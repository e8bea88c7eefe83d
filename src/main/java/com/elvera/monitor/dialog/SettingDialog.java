package com.elvera.monitor.dialog;

import android.app.Dialog;
import android.content.Context;

import com.elvera.monitor.see.LogView;
import com.elvera.monitor.utils.Utils;

/**
 * The 设置 button of the log panel. The panel reads no setting (its limits are fixed in LogView),
 * so this shows how it keeps the log and changes nothing.
 */
public class SettingDialog extends Dialog {

    public SettingDialog(Context context) {
        super(context);
        Utils.setTextContent(this, "设置").setText("最多保留 50 条日志，超出时丢弃最早的一条。"
                + "\n当前 " + LogView.mLogAdapter.getItemCount() + " 条。"
                + "\n绿色：2xx 响应；红色：其他状态码；灰色：等待响应或请求失败（没有响应）。");
    }
}
