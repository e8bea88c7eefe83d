/*
 * Edits the promise-letter photos of an order and sends them. photos starts with the earlier URLs
 * from the "imageUrl" extra, gains local paths picked from the gallery and loses entries deleted
 * in the list. On confirm, PhotoUpload keeps the URLs and uploads the local files in order;
 * uploadPromiseThumb then saves the comma-joined result, sets result 888 and finishes.
 */
package com.example.newenergy.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.order.adapter.RvEnclosureAdapter;
import com.example.newenergy.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传附件 (OrderDetailsActivity's promise-letter row, request 888; extras "id" the order id and "imageUrl" the
 * letter's photos sent so far, URLs joined by ",", "" when none): the customer's promise letter photos, added from
 * the gallery or deleted, then sent (uploadPromiseThumb); answers result 888 so the order reloads.
 */
public class UpdataEnclosureActivity extends BaseActivity {
    /**
     * Mixes server URLs and local file paths; PhotoUpload tells them apart by the http prefix.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    private RvEnclosureAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updata_enclosure;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("上传附件");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        String sent = getIntent().getStringExtra("imageUrl");
        if (!TextUtils.isEmpty(sent)) {
            // Splits "a,b" into two entries; an empty or missing extra adds none, so no blank
            // entry is created.
            Collections.addAll(photos, sent.split(","));
        }
        List<List<String>> groups = new ArrayList<>();
        // The adapter takes a list of groups; here there is one group, and it is this same list,
        // so changes to photos show after notify.
        groups.add(photos);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvEnclosureAdapter(this, groups);
        adapter.setItemDeleteClickListener((row, photo) -> {
            // Removes the first equal entry, so when two entries are identical only one is
            // removed.
            photos.remove(photo);
            adapter.notifyDataSetChanged();
        });
        rv.setAdapter(adapter);
        findViewById(R.id.ll_add).setOnClickListener(v -> PhotoUpload.pick(this));
        findViewById(R.id.ll_ok).setOnClickListener(v -> {
            if (photos.isEmpty()) {
                showToast("请上传客户承诺函图片");
                return;
            }
            PhotoUpload.upload(this, photos, this::uploadPromiseThumb);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = PhotoUpload.picked(this, requestCode, resultCode, data);
        if (path != null) {
            // Stored as the raw path; PhotoUpload uploads it because it lacks the http prefix.
            photos.add(path);
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("CheckResult")
    private void uploadPromiseThumb(List<String> urls) {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        map.put("promiseThumb", TextUtils.join(",", urls));
        RetrofitUtils.Api().uploadPromiseThumb(map)
                .compose(transformHttp(true))
                .subscribe(bean -> {
                    showToast(bean.getMsg());
                    setResult(888);
                    finish();
                }, throwable -> showToast(throwable.getMessage()));
    }
}
