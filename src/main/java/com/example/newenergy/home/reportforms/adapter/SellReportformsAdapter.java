package com.example.newenergy.home.reportforms.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.reportforms.bean.ReportShopBean;

import java.util.List;

/**
 * Rows of the sales report's shop table: shop, count and rate (columns named by the screen's header).
 */
public class SellReportformsAdapter extends BaseQuickAdapter<ReportShopBean, BaseViewHolder> {

    public SellReportformsAdapter(@Nullable List<ReportShopBean> data) {
        super(R.layout.item_sell_reportforms, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportShopBean item) {
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.count_tv, item.getCount());
        helper.setText(R.id.percent_tv, item.getPercent());
    }
}
