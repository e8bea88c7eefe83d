/*
 * Binds ranking rows whose place number comes from the row's position rather than from the bean,
 * so the places shown follow the order of the list as given.
 */
package com.example.newenergy.home.reportforms.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.reportforms.bean.ReportRankBean;

import java.util.List;

/**
 * The sales report's ranking header: place, name and count, in the server's order.
 */
public class SellReportformsHeadAdapter extends BaseQuickAdapter<ReportRankBean, BaseViewHolder> {

    public SellReportformsHeadAdapter(@Nullable List<ReportRankBean> data) {
        super(R.layout.item_sell_reportforms_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportRankBean item) {
        // getAdapterPosition is zero-based, so the first row shows 1 and the third shows 3;
        // reordering the list renumbers the places.
        helper.setText(R.id.ranking_tv, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.count_tv, item.getCount());
    }
}
