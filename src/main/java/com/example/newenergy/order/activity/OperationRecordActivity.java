/*
 * Loads the operation log for the extra "orderNo" once in init and lists it in the order the
 * server returns it; the empty view shows when nothing comes back.
 */
package com.example.newenergy.order.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.order.adapter.RvOperationRecordAdapter;
import com.example.newenergy.order.bean.OperationRecordBean;
import com.example.newenergy.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 操作记录 (OrderDetailsActivity's log row; extra "orderNo"): what was done to the order, by whom and when,
 * newest first (getRecord).
 */
public class OperationRecordActivity extends BaseActivity {
    /**
     * Handed to the adapter, which reads it directly; entries are added to this list and then the
     * adapter is notified.
     */
    private final List<OperationRecordBean> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_operation_record;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("操作记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        RvOperationRecordAdapter adapter = new RvOperationRecordAdapter(records);
        rv.setAdapter(adapter);
        RetrofitUtils.Api().getRecord(Collections.singletonMap("orderNo", getIntent().getStringExtra("orderNo")))
                .compose(transformHttp(true))
                .subscribe(bean -> {
                    // The list is filled only here, once per launch, so this adds to an empty
                    // list.
                    records.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    // Checked after the add, so the empty view reflects the loaded list; on
                    // failure it keeps the visibility set in the layout.
                    findViewById(R.id.tv_empty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> showToast(throwable.getMessage()));
    }
}
