/*
 * Single-method callback that passes one ReplyInfo object to its implementer.
 */
package com.example.newenergy.home.callback;

import com.example.newenergy.home.bean.ReplyInfo;

public interface ReplaySecondClickListener {

    void ReplySecondClick(ReplyInfo replyInfo);
}
