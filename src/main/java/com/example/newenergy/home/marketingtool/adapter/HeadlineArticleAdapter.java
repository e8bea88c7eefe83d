/*
 * Displays industry headline articles. Each row shows the title, the source and a shared badge,
 * then one of three picture layouts: a horizontal strip when there are three or more images, a
 * single large picture from picWap, or no picture at all. Callers replace the data with
 * setArticleList and page in more rows with addArticleList. Tapping the row, the strip or any
 * strip image opens WebViewActivity on the article URL with the saved phone number appended as a
 * tel parameter. It also passes a preview image: picWap if present, otherwise the first image,
 * otherwise null.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.home.marketingtool.bean.ArticleListBean;
import com.example.newenergy.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业头条
 */
public class HeadlineArticleAdapter extends RecyclerView.Adapter<HeadlineArticleAdapter.ArticleHolder> {

    /**
     * Page title passed to WebViewActivity when a strip is tapped; row taps pass the article's own
     * title instead.
     */
    public static final String TITLE = "文章详情";
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount returns 0 before data arrives; setArticleList can
     * set it to null, which getItemCount and addArticleList both handle.
     */
    private List<ArticleListBean> mArticleList = new ArrayList<>();

    public HeadlineArticleAdapter(Context context) {
        this.mContext = context;
    }

    public void setArticleList(List<ArticleListBean> articleList) {
        // Keeps the caller's list object itself, not a copy.
        this.mArticleList = articleList;
        notifyDataSetChanged();
    }

    public void addArticleList(List<ArticleListBean> articleList) {
        if (mArticleList == null)
            mArticleList = new ArrayList<>();
        // The count before appending is the first inserted position; with 10 rows and 5 new ones,
        // positions 10 to 14 are reported as inserted.
        int index = getItemCount();
        mArticleList.addAll(articleList);
        notifyItemRangeInserted(index, articleList.size());
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the big-picture layout; viewType is ignored.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_headline_articles_big_pic, parent, false);
        return new ArticleHolder(view);
    }

    @Override
    public void onBindViewHolder(ArticleHolder holder, int position) {
        ArticleListBean bean = mArticleList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvSource.setText(bean.getOrigin());
        if (bean.getIsShare() == 1) {//已分享
            holder.ivYifx.setVisibility(View.VISIBLE);
        } else {
            holder.ivYifx.setVisibility(View.GONE);
        }
        // Three or more images switch the row to the strip; fewer fall through to the picWap
        // check.
        if (bean.getImages().size() >= 3) {
            holder.banner.setVisibility(View.VISIBLE);
            holder.ivBigImage.setVisibility(View.GONE);
            // A new horizontal layout manager and inner adapter are set on every bind, so a
            // recycled strip always shows this bean's images.
            holder.banner.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            List<String> images = bean.getImages();
            holder.banner.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_image, images) {


                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    View view = helper.getView(R.id.imageView);
                    Glide.with(mContext).load(item).into((ImageView) view);

                    // Each strip image opens the article with the fixed TITLE; the tapped image's
                    // URL is not used, because the preview comes from picWap or the first image.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String imgUrl = null;
                            if (!TextUtils.isEmpty(bean.getPicWap())) {
                                imgUrl = bean.getPicWap();
                            } else {
                                if (!bean.getImages().isEmpty())
                                    imgUrl = bean.getImages().get(0);
                            }
                            WebViewActivity.start(mContext, TITLE,
                                    bean.getUrl() + "&tel=" + SharedPreferencesUtils.getInstance()
                                            .getToken(mContext).getPhone(), imgUrl, true, bean.getArticleId());
                        }
                    });
                }


            });
            // Gives taps on the strip's own area the same target and arguments as taps on a strip
            // image.
            holder.banner.setOnClickListener(v -> {
                String imgUrl = null;
                if (!TextUtils.isEmpty(bean.getPicWap())) {
                    imgUrl = bean.getPicWap();
                } else {
                    if (!bean.getImages().isEmpty())
                        imgUrl = bean.getImages().get(0);
                }
                WebViewActivity.start(mContext, TITLE, bean.getUrl() + "&tel=" + SharedPreferencesUtils.getInstance().getToken(mContext).getPhone(), imgUrl, true, bean.getArticleId());
            });
            // Holders are reused, so the spacing decoration is added only once; adding it on every
            // bind would stack extra 20px right gaps.
            if (holder.banner.getItemDecorationCount() == 0) {
                holder.banner.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.right = 20;
                    }
                });
            }
        } else {
            // With fewer than three images, picWap decides between the large picture and no
            // picture; both views are set each time because the holder may have shown a strip
            // before.
            if (!TextUtils.isEmpty(bean.getPicWap())) {
                holder.banner.setVisibility(View.GONE);
                holder.ivBigImage.setVisibility(View.VISIBLE);
                Glide.with(holder.banner.getContext()).load(bean.getPicWap()).into(holder.ivBigImage);
            } else {
                holder.banner.setVisibility(View.GONE);
                holder.ivBigImage.setVisibility(View.GONE);
            }
        }

        // Row taps use the WebViewActivity.start overload that also takes the article title and
        // intro, unlike the strip taps.
        holder.itemView.setOnClickListener(v -> {
            String imgUrl = null;
            if (!TextUtils.isEmpty(bean.getPicWap())) {
                imgUrl = bean.getPicWap();
            } else {
                if (!bean.getImages().isEmpty())
                    imgUrl = bean.getImages().get(0);
            }
            WebViewActivity.start(mContext, bean.getTitle(), bean.getUrl() + "&tel=" + SharedPreferencesUtils.getInstance().getToken(mContext).getPhone(), true, bean.getTitle(), bean.getIntro(), imgUrl, bean.getArticleId());
        });
    }

    @Override
    public int getItemCount() {
        return mArticleList == null ? 0 : mArticleList.size();
    }

    /**
     * Returns the parsed number, or 0 when the text is not an integer; this includes null, which
     * parseInt rejects with NumberFormatException.
     */
    private int stringToInt(String needStr) {
        int index = 0;
        try {
            index = Integer.parseInt(needStr);
        } catch (NumberFormatException e) {
        }
        return index;
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from itemView when the holder
     * is constructed.
     */
    class ArticleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.banner)
        RecyclerView banner;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.iv_big_image)
        ImageView ivBigImage;
        @BindView(R.id.iv_yifx)
        ImageView ivYifx;

        public ArticleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
