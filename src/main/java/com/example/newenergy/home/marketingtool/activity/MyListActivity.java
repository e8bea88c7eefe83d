/*
 * Shows one ranking list in a RecyclerView, filtered by a period and a department scope picked
 * from two drop-down popups. The filters live in the RequestQueryLike object queryLike rather than
 * in static fields. Each pick edits queryLike, calls refreshAdapter to fetch again, closes its
 * popup and relabels its header. refreshAdapter sends queryLike through RetrofitUtils and replaces
 * the adapter's data on success. The more_tv button opens MoreRankActivity, which keeps its own
 * filters separate from these.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.home.marketingtool.adapter.MyListAdapter;
import com.example.newenergy.home.marketingtool.bean.RequestQueryLike;
import com.example.newenergy.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class MyListActivity extends BaseActivity {


    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.whole_nation_tv)
    TextView wholeNationTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.background_rl)
    RelativeLayout backgroundRl;


    PopupWindow popupWindow1;
    PopupWindow popupWindow2;


    /**
     * Starts with an empty list; each successful query replaces its contents as a whole.
     */
    MyListAdapter adapter;
    /**
     * One request object reused for every query; each popup item edits one of its two fields in
     * place before refreshing.
     */
    RequestQueryLike queryLike;


    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        adapter = new MyListAdapter(new ArrayList<>());
        // Paging is off, so the list shows exactly what one query returns.
        adapter.setEnableLoadMore(false);
        adapter.bindToRecyclerView(rv);
        // queryLike must exist and hold its starting values (type 1, deptType 0) before initPop's
        // listeners or the first refreshAdapter use it.
        queryLike = new RequestQueryLike();
        queryLike.setDeptType(0);
        queryLike.setType(1);
        initPop();
        refreshAdapter();
    }

    @SuppressLint("CheckResult")
    private void refreshAdapter() {
        RetrofitUtils.Api()
                .queryLike(queryLike)
                .compose(transformHttp())
                .subscribe(data -> {
                    List list = data.getData();
                    if (list != null) {
                        adapter.setNewData(list);
                    }
                }, e -> showToast(e.getMessage()));
    }

    private void initPop() {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_headline1, null);
        popupWindow1 = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow1.setContentView(popupView);
        popupWindow1.setFocusable(true);
        popupWindow1.setOnDismissListener(() -> backgroundRl.setVisibility(View.GONE));
        popupView.findViewById(R.id.this_week_tv).setOnClickListener(view -> {
            // Changing the period edits the shared request and then refreshes; the other period
            // items differ only in the type value and label.
            queryLike.setType(1);
            refreshAdapter();
            popupWindow1.dismiss();
            weekTv.setText("本周");
        });
        popupView.findViewById(R.id.last_week_tv).setOnClickListener(view -> {
            queryLike.setType(2);
            refreshAdapter();
            popupWindow1.dismiss();
            weekTv.setText("上周");
        });
        popupView.findViewById(R.id.one_month_tv).setOnClickListener(view -> {
            queryLike.setType(3);
            refreshAdapter();
            popupWindow1.dismiss();
            weekTv.setText("近一个月");
        });
        popupView.findViewById(R.id.three_month_tv).setOnClickListener(view -> {
            queryLike.setType(4);
            refreshAdapter();
            popupWindow1.dismiss();
            weekTv.setText("近三个月");
        });
        popupView.findViewById(R.id.six_month_tv).setOnClickListener(view -> {
            queryLike.setType(5);
            refreshAdapter();
            popupWindow1.dismiss();
            weekTv.setText("近6个月");
        });
        View popupView2 = LayoutInflater.from(getContext()).inflate(R.layout.popup_headline2, null);
        popupWindow2 = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow2.setContentView(popupView2);
        popupWindow2.setFocusable(true);
        popupView2.findViewById(R.id.nationwide_tv).setOnClickListener(view -> {
            // Scope items follow the same pattern with deptType 0, 1 or 2.
            queryLike.setDeptType(0);
            refreshAdapter();
            popupWindow2.dismiss();
            wholeNationTv.setText("全国");
        });
        popupView2.findViewById(R.id.war_zone_tv).setOnClickListener(view -> {
            queryLike.setDeptType(1);
            refreshAdapter();
            popupWindow2.dismiss();
            wholeNationTv.setText("战区");
        });
        popupView2.findViewById(R.id.center_tv).setOnClickListener(view -> {
            queryLike.setDeptType(2);
            refreshAdapter();
            popupWindow2.dismiss();
            wholeNationTv.setText("中心");
        });
        popupWindow2.setOnDismissListener(() -> backgroundRl.setVisibility(View.GONE));
    }

    /**
     * more_tv opens MoreRankActivity without passing the current filters. The two headers open
     * their popup below themselves and show the dim layer, which the popup's dismiss listener
     * hides.
     */
    @OnClick({R.id.back_iv, R.id.more_tv, R.id.week_tv, R.id.whole_nation_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.more_tv:
                startActivity(new Intent().setClass(getContext(), MoreRankActivity.class));
                break;
            case R.id.week_tv:
                popupWindow1.showAsDropDown(weekTv);
                backgroundRl.setVisibility(View.VISIBLE);
                break;
            case R.id.whole_nation_tv:
                popupWindow2.showAsDropDown(wholeNationTv);
                backgroundRl.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_list;
    }

}
