/*
 * Binds each IntentionPersonBean to one item_intention_person row. The name, phone and car name go
 * into three text views. The head picture is loaded into the header image by Glide, which fetches
 * it asynchronously and sets it when it is ready.
 */
package com.example.newenergy.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.IntentionPersonBean;

import java.util.List;

public class RvIntentionPersonAdapter extends BaseQuickAdapter<IntentionPersonBean, BaseViewHolder> {

    public RvIntentionPersonAdapter(@Nullable List<IntentionPersonBean> data) {
        super(R.layout.item_intention_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntentionPersonBean item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_phone, item.getUserMoblie());
        helper.setText(R.id.tv_car, item.getCarName());
        ImageView ivHeader = (ImageView) helper.getView(R.id.iv_header);
        // Glide is started from the view's own context and loads into that same view, so when a
        // recycled row is bound again the new load replaces the earlier one for that view.
        Glide.with(ivHeader.getContext())
                .load(item.getHeadPic())
                .into(ivHeader);
    }
}
