/*
 * Shows one brand name per BrandListBean in a TextView. The TextView is registered for child
 * clicks, so taps arrive through the adapter's child-click listener and not through the row click.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.BrandListBean;

import java.util.List;

public class FilterCarsAdapter extends BaseQuickAdapter<BrandListBean, BaseViewHolder> {

    /**
     * Every constructor passes straight to BaseQuickAdapter; the row layout in use must contain a
     * view with id textView for convert to fill.
     */
    public FilterCarsAdapter(int layoutResId, @Nullable List<BrandListBean> data) {
        super(layoutResId, data);
    }

    public FilterCarsAdapter(@Nullable List<BrandListBean> data) {
        super(data);
    }

    public FilterCarsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListBean item) {
        helper.setText(R.id.textView,item.getBrandName());
        helper.addOnClickListener(R.id.textView);
    }
}
