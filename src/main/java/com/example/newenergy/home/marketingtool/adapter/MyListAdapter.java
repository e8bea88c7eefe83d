/*
 * Binds statistics rows from QueryBean items whose rank and trend values are strings, shown as
 * given. Those strings are then parsed to choose icons: a badge beside each rank for ranks 1 to 3,
 * and an up, down or flat arrow for each trend by its sign. Last, the row type picks the header
 * icon and list title. The column headings are first reset from their cached layout text, so a
 * reused row never keeps the headings of another type.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.QueryBean;

import java.util.List;

public class MyListAdapter extends BaseQuickAdapter<QueryBean, BaseViewHolder> {

    public MyListAdapter(List<QueryBean> data) {
        super(R.layout.item_mylist_video, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, QueryBean item) {
        helper.setText(R.id.textView5, item.getShareRank())
                .setText(R.id.textView9, item.getShareNum())
                .setText(R.id.textView12, item.getBrowseRank())
                .setText(R.id.textView10, item.getBrowseNum())
                .setText(R.id.brown_tv, item.getBrowseTrendNum())
                .setText(R.id.textView8, item.getShareTrendNum());
        ImageView imageViewRank = helper.getView(R.id.br_iv);
        ImageView imageViewBrown = helper.getView(R.id.imageView7);
        ImageView imageView2 = helper.getView(R.id.imageView5);
        ImageView shImageView = helper.getView(R.id.sh_iv);
        // A null or empty browse rank hides the badge; otherwise the string is parsed with
        // Integer.valueOf, so it must hold a plain integer or a NumberFormatException is thrown.
        if (item.getBrowseRank() == null || item.getBrowseRank().isEmpty()) {
            imageViewRank.setVisibility(View.GONE);
        } else {
            // Only ranks 1, 2 and 3 show the badge; 0 and anything above 3 hide it, e.g. "2" shows
            // it and "5" hides it.
            if (Integer.valueOf(item.getBrowseRank()) <= 3 && Integer.valueOf(item.getBrowseRank()) != 0) {
                imageViewRank.setVisibility(View.VISIBLE);
            } else {
                imageViewRank.setVisibility(View.GONE);
            }
        }

        // Share rank follows the same rule as browse rank, with its own badge view.
        if (item.getShareRank() == null || item.getShareRank().isEmpty()) {
            shImageView.setVisibility(View.GONE);
        } else {
            if (Integer.valueOf(item.getShareRank()) <= 3 && Integer.valueOf(item.getShareRank()) != 0) {
                shImageView.setVisibility(View.VISIBLE);
            } else {
                shImageView.setVisibility(View.GONE);
            }
        }

        // A missing or empty trend shows the flat arrow, just as a parsed 0 does; e.g. "4" gives
        // the up arrow and "-3" the down arrow.
        if (item.getBrowseTrendNum() == null || item.getBrowseTrendNum().isEmpty()) {
            imageViewBrown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.report_keep));
        } else {
            if (Integer.valueOf(item.getBrowseTrendNum()) > 0) {
                imageViewBrown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.report_up));
            } else if (Integer.valueOf(item.getBrowseTrendNum()) < 0) {
                imageViewBrown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.report_down));
            } else {
                imageViewBrown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.report_keep));
            }
        }
        // The share trend gets the same three-way choice for its own arrow.
        if (item.getShareTrendNum() == null || item.getShareTrendNum().isEmpty()) {
            imageView2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.report_keep));
        } else {
            if (Integer.valueOf(item.getShareTrendNum()) > 0) {
                imageView2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.report_up));
            } else if (Integer.valueOf(item.getShareTrendNum()) < 0) {
                imageView2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.report_down));
            } else {
                imageView2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.report_keep));
            }
        }


        // Type selects the icon and list title. The two column headings start from the layout's
        // text and only types 1 and 2 replace them. Any other type changes neither icon nor title.
        TextView heading11 = helper.getView(R.id.textView11);
        TextView heading13 = helper.getView(R.id.textView13);
        // On the first bind each heading's tag is still null, so the layout's original text is
        // stored there. Later binds restore from it before the switch; otherwise a row reused
        // after a type 1 or 2 item would keep the scan headings on an item of another type.
        if (heading11.getTag() == null) {
            heading11.setTag(heading11.getText());
        }
        if (heading13.getTag() == null) {
            heading13.setTag(heading13.getText());
        }
        heading11.setText((CharSequence) heading11.getTag());
        heading13.setText((CharSequence) heading13.getTag());
        switch (item.getType()) {
            // Poster and video lists relabel both column headings as scan count and scan-count
            // rank.
            case 1://海报
                helper.setImageDrawable(R.id.imageView4, mContext.getResources().getDrawable(R.mipmap.poster_icon))
                        .setText(R.id.textView4, "热点海报榜单");
                helper.setText(R.id.textView11, "扫码次数");
                helper.setText(R.id.textView13, "扫码次数排名");
                break;
            case 2://视频
                helper.setImageDrawable(R.id.imageView4, mContext.getResources().getDrawable(R.mipmap.video_icon))
                        .setText(R.id.textView4, "视频榜单");
                helper.setText(R.id.textView11, "扫码次数");
                helper.setText(R.id.textView13, "扫码次数排名");
                break;
            case 3://名片
                helper.setImageDrawable(R.id.imageView4, mContext.getResources().getDrawable(R.mipmap.business_card_icon))
                        .setText(R.id.textView4, "名片榜单");
                break;
            case 4://文章
                helper.setImageDrawable(R.id.imageView4, mContext.getResources().getDrawable(R.mipmap.article_icon))
                        .setText(R.id.textView4, "爆款文章榜单");
                break;
            case 5://云店
                helper.setImageDrawable(R.id.imageView4, mContext.getResources().getDrawable(R.mipmap.cloud_list_icon))
                        .setText(R.id.textView4, "云店榜单");
                break;
        }

    }
}
