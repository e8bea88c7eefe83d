/*
 * Builds in code a vertical layout of an EditText capped at 200 characters, with a grey counter
 * below it. A TextWatcher rewrites the counter after each change. The hint is read from the
 * layout's attributes once, in the constructor.
 */
package com.example.newenergy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text box for longer input with a "typed/max" counter under it (max 200 characters).
 * The hint comes from android:hint in the layout.
 */
public class CusNumEditText extends LinearLayout {
    private static final int MAX = 200;
    private final EditText mEdText;

    public CusNumEditText(Context context) {
        this(context, null);
    }

    public CusNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Only android:hint is read from the XML attributes. A missing hint gives null, which
        // leaves the box without a hint.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();
        float density = getResources().getDisplayMetrics().density;

        mEdText = new EditText(context);
        mEdText.setGravity(Gravity.TOP | Gravity.START);
        // 120dp converted to pixels, for example 360 px at density 3.
        mEdText.setMinHeight((int) (120 * density));
        // The size is in sp, the unit setTextSize uses by default.
        mEdText.setTextSize(15);
        mEdText.setHint(hint);
        // LengthFilter stops both typing and pasting beyond 200 characters, so the counter never
        // goes above 200/200.
        mEdText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        addView(mEdText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        final TextView count = new TextView(context);
        count.setGravity(Gravity.END);
        count.setTextColor(Color.parseColor("#999999"));
        count.setText("0/" + MAX);
        addView(count, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEdText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int n) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the length of the whole text after the change, so 37 characters show as
                // 37/200.
                count.setText(s.length() + "/" + MAX);
            }
        });
    }

    public EditText getmEdText() {
        return mEdText;
    }
}
