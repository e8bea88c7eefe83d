/*
 * Fills each search result row with a name, a count and a rate, choosing the row labels by the
 * type given to the constructor.
 */
package com.example.newenergy.home.reportforms.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.reportforms.bean.ReportSearchBean;

import java.util.List;

/**
 * Shops and people found by the report search, with their clue figures (type 1, or 0) or order
 * figures (type 4).
 */
public class OperatorBusinessMemberStoreListAdapter extends BaseQuickAdapter<ReportSearchBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's whole life; 4 selects the order labels, and any other value selects
     * the clue labels.
     */
    private int type;

    public OperatorBusinessMemberStoreListAdapter(@Nullable List<ReportSearchBean> data, int type) {
        super(R.layout.item_report_search, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportSearchBean item) {
        helper.setText(R.id.name_tv, item.getName());
        // Example: type 4 with count "12" shows 订单量：12 (order count), while type 1 shows 线索量：12
        // (clue count). A null count is concatenated as the text null.
        helper.setText(R.id.count_tv, (type == 4 ? "订单量：" : "线索量：") + item.getCount());
        // The rate line follows the same switch: order conversion rate for 4, four-hour follow-up
        // rate otherwise; percent is shown exactly as the server sent it.
        helper.setText(R.id.percent_tv, (type == 4 ? "订单转化率：" : "4小时跟进率：") + item.getPercent());
    }
}
