/*
 * A dialog fragment that inflates the reply layout. When send is tapped, it checks the text and
 * passes it to the listener set through setOnSendingListener. clearInput lets the caller empty the
 * box after sending.
 */
package com.example.newenergy.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.example.newenergy.R;
import com.example.newenergy.home.callback.ReplySendClickListener;

/**
 * Reply box of the feedback screens: the text typed goes to the listener on 发送 (empty text is refused
 * with a toast). The caller clears and closes the dialog itself.
 */
public class CommentDialog extends DialogFragment {
    private ReplySendClickListener listener;
    private EditText input;

    /**
     * This can be set before or after the view exists, because the click handler reads the field
     * at tap time.
     */
    public void setOnSendingListener(ReplySendClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        input = (EditText) view.findViewById(R.id.et_comment);
        view.findViewById(R.id.tv_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent untrimmed, and trimming only serves the emptiness check, so "
                // hi " goes out as typed.
                String text = input.getText().toString();
                if (text.trim().isEmpty()) {
                    Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no listener set, a tap does nothing after the check.
                if (listener != null) {
                    listener.send(text);
                }
            }
        });
        return view;
    }

    public void clearInput() {
        // input stays null until onCreateView runs, so an earlier call does nothing.
        if (input != null) {
            input.setText("");
        }
    }
}
