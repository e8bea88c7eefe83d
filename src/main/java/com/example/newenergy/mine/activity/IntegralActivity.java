/*
 * Shows a user's point balances and a point-history list, and reloads both on pull-to-refresh.
 * Each load starts in getToken, which posts the stored phone number and takes the whole response
 * body as a token. On success it fires getZongIntegral and getIntegral with that token. The wait
 * dialog is shown by getToken and dismissed only by getToken's failure path or by getIntegral,
 * never by getZongIntegral. Network callbacks switch back with runOnUiThread before touching views
 * or fields, and the saved token gates the exchange button that opens a web page.
 */
package com.example.newenergy.mine.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.mine.adapter.RvIntegralAdapter;
import com.example.newenergy.mine.bean.IntegralBean;
import com.example.newenergy.mine.bean.IntegralInfoBean;
import com.example.newenergy.utils.CustomDialog;
import com.example.newenergy.utils.HttpUtils;
import com.example.newenergy.utils.JSONUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.ll_use)
    LinearLayout llUse;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_zjf)
    TextView tvZjf;
    @BindView(R.id.tv_kyjf)
    TextView tvKyjf;
    @BindView(R.id.tv_djjf)
    TextView tvDjjf;
    private RvIntegralAdapter rvIntegralAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<IntegralInfoBean> dataBeanList;
    private RecyclerView.LayoutManager layoutManager;
    private IntegralBean integralBean;
    private CustomDialog customDialog;
    /**
     * Null until the first getToken success; the exchange click refuses to proceed while it is
     * null, and each later refresh overwrites it.
     */
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void init() {
        dataBeanList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        rvIntegralAdapter = new RvIntegralAdapter(R.layout.integral_item, dataBeanList, this);
        recyclerview.setAdapter(rvIntegralAdapter);
        customDialog = new CustomDialog(getContext(), "请稍等...");
        // The first load runs at once on init; the refresh listener below repeats the same chain,
        // re-reading the phone number each time.
        getToken(SharedPreferencesUtils.getInstance().getToken(this).getPhone());
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getToken(SharedPreferencesUtils.getInstance().getToken(IntegralActivity.this).getPhone());
            }
        });
    }

    private void getToken(final String mobile) {
        // Dismissed either in this method's failure path or when getIntegral returns; if this
        // request fails, neither follow-up call is made.
        customDialog.show();
        HashMap params = new HashMap<>();
        HttpUtils.getInit().post("https://points.example/os2/index.php/index/test?mobile=" + mobile + "&key=test", params, new HttpUtils.getResponse() {
            @Override
            public void Success(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The raw body is stored as the token without parsing, and both follow-up
                        // requests receive that same value in one UI-thread pass.
                        token = response;
                        getZongIntegral(mobile, response);
                        getIntegral(mobile, response);
                    }
                });
            }

            @Override
            public void Fail(IOException e) {
                runOnUiThread(() -> {
                    customDialog.dismiss();
                    smartrefresh.finishRefresh();
                });
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.rule, R.id.ll_use})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_use:
                // Blocks opening the exchange page before a token has arrived; the click only
                // shows a wait message.
                if (token == null) {
                    showToast("请稍等...");
                    break;
                }
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "积分兑换");
                // The page address carries the current token and the phone number re-read from
                // preferences at click time.
                intent.putExtra("url", "https://points.example/os2/index.php/index?token=" + token + "&mobile=" + SharedPreferencesUtils.getInstance().getToken(this).getPhone());
                startActivity(intent);
                break;
        }
    }

    /**
     * Fetches the available and frozen balances and writes them, plus their sum, into the three
     * header text views. It leaves the dialog and the refresh indicator alone, so closing those
     * depends on getIntegral finishing.
     */
    private void getZongIntegral(String mobile, String token) {
        HttpUtils.getInit().get("https://points.example/os2/index.php/api/readpoint?mobile=" + mobile + "&token=" + token, new HttpUtils.getResponse() {
            @Override
            public void Success(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A response that fails the JSON check is ignored without a message,
                        // leaving the old values on screen.
                        if (JSONUtils.isGoodJson(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int status = jsonObject.getInt("status");
                                String msg = jsonObject.getString("msg");
                                if (status == 1) {
                                    String data = jsonObject.getString("data");
                                    String frozen_points = jsonObject.getString("frozen_points");
                                    // Both a real null and the text "null" are shown as 0, so a
                                    // missing balance counts as zero in the sum below.
                                    if (data != null && !data.equals("null")) {
                                        tvKyjf.setText(data);
                                    } else {
                                        tvKyjf.setText("0");
                                    }
                                    if (frozen_points != null && !frozen_points.equals("null")) {
                                        tvDjjf.setText(frozen_points);
                                    } else {
                                        tvDjjf.setText("0");
                                    }
                                    // The total is rebuilt from the two displayed texts: data
                                    // "120" and frozen_points "30" give "150" in tvZjf.
                                    tvZjf.setText(String.valueOf(Integer.valueOf(tvKyjf.getText().toString()) + Integer.valueOf(tvDjjf.getText().toString())));

                                } else {
                                    showToast(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            @Override
            public void Fail(IOException e) {
                // Failure only shows a toast; the dialog stays up until getIntegral also finishes.
                runOnUiThread(() -> showToast("网络错误"));
            }
        });
    }

    /**
     * Fetches the history list. Both its success and failure paths close the dialog and end the
     * refresh, which makes this call the one that finishes a load started by getToken.
     */
    private void getIntegral(String mobile, String token) {
        HashMap params = new HashMap<>();
        HttpUtils.getInit().post("https://points.example/os2/index.php/api/pointLog?mobile=" + mobile + "&token=" + token, params, new HttpUtils.getResponse() {
            @Override
            public void Success(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        smartrefresh.finishRefresh();
                        if (JSONUtils.isGoodJson(response)) {
                            integralBean = JSONUtils.Json2Object(response, IntegralBean.class);
                            // On status 1 the list is replaced wholesale, so a refresh never
                            // duplicates entries; any other status keeps the old list and shows
                            // the server message.
                            if (integralBean.getStatus() == 1) {
                                dataBeanList.clear();
                                dataBeanList.addAll(integralBean.getData());
                                rvIntegralAdapter.notifyDataSetChanged();
                            } else {
                                showToast(integralBean.getMsg());
                            }

                        }
                    }
                });
            }

            @Override
            public void Fail(IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        smartrefresh.finishRefresh();
                    }
                });

            }
        });
    }
}
