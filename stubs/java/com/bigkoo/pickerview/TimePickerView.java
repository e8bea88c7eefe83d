/*
 * Builds the date and time wheels from platform NumberPickers, unlike the library, which uses its
 * own wheel views.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for Android-PickerView 3.x's TimePickerView (not served by any registry here): wheels
 * for year (1900-2100), month, day, hour, minute and second, of which setType shows some. It opens
 * on now, or on setDate; Confirm calls onTimeSelect(date, null) with every wheel's value, the
 * hidden ones included.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] BASE = {1900, 1, 1, 0, 0, 0};
    private static final int[] COUNT = {201, 12, 31, 24, 60, 60};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final String[] labels;
    private final OnTimeSelectListener listener;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder builder) {
        super(builder.context, builder.decorView, builder.cancelText, builder.submitText, null);
        listener = builder.listener;
        labels = builder.labels;
        for (int i = 0; i < 6; i++) {
            pickers[i] = addWheel(builder.type[i]);
        }
        pickers[0].setOnValueChangedListener((picker, oldVal, newVal) -> fillDays(pickers[2].getValue()));
        pickers[1].setOnValueChangedListener((picker, oldVal, newVal) -> fillDays(pickers[2].getValue()));
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            if (i != 2) {
                fill(i, COUNT[i], values[i] - BASE[i]);
            }
        }
        fillDays(values[2] - 1);
    }

    @Override
    protected void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        listener.onTimeSelect(calendar.getTime(), null);
    }

    private int value(int column) {
        return BASE[column] + pickers[column].getValue();
    }

    private void fillDays(int selected) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, 1);
        fill(2, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), selected);
    }

    private void fill(int column, int count, int selected) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = String.format(Locale.getDefault(), column == 0 ? "%d%s" : "%02d%s", BASE[column] + i, labels[column]);
        }
        setValues(pickers[column], values, selected);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private ViewGroup decorView;
        private String cancelText = "取消";
        private String submitText = "确定";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            for (int i = 0; i < 6; i++) {
                if (labels[i] == null) {
                    labels[i] = "";
                }
            }
            return this;
        }

        /** null: the activity's content view. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        // Appearance only: the plain wheels here keep the platform look, so these are not applied.

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            return this;
        }

        public Builder setTextColorOut(int textColorOut) {
            return this;
        }

        public Builder setContentSize(int textSize) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
