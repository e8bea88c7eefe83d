/*
 * Fetches the close request for the extra "orderNo" and shows its reason text and a photo grid.
 * Nothing is cached, so each launch asks again; a failure leaves the fields empty and shows a
 * toast.
 */
package com.example.newenergy.order.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.order.adapter.MyClosePhotoAdapter;
import com.example.newenergy.utils.MyGridView;
import com.example.newenergy.utils.RetrofitUtils;

import java.util.Collections;

/**
 * 关闭原因 (OrderDetailsActivity's approval bars; extra "orderNo"): why the order was asked to be closed, and the
 * photos sent with it (queryCancelDetail).
 */
public class CloseOrderReasonActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_order_reason;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("关闭原因");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The grid's adapter is created only when the answer arrives, so the grid stays empty
        // until then.
        RetrofitUtils.Api().queryCancelDetail(Collections.singletonMap("orderNo", getIntent().getStringExtra("orderNo")))
                .compose(transformHttp(true))
                .subscribe(bean -> {
                    ((TextView) findViewById(R.id.tv_reason)).setText(bean.getData().getReason());
                    ((MyGridView) findViewById(R.id.gv_photo)).setAdapter(new MyClosePhotoAdapter(this, bean.getData().getImages()));
                }, throwable -> showToast(throwable.getMessage()));
    }
}
