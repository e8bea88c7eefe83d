/*
 * Shows each viewer of a share as an avatar plus a name, using the same row layout as level-1 rows
 * of MyShareDetailAdapter. That adapter builds a new instance from a row's sub-items each time the
 * row is tapped and binds it to the row's nested list.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.BrowseVosBean;

import java.util.List;

public class MyShareDetailBotAdapter extends BaseQuickAdapter<BrowseVosBean, BaseViewHolder> {
    public MyShareDetailBotAdapter(@Nullable List<BrowseVosBean> data) {
        super(R.layout.item_my_share_detail_b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseVosBean item) {
        Glide.with(mContext).load(item.getWxHead()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv, item.getWxName());
    }
}
