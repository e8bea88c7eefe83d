/*
 * Lists the stock cars the server returns for the order in the extra "id", optionally narrowed by
 * a VIN, lets one be picked and saves it. records and selected are parallel lists of the same
 * length and are rebuilt together on each search; the adapter reads both, and choose marks exactly
 * one entry. updateVin sends the VIN of the marked record and, on success, sets result 777 and
 * closes.
 */
package com.example.newenergy.order.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.order.adapter.RvVinAdapter;
import com.example.newenergy.order.bean.RecordsBean;
import com.example.newenergy.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配车 (OrderDetailsActivity after the purchase is saved, request 777; extras "id" the order id and "type",
 * always 1): the dealer's cars in stock for the order (checkInventory, narrowed by a VIN typed in), one picked,
 * then updateVin; answers result 777 so the order reloads.
 */
public class CarMatchingActivity extends BaseActivity {
    /**
     * Kept the same size as selected, so index i of one matches index i of the other.
     */
    private final List<RecordsBean> records = new ArrayList<>();
    private final List<Boolean> selected = new ArrayList<>();
    private RvVinAdapter adapter;
    private EditText etVin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_matching;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("配车");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etVin = (EditText) findViewById(R.id.et_vin);
        // Any editor action runs a search, but only the search key reports the action as handled,
        // so other actions still get the keyboard's default handling.
        etVin.setOnEditorActionListener((v, actionId, event) -> {
            checkInventory();
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> checkInventory());
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvVinAdapter(this, R.layout.vin_item, records, selected);
        // A tap on the row and a tap on one of its child views both select that row.
        adapter.setOnItemClickListener((a, view, position) -> choose(position));
        adapter.setOnItemChildClickListener((a, view, position) -> choose(position));
        rv.setAdapter(adapter);
        findViewById(R.id.ll_ok).setOnClickListener(v -> updateVin());
        // The first load runs with vin sent as an empty string, since the box starts empty.
        checkInventory();
    }

    private void choose(int position) {
        for (int i = 0; i < selected.size(); i++) {
            // Sets only the tapped index to true. For example, tapping row 2 of 4 gives false,
            // false, true, false, and tapping the same row again keeps it chosen.
            selected.set(i, i == position);
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    private void checkInventory() {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        map.put("vin", etVin.getText().toString().trim());
        RetrofitUtils.Api().checkInventory(map)
                .compose(transformHttp(true))
                .subscribe(bean -> {
                    records.clear();
                    records.addAll(bean.getData().getRecords());
                    selected.clear();
                    // A new search clears any earlier pick, since an old index would otherwise
                    // point at a different car.
                    for (int i = 0; i < records.size(); i++) {
                        selected.add(false);
                    }
                    adapter.notifyDataSetChanged();
                    findViewById(R.id.tv_empty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> showToast(throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    private void updateVin() {
        // indexOf gives -1 when nothing is picked, which stops before any request is sent.
        int chosen = selected.indexOf(true);
        if (chosen < 0) {
            showToast("请选择车辆");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        map.put("vin", records.get(chosen).getVIN());
        RetrofitUtils.Api().updateVin(map)
                .compose(transformHttp(true))
                .subscribe(bean -> {
                    showToast(bean.getMsg());
                    setResult(777);
                    finish();
                }, throwable -> showToast(throwable.getMessage()));
    }
}
