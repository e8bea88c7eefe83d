/*
 * Shows one poster template per PosterInfoListBean: the image loaded through Glide with fitCenter
 * scaling, its title, and a shared badge when the bean's isShare flag is 1.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.bean.PosterInfoListBean;

import java.util.List;

/**
 * 海报模板
 *
 */
public class CreativePosterAdapter extends BaseQuickAdapter<PosterInfoListBean, BaseViewHolder> {

    public CreativePosterAdapter(List<PosterInfoListBean> list) {
        super(R.layout.item_creative_poster,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PosterInfoListBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        Glide.with(mContext).load(item.getPosterImgUrl()).fitCenter().into(imageView);
        helper.setText(R.id.tv, item.getTitle());
        ImageView ivYifx = helper.getView(R.id.iv_yifx);
        // Any value other than 1 hides the badge with GONE; the explicit else is needed because
        // recycled rows keep the visibility from their previous item.
        if (item.getIsShare()==1) {
            //已分享
            ivYifx.setVisibility(View.VISIBLE);
        } else {
            ivYifx.setVisibility(View.GONE);
        }
    }
}
