/*
 * Binds one ranking row per ExpandActivityDetailBean.ListBean. Rows are striped by layout
 * position. The first three adapter positions get a medal icon and a highlighted rank colour. The
 * rank number shown is the adapter position itself, so the order of the list is the ranking. The
 * name, scan count, scanning-user count and kept-data count come from the bean.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.ExpandActivityDetailBean;
import com.noober.background.drawable.DrawableCreator;
import com.sina.weibo.sdk.utils.UIUtils;

import java.util.List;

/**
 * 排行bangdan
 */
public class ActivityDataAdapter extends BaseQuickAdapter<ExpandActivityDetailBean.ListBean, BaseViewHolder> {
    public ActivityDataAdapter(@Nullable List<ExpandActivityDetailBean.ListBean> data) {
        super(R.layout.item_activity_data, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ExpandActivityDetailBean.ListBean item) {
        // Builds a new rounded (5dp corners), light-tinted background on every bind, but only even
        // layout positions use it.
        Drawable bgDrawable = new DrawableCreator.Builder().setCornersRadius(UIUtils.dip2px(5, mContext))
                .setSolidColor(mContext.getResources().getColor(R.color.color_fff2f7ff))
                .build();
        ConstraintLayout constraintLayout = helper.getView(R.id.cl);
        // The odd branch clears the background because a recycled row may still carry the stripe
        // from an earlier even position.
        if (helper.getLayoutPosition() % 2 == 0) {
            constraintLayout.setBackground(bgDrawable);
        }else
            constraintLayout.setBackground(null);
        //动态设置前三名图标
        if (helper.getAdapterPosition() == 1) {
            helper.setImageDrawable(R.id.iv_ranking, mContext.getResources().getDrawable(R.mipmap.medal));
            helper.setTextColor(R.id.ranking_tv, mContext.getResources().getColor(R.color.color_ffc22a18));
        } else if (helper.getAdapterPosition() == 2) {
            helper.setImageDrawable(R.id.iv_ranking, mContext.getResources().getDrawable(R.mipmap.medal));
            helper.setTextColor(R.id.ranking_tv, mContext.getResources().getColor(R.color.color_ffc22a18));
        } else if (helper.getAdapterPosition() == 3) {
            helper.setImageDrawable(R.id.iv_ranking, mContext.getResources().getDrawable(R.mipmap.medal));
            helper.setTextColor(R.id.ranking_tv, mContext.getResources().getColor(R.color.color_ffc22a18));
        } else {
            //否则不设置图标
            helper.setImageDrawable(R.id.iv_ranking, null);
            helper.setTextColor(R.id.ranking_tv, mContext.getResources().getColor(R.color.color_ff666666));
        }
        helper.setText(R.id.ranking_tv, helper.getAdapterPosition()+"");
        // Joins the share name and the organisation with a hyphen, so "A" and "B" become "A-B".
        String name = item.getShareName()+"-"+item.getShareOrg();
        helper.setText(R.id.name_tv, name);
        helper.setText(R.id.count_tv, item.getScanCount());
        helper.setText(R.id.scan_hunman_tv, item.getScanUserCount());
        helper.setText(R.id.clue_num_tv, item.getKeepDataCount());
    }
}
