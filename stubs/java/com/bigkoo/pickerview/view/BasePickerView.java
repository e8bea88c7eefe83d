/*
 * Opens and closes the panel at once. show() adds the overlay with no slide-in, and dismiss()
 * removes it and calls the listener right away. The library animates the panel in and out and
 * removes it only when the animation ends.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;

/**
 * Stand-in for Android-PickerView 3.x (not served by any registry here): the shared part of the
 * pickers, a bottom panel (Cancel / title / Confirm over a row of wheels) laid over the activity's
 * content view on a dimmed background. Confirm reports the wheels, then dismisses; Cancel, a tap
 * outside the panel and Back just dismiss. Every dismissal calls the OnDismissListener.
 */
public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout wheels;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private OnDismissListener onDismissListener;
    private boolean showing;

    protected BasePickerView(Context context, ViewGroup decorView, String cancelText, String submitText, String title) {
        this.context = context;
        this.decorView = decorView != null ? decorView : (ViewGroup) activity(context).findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || !showing) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button(cancelText, v -> dismiss()));
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(submitText, v -> {
            returnData();
            dismiss();
        }));
        panel.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        panel.addView(wheels);
        rootView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Reports the wheels' current values to the caller's listener. */
    protected abstract void returnData();

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        decorView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.requestFocus();
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        decorView.removeView(rootView);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    protected NumberPicker addWheel(boolean shown) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Shows these values on the wheel (one empty row when there are none) and selects one. */
    protected static void setValues(NumberPicker picker, String[] values, int selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, values.length - 1));
        picker.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        picker.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        picker.setWrapSelectorWheel(false);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setTextColor(0xFF057DFF);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
