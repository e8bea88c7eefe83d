/*
 * Binds each points-log entry to one row: the remark, the time and the points text exactly as
 * given, with the colour of the points chosen from that text's sign.
 */
package com.example.newenergy.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.mine.bean.IntegralInfoBean;

import java.util.List;

/**
 * Rows of the points log: what the points were for, when, and the points gained (green) or spent (red).
 */
public class RvIntegralAdapter extends BaseQuickAdapter<IntegralInfoBean, BaseViewHolder> {

    /**
     * Kept so each row can look up the red or green colour resource.
     */
    private Context context;

    public RvIntegralAdapter(int layoutResId, @Nullable List<IntegralInfoBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralInfoBean item) {
        helper.setText(R.id.tv_remark, item.getRemark());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_points, item.getPoints());
        // A null points value counts as gained and shows green; only a leading minus, as in "-30",
        // makes it red, so "+20" and "20" are both green.
        boolean spent = item.getPoints() != null && item.getPoints().startsWith("-");
        helper.setTextColor(R.id.tv_points, context.getResources().getColor(spent ? R.color.red : R.color.green));
    }
}
