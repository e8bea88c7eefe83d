/*
 * Lists vehicle series, each as a picture loaded with Glide and one text line.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.reportforms.bean.YbBean;

import java.util.List;

public class SelectModelsAdapter extends BaseQuickAdapter<YbBean, BaseViewHolder> {
    public SelectModelsAdapter(@Nullable List<YbBean> data) {
        super(R.layout.item_select_models, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YbBean item) {
        // Series name and slogan share one line, separated by two tab characters.
        helper.setText(R.id.tv, item.getSeriesName() + "\t\t" + item.getSlogan());
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.iv));
    }
}
