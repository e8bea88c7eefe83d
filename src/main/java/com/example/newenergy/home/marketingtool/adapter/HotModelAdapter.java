/*
 * Binds car model recommendations of two view types: 52 is the head card with the big image and 42
 * is every other card with the small image. For each row, the comma-separated label is split into
 * tags shown in a horizontal RecyclerView. The row then gets its name, slogan, down-payment text,
 * lowest price and a struck-through old price. Only type 42 rows decide whether the down-payment
 * and old-price views are visible.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.HotPinModelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型推荐
 */
public class HotModelAdapter extends BaseMultiItemQuickAdapter<HotPinModelBean, BaseViewHolder> {

    public HotModelAdapter(@Nullable List<HotPinModelBean> data) {
        super(data);
        addItemType(52, R.layout.item_hotmodel_head);
        addItemType(42, R.layout.item_hotmodel_other);

    }

    @Override
    protected void convert(BaseViewHolder helper, HotPinModelBean item) {
        ImageView iv = helper.getView(R.id.iv);
        switch (helper.getItemViewType()) {
            case 42:
                Glide.with(mContext).load(item.getShopSmallImg()).into(iv);
                break;
            case 52:
                Glide.with(mContext).load(item.getShopBigImg()).into(iv);
                break;
            default:
                break;
        }
        List<String> tags = new ArrayList<>();
        // For example "SUV,EV" becomes two tags, a label without a comma becomes one tag, and
        // split drops any trailing empty pieces.
        if (item.getLabel().contains(",")) {
            String[] split = item.getLabel().split(",");
            for (String s : split) {
                tags.add(s);
            }
        } else {
            tags.add(item.getLabel());
        }
        //"" 表示无数据 gone
        if (helper.getItemViewType() == 42 && !item.getPriceSf().equals("")) {
            helper.setVisible(R.id.price_begin_tv, true);
        } else {
            helper.setVisible(R.id.price_begin_tv, false);
        }
        if (helper.getItemViewType() == 42) {
            // The old price is hidden when its text equals the lowest price turned into text, as
            // "10" against 10; any other text, even "10.0", keeps it visible.
            if (item.getPriceOld().equals("" + item.getPriceLow())) {
                helper.setVisible(R.id.old_price_tv, false);
            } else {
                helper.setVisible(R.id.old_price_tv, true);

            }
        }
        // A new tag adapter and layout manager are made on every bind, so a recycled row never
        // keeps another model's tags.
        TagFlowAdapter tagFlowAdapter = new TagFlowAdapter(mContext, tags);
        //只需要水平滑动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recycleview = helper.getView(R.id.recycleview);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(tagFlowAdapter);
        String sPrice = new String("首付\n" + item.getPriceSf() + "万起");
        SpannableString string = new SpannableString(sPrice);
        //获取char 起的下表
        int lastIndexOf = sPrice.lastIndexOf("起");
        string.setSpan(new RelativeSizeSpan(0.5f), lastIndexOf, sPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Text is written on both view types even where a view is hidden, so the type 52 layout
        // also needs every one of these ids.
        helper.setText(R.id.name_tv, item.getSeriesName())
                .setText(R.id.des_tv, item.getSlogan())
                .setText(R.id.price_begin_tv, string)
                .setText(R.id.price_tv, "￥" + item.getPriceLow() + "万起")
                .setText(R.id.old_price_tv, Html.fromHtml("<del>￥" + item.getPriceOld() + "</del>万元"));

    }
}
