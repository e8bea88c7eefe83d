/*
 * Renders each RecordsBean as a row showing its VIN, its production date formatted through
 * DataUitils.getTime, its age with 天 appended, and its colour. Selection lives outside the
 * adapter, in a Boolean list indexed by layout position. Each bind first resets the row to the
 * unselected look, then applies the selected look if that position's flag is true. The caller owns
 * the flag list and must change it and refresh the rows; taps on the choice icon reach the caller
 * as child clicks.
 */
package com.example.newenergy.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.order.bean.RecordsBean;
import com.example.newenergy.utils.DataUitils;

import java.util.List;

public class RvVinAdapter extends BaseQuickAdapter<RecordsBean, BaseViewHolder> {

    /**
     * Entry i flags the row at layout position i. Entries must be non-null, because the cast in
     * convert unboxes them.
     */
    private List<Boolean> list;
    private Context context;

    public RvVinAdapter(Context context,int layoutResId, @Nullable List<RecordsBean> data, List<Boolean> list) {
        super(layoutResId, data);
        this.list = list;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsBean item) {
        // The row is reset first because holders are recycled; without this, a reused row would
        // keep another row's blue text and visible bottom panel.
        helper.setImageResource(R.id.iv_choice, R.mipmap.yuan1);
        helper.addOnClickListener(R.id.iv_choice);
        helper.setText(R.id.tv_vin, "VIN码：" + item.getVIN());
        helper.setText(R.id.tv_time,DataUitils.getTime(item.getPRODUCT_DATE()));
        helper.setText(R.id.tv_days, item.getLIBRARY_AGE() + "天");
        helper.setText(R.id.tv_color, "颜色："+item.getCOLOR());
        helper.getView(R.id.ll_bot).setVisibility(View.GONE);
        helper.setTextColor(R.id.tv_vin,context.getResources().getColor(R.color.app_text_assist));
        helper.setTextColor(R.id.tv_time,context.getResources().getColor(R.color.app_text_assist));
        helper.setTextColor(R.id.tv_days,context.getResources().getColor(R.color.app_text_assist));
        // Only the index equal to the row's position can match, so one flag is read. For example,
        // flags [false, true] select only position 1, and positions past the end of the list stay
        // unselected.
        for (int i = 0; i < list.size(); i++) {
            if (helper.getLayoutPosition() == i && (boolean) list.get(i)) {
                helper.setImageResource(R.id.iv_choice, R.mipmap.yuan2);
                helper.getView(R.id.ll_bot).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tv_vin,context.getResources().getColor(R.color.appTextBlue));
                helper.setTextColor(R.id.tv_time,context.getResources().getColor(R.color.appTextBlue));
                helper.setTextColor(R.id.tv_days,context.getResources().getColor(R.color.appTextBlue));

            }
        }

    }

}
