/*
 * Registers two article row layouts, chosen by each ArticleListBean's item type: type 1 uses the
 * big-picture layout and type 2 the three-picture one. convert binds no data, so rows show their
 * layouts exactly as inflated.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.ArticleListBean;

import java.util.List;

/**
 * 行业头条
 */
public class HeadlineArticlesAdapter extends BaseMultiItemQuickAdapter<ArticleListBean, BaseViewHolder> {
    public HeadlineArticlesAdapter(@Nullable List<ArticleListBean> data, Context mContext) {
        super(data);
        // Sets the base class's context field from the constructor argument.
        this.mContext = mContext;
        addItemType(1, R.layout.item_headline_articles_big_pic);
        addItemType(2, R.layout.item_headline_articles_three_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleListBean item) {
    }
}
