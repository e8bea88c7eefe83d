/*
 * Binds the rows of the marketing tool home list, one MarketingToolHomeBean per row, with the
 * layout chosen by item type. Type 1 is a section title, type 5 shows counts of recent shares,
 * type 2 shows a pair of videos, type 3 shows a horizontal strip of posters, and type 4 shows one
 * headline article. Taps on child views go to the adapter's child-click listener. Posters are
 * inflated at bind time, so they call that listener directly with the row's adapter position.
 * Every card's shared badge shows only when its isShare equals 1.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.bean.PosterInfoListBean;
import com.example.newenergy.home.marketingtool.bean.MarketingToolHomeBean;
import com.example.newenergy.home.marketingtool.bean.VideoInfoListBean;

import java.util.List;

public class MarketingToolAdapter extends BaseMultiItemQuickAdapter<MarketingToolHomeBean, BaseViewHolder> {

    /**
     * Maps each item type number to its row layout; convert switches on the same numbers, so a
     * type added here needs a matching case there, and a type with no case binds nothing.
     */
    public MarketingToolAdapter(List<MarketingToolHomeBean> data) {
        super(data);
        addItemType(1, R.layout.item_marketingtoll_title);
        addItemType(5, R.layout.latest_dissemination);
        addItemType(2, R.layout.item_great_video);
        addItemType(3, R.layout.item_popular_posters);
        addItemType(4, R.layout.item_headline_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketingToolHomeBean item) {
        switch (helper.getItemViewType()) {
            case 1://标题
                // The title row's tap on great_video_rl is not handled here; it goes out through
                // the adapter's child-click listener with this row's position.
                helper.addOnClickListener(R.id.great_video_rl)
                        .setText(R.id.right_tv, item.getRightTitle())
                        .setText(R.id.left_tv, item.getHeadTitle());
                break;
            case 5://最新传播
                // When the count bean is null nothing in this row is rebound, so its views keep
                // what the layout or an earlier binding left in them.
                if (item.getCountBean() != null) {
                    // An all-zero total swaps the list for the empty image; e.g. video 0, article
                    // 0, poster 2 sums to 2 and keeps the list shown.
                    if ((item.getCountBean().getVideo() + item.getCountBean().getArticle() + item.getCountBean().getPoster()) == 0) {
                        helper.getView(R.id.ll_list).setVisibility(View.GONE);
                        helper.getView(R.id.iv_no).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.ll_list).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_no).setVisibility(View.GONE);
                    }
                    // Each label shows its count in brackets, e.g. 视频(3); the icon beside it is
                    // the clickable child view, and its image is a local mipmap loaded through
                    // Glide.
                    ImageView imageView = helper.setText(R.id.tv_video, "视频(" + item.getCountBean().getVideo() + ")").addOnClickListener(R.id.iv_video).getView(R.id.iv_video);
                    Glide.with(mContext).load(R.mipmap.sp).into(imageView);

                    ImageView imageView1 = helper.setText(R.id.tv_article, "文章(" + item.getCountBean().getArticle() + ")").addOnClickListener(R.id.iv_article).getView(R.id.iv_article);
                    Glide.with(mContext).load(R.mipmap.wz).into(imageView1);

                    ImageView imageView2 = helper.setText(R.id.tv_poster, "海报(" + item.getCountBean().getPoster() + ")").addOnClickListener(R.id.iv_poster).getView(R.id.iv_poster);
                    Glide.with(mContext).load(R.mipmap.hb).into(imageView2);
                }

                break;
            case 2://精彩视频
                List<VideoInfoListBean> videoInfoListBeans = item.getVideoInfoList();

                // Only the first two videos are bound, index 0 to the left card and index 1 to the
                // right; the loop passes over any later entries, and with a single video the right
                // card is not rebound.
                if (videoInfoListBeans != null) {
                    for (int i = 0; i < videoInfoListBeans.size(); i++) {
                        if (i == 0) {
                            VideoInfoListBean infoListBean = videoInfoListBeans.get(i);
                            ImageView cardIv = helper.setText(R.id.left_tv, infoListBean.getTitle())
                                    .addOnClickListener(R.id.left_iv).getView(R.id.left_iv);
                            Glide.with(mContext).load(infoListBean.getVideoCoverUrl()).into(cardIv);
                            ImageView imageView = helper.getView(R.id.iv_yifx1);
                            // The badge for the left video shows only when isShare equals 1; any
                            // other value hides it, and the right card below follows the same rule
                            // with its own badge.
                            if (infoListBean.getIsShare() == 1) {
                                imageView.setVisibility(View.VISIBLE);
                            } else {
                                imageView.setVisibility(View.GONE);
                            }

                        } else if (i == 1) {
                            VideoInfoListBean infoListBean = videoInfoListBeans.get(i);
                            ImageView cardIv = helper.setText(R.id.right_tv, infoListBean.getTitle())
                                    .addOnClickListener(R.id.right_iv).getView(R.id.right_iv);
                            Glide.with(mContext).load(infoListBean.getVideoCoverUrl()).into(cardIv);

                            ImageView imageView = helper.getView(R.id.iv_yifx2);
                            if (infoListBean.getIsShare() == 1) {
                                imageView.setVisibility(View.VISIBLE);
                            } else {
                                imageView.setVisibility(View.GONE);
                            }

                        }
                    }
                }
                break;
            case 3://热门海报
                LinearLayout linearLayout = helper.getView(R.id.root_ll);
                // Poster views are inflated anew at every binding, so the strip is cleared first;
                // without this a reused holder would append new posters after those of its
                // previous item.
                linearLayout.removeAllViews();
                if (item.getPosterInfoList() != null) {
                    for (int i = 0; i < item.getPosterInfoList().size(); i++) {
                        PosterInfoListBean posterInfoListBean = item.getPosterInfoList().get(i);
                        View view = View.inflate(mContext, R.layout.item_popular_posters_iv, null);
                        ImageView imageView = view.findViewById(R.id.iv);
                        // The poster id goes in the view tag because the click set below reports
                        // the row's adapter position, which is the same for every poster in the
                        // strip; the listener can read the tag to tell posters apart.
                        view.setTag(posterInfoListBean.getId());
                        Glide.with(mContext).load(posterInfoListBean.getPosterImgUrl()).into(imageView);
                        ((TextView) view.findViewById(R.id.tv)).setText(posterInfoListBean.getTitle());
                        linearLayout.addView(view);
                        //给每一张海报设置点击事件
                        view.setOnClickListener(v -> getOnItemChildClickListener().onItemChildClick(MarketingToolAdapter.this, v, helper.getAdapterPosition()));
                        ImageView imageView1 = view.findViewById(R.id.iv_yifx);
                        if (posterInfoListBean.getIsShare() == 1) {
                            imageView1.setVisibility(View.VISIBLE);
                        } else {
                            imageView1.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Reads the single lead article bean; its content is trimmed so leading or trailing
            // whitespace does not show in content_tv.
            case 4://头条文章
                helper.setText(R.id.textView14, item.getLeadArticleListBean().getTitle())
                        .setText(R.id.content_tv, item.getLeadArticleListBean().getContent().trim());

                ImageView imageView = helper.getView(R.id.iv);
                Glide.with(mContext).load(item.getLeadArticleListBean().getPicWap()).into(imageView);
                ImageView imageView1 = helper.getView(R.id.iv_yifx);
                if (item.getLeadArticleListBean().getIsShare() == 1) {
                    imageView1.setVisibility(View.VISIBLE);
                } else {
                    imageView1.setVisibility(View.GONE);
                }
                break;


        }
    }
}
