/*
 * Shows the order's coupons and their count, using two separate requests started together in init,
 * so either may finish first. getCard replaces the list and shows the empty view when it is empty;
 * getCardNum writes the count into the header. A failure in either only raises a toast.
 */
package com.example.newenergy.order.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.order.adapter.RvCardTicketAdapter;
import com.example.newenergy.order.bean.CouponBean;
import com.example.newenergy.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 优惠券 (OrderDetailsActivity's coupon row): the customer's coupons of the order, getCard by the extra "id"
 * (the order id), and their number, getCardNum by the extra "orderNo".
 */
public class CardTicketActivity extends BaseActivity {
    /**
     * Shared with the adapter, so it is refilled in place and the adapter notified, rather than
     * replaced.
     */
    private final List<CouponBean> couponBeans = new ArrayList<>();
    private RvCardTicketAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_ticket;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("优惠券");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvCardTicketAdapter(couponBeans, this);
        rv.setAdapter(adapter);
        getCard();
        getCardNum();
    }

    @SuppressLint("CheckResult")
    private void getCard() {
        RetrofitUtils.Api().getCard(Collections.singletonMap("id", getIntent().getStringExtra("id")))
                .compose(transformHttp(true))
                .subscribe(bean -> {
                    couponBeans.clear();
                    // The answer's data is the full list; old entries are cleared first so that a
                    // reload does not duplicate them.
                    couponBeans.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    // Toggled after the refill, so the empty view follows the list's new size.
                    findViewById(R.id.tv_empty).setVisibility(couponBeans.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> showToast(throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    private void getCardNum() {
        // Keyed by the order number, unlike getCard, which sends the order id; the caller has to
        // set both extras.
        RetrofitUtils.Api().getCardNum(Collections.singletonMap("orderNo", getIntent().getStringExtra("orderNo")))
                .compose(transformHttp())
                .subscribe(bean -> ((TextView) findViewById(R.id.tv_num)).setText("共" + bean.getData() + "张优惠券"),
                        throwable -> showToast(throwable.getMessage()));
    }
}
