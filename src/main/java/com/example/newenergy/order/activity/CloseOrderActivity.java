/*
 * Collects a close reason and gallery photos, uploads the photos, then submits the request with
 * the returned URLs. photos holds the file Uris that the grid shows; submit turns them into paths,
 * PhotoUpload sends them one by one, and submitCancelOrder joins the URLs with commas. On success
 * it sets result 777 and finishes.
 */
package com.example.newenergy.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.order.adapter.MyPhotoAdapter;
import com.example.newenergy.utils.MyGridView;
import com.example.newenergy.utils.RetrofitUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关闭订单 (OrderDetailsActivity's title button, request 777; extras "id" the order id and "type", always 1):
 * the reason and photos (picked from the gallery, a tap on one takes it out) of a request to close the order,
 * sent by submitCancelOrder for the manager to decide; answers result 777 so the order reloads.
 */
public class CloseOrderActivity extends BaseActivity {
    private final List<Uri> photos = new ArrayList<>();
    private MyPhotoAdapter adapter;
    private EditText etReason;

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_order;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("关闭订单");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etReason = (EditText) findViewById(R.id.et_reason);
        MyGridView grid = (MyGridView) findViewById(R.id.gv_photo);
        adapter = new MyPhotoAdapter(photos, this);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping a photo removes it at once; position matches photos because the grid adapter
            // reads this same list.
            photos.remove(position);
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.iv_add).setOnClickListener(v -> PhotoUpload.pick(this));
        findViewById(R.id.ll_ok).setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // picked returns null for any other request code, a cancel or missing data, so only a
        // gallery pick adds a photo.
        String path = PhotoUpload.picked(this, requestCode, resultCode, data);
        if (path != null) {
            photos.add(Uri.fromFile(new File(path)));
            adapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        String reason = etReason.getText().toString().trim();
        // The reason is required and is checked after trimming, so spaces alone count as empty;
        // photos are optional.
        if (reason.isEmpty()) {
            showToast("请填写关闭原因");
            return;
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : photos) {
            // These are the paths of the file Uris built in onActivityResult, so they give back
            // the picked paths.
            paths.add(uri.getPath());
        }
        PhotoUpload.upload(this, paths, urls -> submitCancelOrder(reason, urls));
    }

    @SuppressLint("CheckResult")
    private void submitCancelOrder(String reason, List<String> urls) {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        map.put("reason", reason);
        // With no photos, upload finishes at once with an empty list and images is sent as an
        // empty string; two URLs a and b become "a,b".
        map.put("images", TextUtils.join(",", urls));
        RetrofitUtils.Api().submitCancelOrder(map)
                .compose(transformHttp(true))
                .subscribe(bean -> {
                    showToast(bean.getMsg());
                    setResult(777);
                    finish();
                }, throwable -> showToast(throwable.getMessage()));
    }
}
