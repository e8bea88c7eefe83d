/*
 * Shows one image per FreaArea item. The only registered view type is 42, mapped to
 * item_freemodel_area, and for that type the item's image URL is loaded into iv with Glide.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.FreaArea;

import java.util.List;

/**
 * 我要换车
 */
public class FreeChangeModelAdapter extends BaseMultiItemQuickAdapter<FreaArea, BaseViewHolder> {
    public FreeChangeModelAdapter(@Nullable List<FreaArea> data) {
        super(data);
        // An item gets this layout only when its item type is 42.
        addItemType(42, R.layout.item_freemodel_area);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreaArea item) {
        ImageView iv = helper.getView(R.id.iv);
        switch (helper.getItemViewType()) {
            case 42:
                Glide.with(mContext).load(item.getImg()).into(iv);

                break;
            // Any other view type loads nothing into the image.
            default:
                break;
        }
    }
}
