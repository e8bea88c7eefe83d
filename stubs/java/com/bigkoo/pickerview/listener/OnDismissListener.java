package com.bigkoo.pickerview.listener;

/**
 * Stand-in for Android-PickerView 3.x (not served by any registry here): told on every dismissal
 * of a picker (confirm, cancel, outside tap, back), with the picker as the argument.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
