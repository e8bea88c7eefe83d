/*
 * Shows paged results of the advanced clue filter. init wires the list and the refresh layout,
 * then asks for page 1. load posts the filter held by the model with the wanted page number, then
 * either replaces the list (page 1) or appends to it. The same clues list backs the adapter
 * throughout, and page remembers the last page that came back so load-more can ask for the next
 * one.
 */
package com.example.newenergy.clue.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.clue.adapter.RvClueAdapter;
import com.example.newenergy.clue.bean.ClueAdvancedFilterModel;
import com.example.newenergy.clue.bean.ClueList;
import com.example.newenergy.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Written from its caller (missing from the first commit): ClueAdvancedFilterActivity's 确定 opens it
 * with no extras. It lists the clues matching the filter that ClueAdvancedFilterModel holds
 * (clueAdvancedFilterList, a page of 20 at a time): pulling reloads, scrolling to the end appends the
 * next page, and rows open the clue as in the other clue lists (RvClueAdapter).
 */
public class ClueAdvanceFilterShowActivity extends BaseActivity {

    /**
     * Shared with the adapter by reference: load edits it in place and calls notifyDataSetChanged.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    private final List<ClueList> clues = new ArrayList<>();
    private RvClueAdapter adapter;
    private SmartRefreshLayout srl;
    private TextView tvEmpty;
    /**
     * Last page answered successfully, 0 before the first answer. It moves only on success, so a
     * failed load-more asks for the same page again.
     */
    private int page;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ClueAdvanceFilterShowActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clue_advance_filter_show;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("筛选结果");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        srl = findViewById(R.id.srl);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvClueAdapter(this, clues);
        rv.setAdapter(adapter);
        // A pull always restarts from page 1 whatever page was reached, and load-more asks for the
        // page after the last one that succeeded.
        srl.setOnRefreshListener(layout -> load(1));
        srl.setOnLoadMoreListener(layout -> load(page + 1));
        load(1);
    }

    private void load(int pageNo) {
        ClueAdvancedFilterModel.RequestBean request = ClueAdvancedFilterModel.getInstance(this).getRequestBean();
        request.setPageNo(pageNo);
        Map<String, ClueAdvancedFilterModel.RequestBean> body = new HashMap<>();
        body.put(ClueAdvancedFilterModel.RequestBean.KEY, request);
        RetrofitUtils.Api().clueAdvancedFilterList(body)
                .compose(this.<BaseBean<ArrayList<ClueList>>>transformHttp())
                .subscribe(bean -> {
                    srl.finishRefresh();
                    srl.finishLoadMore();
                    // Page 1 replaces the rows and any other page appends, e.g. a pull after three
                    // pages of 20 drops 60 rows and shows the fresh 20.
                    if (pageNo == 1) {
                        clues.clear();
                    }
                    clues.addAll(bean.getData());
                    page = pageNo;
                    // A short page is the last one.
                    srl.setEnableLoadMore(bean.getData().size() == request.getPageSize());
                    tvEmpty.setVisibility(clues.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                }, e -> {
                    srl.finishRefresh();
                    srl.finishLoadMore();
                    showToast(e.getMessage());
                });
    }
}
