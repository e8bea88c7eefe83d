/*
 * Shows a list of articles in a RecyclerView, inflating one row layout per article and filling its
 * title, source and images. The list is either replaced wholesale by setArticleList or extended by
 * addArticleList, which notifies only the inserted range. Each bind picks one of three image
 * layouts: a horizontal nested list when an article has at least three images, a single large
 * image when picWap is set, or no image at all. Tapping the row or a nested image opens
 * WebViewActivity with the article URL plus "&tel=" and the stored phone number, and a share image
 * of picWap or else the first image.
 */
package com.example.newenergy.clue.adapter;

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

public class ShareTaAdapter extends RecyclerView.Adapter<ShareTaAdapter.ArticleHolder> {

    public static final String TITLE = "文章详情";

    private List<ArticleListBean> mArticleList = new ArrayList<>();

    private Context mContext;

    public ShareTaAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference and refreshes every row; a null list shows as zero rows.
     */
    public void setArticleList(List<ArticleListBean> articleList) {
        this.mArticleList = articleList;
        notifyDataSetChanged();
    }

    public void addArticleList(List<ArticleListBean> articleList) {
        if (null == mArticleList) {
            mArticleList = new ArrayList<>();
        }
        // The start must be read before addAll; with 10 rows and 5 new articles, positions 10 to
        // 14 are reported as inserted.
        int startPos = getItemCount();
        mArticleList.addAll(articleList);
        notifyItemRangeInserted(startPos, articleList.size());
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_headline_articles_big_pic,
                parent,
                false
        );
        return new ArticleHolder(view);
    }

    @Override
    public void onBindViewHolder(ArticleHolder holder, int position) {
        ArticleListBean bean = mArticleList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvSource.setText(bean.getOrigin());
        // Exactly three images already selects the nested list; two images with an empty picWap
        // fall to the no-image branch.
        if (bean.getImages().size() >= 3) {
            holder.banner.setVisibility(View.VISIBLE);
            holder.ivBigImage.setVisibility(View.GONE);
            // A new layout manager and adapter are set on each bind because a recycled holder may
            // still carry the previous article's images.
            holder.banner.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            List<String> images = bean.getImages();
            BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_image,images) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    ImageView imageView = helper.getView(R.id.imageView);
                    Glide.with(mContext).load(item).into(imageView);
                }
            };
            holder.banner.setAdapter(adapter);
            //三个图展示
            adapter.setOnItemClickListener((a, view, imagePosition) -> {
                String banner = null;
                if (!TextUtils.isEmpty(bean.getPicWap())) {
                    banner = bean.getPicWap();
                } else if (!bean.getImages().isEmpty()) {
                    banner = bean.getImages().get(0);
                }

                WebViewActivity.start(
                        mContext,
                        TITLE,
                        bean.getUrl()+"&tel="+ SharedPreferencesUtils.getInstance().getToken(mContext).getPhone(),
                        banner,
                        true,
                        bean.getArticleId());
            });
            // A recycled nested list keeps its decorations, so adding one per bind would stack
            // another 20-pixel right gap each time; this check keeps a single decoration.
            if (holder.banner.getItemDecorationCount() == 0) {
                holder.banner.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.right = 20;
                    }
                });
            }
        } else if (!TextUtils.isEmpty(bean.getPicWap())) {
            holder.banner.setVisibility(View.GONE);
            holder.ivBigImage.setVisibility(View.VISIBLE);
            Glide.with(holder.banner.getContext())
                    .load(bean.getPicWap())
                    .into(holder.ivBigImage);
        } else {
            // Both image views are hidden so a recycled holder shows nothing left over from an
            // earlier article.
            holder.banner.setVisibility(View.GONE);
            holder.ivBigImage.setVisibility(View.GONE);
        }
        // Reassigned on every bind so the listener captures the current article, not the one the
        // holder last showed.
        holder.itemView.setOnClickListener(view -> {
            String banner = null;
            if (!TextUtils.isEmpty(bean.getPicWap())) {
                banner = bean.getPicWap();
            } else if (!bean.getImages().isEmpty()) {
                banner = bean.getImages().get(0);
            }

            WebViewActivity.start(mContext,
                    bean.getTitle(),
                    bean.getUrl()+"&tel="+SharedPreferencesUtils.getInstance().getToken(mContext).getPhone(),
                    true,
                    bean.getTitle(),
                    bean.getIntro(),
                    banner, bean.getArticleId());
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to setArticleList.
        return null == mArticleList ? 0 : mArticleList.size();
    }

    /**
     * Returns 0 for any text parseInt rejects, such as "12a", and for null, which parseInt also
     * rejects with NumberFormatException.
     */
    private int stringToInt(String num) {
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Its four view fields are filled by ButterKnife.bind in the constructor and must not be read
     * before it returns.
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

        public ArticleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
