package com.example.newenergy.home.reportforms.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.reportforms.bean.ReportAreaBean;

import java.util.List;

/**
 * The areas of one level of the report filter (centres, provinces or dealers); a tap on a name goes
 * to the child-click listener.
 */
public class FiltrateAdapter extends BaseQuickAdapter<ReportAreaBean, BaseViewHolder> {

    public FiltrateAdapter(@Nullable List<ReportAreaBean> data) {
        super(R.layout.layout_common_text_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportAreaBean item) {
        helper.setText(R.id.textView, item.getName());
        helper.addOnClickListener(R.id.textView);
    }
}
