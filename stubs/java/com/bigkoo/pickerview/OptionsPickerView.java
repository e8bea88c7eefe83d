/*
 * Builds the linked option wheels from platform NumberPickers, unlike the library, which draws its
 * own wheel views.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

/**
 * Stand-in for Android-PickerView 3.x's OptionsPickerView (not served by any registry here): two or
 * three linked wheels (the second shows options2Items.get(first), the third
 * options3Items.get(first).get(second)); Confirm calls onOptionsSelect with the three indexes
 * (0 for a level that is not there).
 */
public class OptionsPickerView extends BasePickerView {
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final OnOptionsSelectListener listener;
    private final int[] selected;
    private List<List<String>> items2;
    private List<List<List<String>>> items3;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private OptionsPickerView(Builder builder) {
        super(builder.context, null, "取消", "确定", builder.title);
        listener = builder.listener;
        selected = builder.selected;
        for (int i = 0; i < 3; i++) {
            pickers[i] = addWheel(true);
        }
        pickers[0].setOnValueChangedListener((picker, oldVal, newVal) -> fill(1, 0, 0));
        pickers[1].setOnValueChangedListener((picker, oldVal, newVal) -> fill(2, 0, 0));
    }

    public void setPicker(List<String> options1Items, List<List<String>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<String> options1Items, List<List<String>> options2Items,
                          List<List<List<String>>> options3Items) {
        items2 = options2Items;
        items3 = options3Items;
        pickers[1].setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        pickers[2].setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        setValues(pickers[0], names(options1Items), selected[0]);
        fill(1, selected[1], selected[2]);
    }

    /** Refills the wheels from this column on, after the wheel before it changed. */
    private void fill(int column, int select2, int select3) {
        if (column == 1) {
            setValues(pickers[1], names(at(items2, pickers[0].getValue())), select2);
        }
        setValues(pickers[2], names(at(at(items3, pickers[0].getValue()), pickers[1].getValue())), select3);
    }

    @Override
    protected void returnData() {
        listener.onOptionsSelect(pickers[0].getValue(), items2 == null ? 0 : pickers[1].getValue(),
                items3 == null ? 0 : pickers[2].getValue(), null);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static String[] names(List<String> list) {
        return list == null ? new String[0] : list.toArray(new String[0]);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final int[] selected = new int[3];
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selected[0] = option1;
            selected[1] = option2;
            selected[2] = option3;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
