package com.example.newenergy.clue.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.clue.bean.ClueDefeatModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Written from its callers (missing from the first commit): the list of defeat applications that
 * ClueFragment creates (but does not add to its pager). ClueDefeatModel builds its tabs (全部, 审批中,
 * 已同意, and 已拒绝/已转派 by role) and their rows from defeatClueList; pulling reloads the tab shown,
 * scrolling to its end loads the next page, and tv_num shows how many it holds.
 */
public class ClueDefeat2Fragment extends BaseFragment {

    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_num)
    TextView tv;
    private ClueDefeatModel model;

    @Override
    protected int getLayoutId() {
        return R.layout.clue_defeat2_fragment;
    }

    @Override
    protected void init() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        srl.setOnRefreshListener(layout -> refresh());
        srl.setOnLoadMoreListener(layout -> model.loadMore(this::finished));
        // The model selects its first tab, whose new adapter asks the layout to refresh before
        // the model is assigned here; that first page is loaded below.
        model = new ClueDefeatModel(getContext(), rv, llTab, srl, tv);
        refresh();
    }

    private void refresh() {
        if (model != null) {
            model.refresh(this::finished);
        }
    }

    private void finished(boolean hasMore) {
        srl.finishRefresh();
        srl.finishLoadMore();
        srl.setEnableLoadMore(hasMore);
        tv.setText(String.valueOf(model.getCurrentBean().getTotal()));
    }
}
