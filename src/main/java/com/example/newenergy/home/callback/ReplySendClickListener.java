/*
 * Single-method callback that passes one content string to its implementer.
 */
package com.example.newenergy.home.callback;

public interface ReplySendClickListener {

    void send(String content);
}
