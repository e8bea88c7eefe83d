/*
 * Hides the soft keyboard for an activity's window, or gives a view focus and asks to show the
 * keyboard for it.
 */
package com.example.newenergy.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtils {

    public static void closeInoutDecorView(Activity activity) {
        View view = activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openInoutDecorView(View view) {
        // showSoftInput works on the focused view, so focus is requested first.
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
