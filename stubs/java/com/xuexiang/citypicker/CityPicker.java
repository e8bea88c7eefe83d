package com.xuexiang.citypicker;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xuexiang.citypicker.adapter.OnPickListener;
import com.xuexiang.citypicker.model.City;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's customised xuexiang CityPicker (no release matches; not served by any
 * registry here): a full-screen list of the entries the app hands to setCar, with a search box and
 * a Cancel button. Tapping an entry calls onPick(index in that list, entry, tapped row) and leaves
 * the picker open, so the app can show its next choice beside that row; the picker closes when the
 * String "dismiss" is posted on the default EventBus. Cancel and Back call onCancel and close it.
 */
public class CityPicker {
    private final FragmentActivity activity;
    private List<City> cities = new ArrayList<>();
    private OnPickListener listener;
    private Dialog dialog;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker setCar(List<City> data) {
        cities = data == null ? new ArrayList<City>() : data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        EditText search = new EditText(activity);
        search.setHint("搜索");
        search.setSingleLine();
        bar.addView(search, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = new TextView(activity);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dialog.dismiss();
        });
        bar.addView(cancel);
        root.addView(bar);

        final List<City> shown = new ArrayList<>();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                City city = shown.get(position);
                listener.onPick(cities.indexOf(city), city, view);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim(), shown, adapter);
            }
        });
        filter("", shown, adapter);

        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        dialog.setOnDismissListener(d -> EventBus.getDefault().unregister(this));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog.show();
    }

    /** The app posts "dismiss" once its choice beside the picked row is made. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("dismiss".equals(event) && dialog != null) {
            dialog.dismiss();
        }
    }

    private void filter(String word, List<City> shown, ArrayAdapter<String> adapter) {
        shown.clear();
        adapter.clear();
        for (City city : cities) {
            String name = city.getName() == null ? "" : city.getName();
            if (name.contains(word)) {
                shown.add(city);
                adapter.add(name);
            }
        }
    }
}
