/*
 * Lists shop modules by name in a list whose rows can be dragged to reorder them; dragging comes
 * from BaseItemDraggableAdapter, and convert only writes the module name into name_tv.
 */
package com.example.newenergy.home.marketingtool.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.CloudShopModeleBean;

import java.util.List;

/**
 * 微商城编辑可拖拽item
 */
public class EditMicroShopAdapter extends BaseItemDraggableAdapter<CloudShopModeleBean.ListBean, BaseViewHolder> {
    public EditMicroShopAdapter(List<CloudShopModeleBean.ListBean> list) {
        super(R.layout.item_edit_micro_shop, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudShopModeleBean.ListBean item) {
        helper.setText(R.id.name_tv, item.getModuleName());
    }
}
