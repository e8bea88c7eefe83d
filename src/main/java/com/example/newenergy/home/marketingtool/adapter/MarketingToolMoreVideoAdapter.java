/*
 * Binds video entries in two card styles: type 1 is a large card with an inline JzvdStd player
 * whose thumbnail is the cover image, type 2 is a small card showing only the cover. Each item
 * gets its title and shared badge before the switch. Taps go out through the child-click listener,
 * on the title for large cards and on the whole card for small ones.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.VideoInfoListBean;

import java.util.List;

public class MarketingToolMoreVideoAdapter extends BaseMultiItemQuickAdapter<VideoInfoListBean, BaseViewHolder> {


    public MarketingToolMoreVideoAdapter(@Nullable List<VideoInfoListBean> data, Context mContext) {
        super(data);
        // Assigns the inherited mContext from the argument so the Glide calls in convert have a
        // context to load with.
        this.mContext = mContext;
        addItemType(1, R.layout.item_big_card_video);
        addItemType(2, R.layout.item_small_card_video);


    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoListBean item) {
        helper.setText(R.id.title_tv, item.getTitle());
        // setVisible switches between VISIBLE and INVISIBLE, so a hidden badge still keeps its
        // space in the layout.
        if (item.getIsShare() == 1) {
            helper.setVisible(R.id.iv_yifx, true);
        } else {
            helper.setVisible(R.id.iv_yifx, false);

        }
        switch (helper.getItemViewType()) {
            case 1://大卡片


                JzvdStd videoView = helper.addOnClickListener(R.id.title_tv).getView(R.id.video_view);
                // This is a static field of the player library, so setting it applies to every
                // JzvdStd in the app, not only this card.
                JzvdStd.WIFI_TIP_DIALOG_SHOWED = true;

                // INVISIBLE rather than GONE keeps the button's space, so the player controls stay
                // where the layout puts them.
                videoView.fullscreenButton.setVisibility(View.INVISIBLE);
                videoView.setUp(item.getVideoUrl(), "", 0);

                Glide.with(mContext).load(item.getVideoCoverUrl()).into(videoView.thumbImageView);

                break;
            case 2://小卡片
                helper.addOnClickListener(R.id.cv);
                ImageView cardIv = helper.getView(R.id.cover_pic_iv);
                Glide.with(mContext).load(item.getVideoCoverUrl()).into(cardIv);
                break;
        }

    }
}
