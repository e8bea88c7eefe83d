/*
 * Shows one liked model per LikeBean. View type 42 uses item_guess_you_like_view, and its image is
 * loaded from getBimg with Glide. The model name is written on every row.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.LikeBean;

import java.util.List;

/**
 * 猜你喜欢
 */
public class GuessYouLikeModelAdapter extends BaseMultiItemQuickAdapter<LikeBean, BaseViewHolder> {
    public GuessYouLikeModelAdapter(@Nullable List<LikeBean> data) {
        super(data);
        addItemType(42, R.layout.item_guess_you_like_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeBean item) {
        ImageView iv = helper.getView(R.id.iv);
        switch (helper.getItemViewType()) {
            case 42:
                // Only type 42 gets an image; other types leave iv as it was inflated.
                Glide.with(mContext).load(item.getBimg()).into(iv);

                break;
            default:
                break;
        }
        // Sits outside the switch, so the name is set whatever the view type is.
        helper.setText(R.id.name_tv, item.getName());
    }
}
