/*
 * Shows each BrandListBean's brand name in a TextView and registers that view for child clicks, so
 * the screen handles taps in its child-click listener.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.BrandListBean;

import java.util.List;

public class FilterShowAdapter extends BaseQuickAdapter<BrandListBean, BaseViewHolder> {

    /**
     * The layout supplied here, or the one the base class uses, has to hold a textView id because
     * convert writes to it on every bind.
     */
    public FilterShowAdapter(int layoutResId, @Nullable List<BrandListBean> data) {
        super(layoutResId, data);
    }

    public FilterShowAdapter(@Nullable List<BrandListBean> data) {
        super(data);
    }

    public FilterShowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListBean item) {
        helper.setText(R.id.textView, item.getBrandName());
        helper.addOnClickListener(R.id.textView);
    }
}
