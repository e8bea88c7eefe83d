/*
 * Binds a two-level list of share records: level-0 rows show a sharer's avatar, name and viewer
 * count, a row of up to four viewer previews, and a tap-to-open nested list of all viewers, while
 * level-1 rows show only an avatar and name. Each level-0 row's header text and background depend
 * on its tag. Tag 11 headers read browseSecondTotalNum, so the two-argument setNewData or addData
 * must run for that text to hold the new total. expand is overridden to splice sub-items into
 * mData next to their parent, recursing into any that are already expanded.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.BrowseVosBean;
import com.example.newenergy.home.marketingtool.bean.ShareInfoBean;
import com.noober.background.drawable.DrawableCreator;
import com.sina.weibo.sdk.utils.UIUtils;

import java.util.Collection;
import java.util.List;

public class MyShareDetailAdapter extends BaseMultiItemQuickAdapter<ShareInfoBean.SecondShareVosBean, BaseViewHolder> {
    String browseNum;
    /**
     * Written only by the two-argument setNewData and addData, and read in every tag-11 header;
     * until one of them runs, string concatenation prints it as "null".
     */
    String browseSecondTotalNum;
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private boolean isOnlyExpandOne = true;
    /**
     * Registers one layout per view type; each item's own type decides which branch of convert
     * runs for it.
     */
    public MyShareDetailAdapter(List<ShareInfoBean.SecondShareVosBean> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_my_share_detail);
        addItemType(TYPE_LEVEL_1, R.layout.item_my_share_detail_b);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareInfoBean.SecondShareVosBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The nested viewer list starts hidden on every bind and is filled only when the
                // row is tapped.
                RecyclerView recyclerView = helper.getView(R.id.rv);
                List<BrowseVosBean> browseVos = item.getBrowseVos();
                LinearLayout viewById = helper.getView(R.id.linearLayout4);
                if (browseVos!=null){
                    // The holder may be recycled, so previews from an earlier binding are removed
                    // before adding new ones; otherwise they would pile up.
                    viewById.removeAllViews();
                // More than four viewers shows the arrow and only the first four previews; with
                // six viewers, four are drawn. With three or fewer, all are drawn and the arrow is
                // hidden.
                if (browseVos.size()>4){
                    helper.setGone(R.id.imageView14,true);
                    for (int i = 0; i < 4; i++) {
                        View inflate = View.inflate(mContext,R.layout.view_my_share_detail,null);
                        ImageView iv = inflate.findViewById(R.id.iv);
                        TextView tv= inflate.findViewById(R.id.tv);
                        Glide.with(mContext).load(browseVos.get(i).getWxHead()).into(iv);
                        tv.setText(browseVos.get(i).getWxName());
                        // A zero width with weight 1 splits the row evenly, so four previews each
                        // take a quarter of the width.
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT); 
                        linearParams.weight=1;
                        viewById.addView(inflate,linearParams);
                    }
                }else {
                    helper.setGone(R.id.imageView14,false);
                    for (int i = 0; i < browseVos.size(); i++) {
                        View inflate = View.inflate(mContext,R.layout.view_my_share_detail,null);
                        ImageView iv = inflate.findViewById(R.id.iv);
                        TextView tv= inflate.findViewById(R.id.tv);
                        Glide.with(mContext).load(browseVos.get(i).getWxHead()).into(iv);
                        tv.setText(browseVos.get(i).getWxName());
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                        linearParams.weight=1;
                        viewById.addView(inflate,linearParams);
                    }
                }
                }else {
                    viewById.removeAllViews();
                    helper.setGone(R.id.imageView14,false);
                }
                ImageView iv = helper.getView(R.id.iv);
                Glide.with(mContext).load(item.getWxHead()).into(iv);
                // Fills the sharer name and the viewer count, then keeps the count view so it can
                // be underlined.
                TextView addr = helper
                        .setText(R.id.textView40, item.getWxName())
                        .setText(R.id.textView41, "有" + item.getBrowseNum() + "人看过")
                        .getView(R.id.textView41);

                addr.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                //设置背景颜色
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(UIUtils.dip2px(5,mContext))
                        .setSolidColor(mContext.getResources().getColor(R.color.color_fff2f7ff))
                        .build();
                //设置背景边框
                Drawable drawable_ = new DrawableCreator.Builder()
                        .setCornersRadius(UIUtils.dip2px(5,mContext))
                        .setStrokeWidth(UIUtils.dip2px(1,mContext))
                        .setStrokeColor(mContext.getResources().getColor(R.color.color_ffe4e4e4))
                        .build();


                // Container whose background is picked below: filled for tag 10, outlined for
                // every other tag.
                View cl = helper.getView(R.id.cl);

                // Tag 10 shows a first-level header with this row's own count, tag 11 a secondary
                // header with the adapter-wide total, and any other tag hides both the header and
                // the divider.
                if (item.getTag()==10){
                    //一级分享
                    browseNum=item.getBrowseNum();
                    cl.setBackground(drawable);
                    helper.setText(R.id.textView39, Html.fromHtml("一级分享<font color='#999999'>("
                            +item.getBrowseNum()+"人看过)</font>"));

                    helper.setGone(R.id.textView39,true);
                    helper.setGone(R.id.view4,true);
                }else if (item.getTag()==11){
                    //次级分享
                    helper.setText(R.id.textView39, Html.fromHtml("次级分享<font color='#999999'>("
                            +browseSecondTotalNum+"人看过)</font>"));

                    helper.setGone(R.id.textView39,true);
                    helper.setGone(R.id.view4,true);
                    cl.setBackground(drawable_);
                }else {
                    helper.setGone(R.id.textView39,false);
                    helper.setGone(R.id.view4,false);
                    cl.setBackground(drawable_);
                }

                // The click handler below changes this same params object, so bottom-margin
                // changes made there and at bind time act on one shared instance.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewById.getLayoutParams();
                // A tap does nothing unless the row has sub-items. Opening shows the nested list,
                // points the arrow down and sets the preview row's bottom margin to 0. Closing
                // hides the list, points the arrow right and restores the 7dp margin.
                helper.itemView.setOnClickListener(v -> {
                    if (item.getSubItems()!=null&&!item.getSubItems().isEmpty()){
                        if (recyclerView.getVisibility()==View.VISIBLE){
                        layoutParams.bottomMargin= UIUtils.dip2px(7,mContext);
                        viewById.setLayoutParams(layoutParams);
                        recyclerView.setVisibility(View.GONE);
                        helper.setImageResource(R.id.imageView14,R.mipmap.jiantou_right);
                    }else {
                        layoutParams.bottomMargin= UIUtils.dip2px(0,mContext);
                        viewById.setLayoutParams(layoutParams);
                        recyclerView.setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.imageView14,R.mipmap.open_down);
                    }
                    // A new viewer adapter is built from the row's sub-items on every tap, whether
                    // the list is opening or closing, and is bound to the nested list.
                    MyShareDetailBotAdapter myShareDetailBotAdapter = new MyShareDetailBotAdapter(item.getSubItems());
                    myShareDetailBotAdapter.bindToRecyclerView(recyclerView);
            }});

                // Each bind starts with the nested list closed, because a recycled holder keeps
                // whatever state the last click left. Arrow and margin follow its visibility.
                recyclerView.setVisibility(View.GONE);
                if (recyclerView.getVisibility()==View.VISIBLE){
                    helper.setImageResource(R.id.imageView14,R.mipmap.open_down);
                    layoutParams.bottomMargin= UIUtils.dip2px(0,mContext);
                    viewById.setLayoutParams(layoutParams);
                }else {
                    helper.setImageResource(R.id.imageView14,R.mipmap.jiantou_right);
                    layoutParams.bottomMargin= UIUtils.dip2px(7,mContext);
                    viewById.setLayoutParams(layoutParams);
                }
            break;
            // Level-1 rows carry only an avatar and a name.
            case TYPE_LEVEL_1:
            helper.setText(R.id.tv, item.getWxName());
            Glide.with(mContext).load(item.getWxHead()).into((ImageView) helper.getView(R.id.iv));
            break;
    }
}
/**
 * Takes a data index, not an adapter position, and returns the item only when the base adapter
 * reports it as expandable; otherwise it returns null.
 */
@Nullable
private IExpandable getExpandableItem(int position) {
    ShareInfoBean.SecondShareVosBean item = getItem(position);
    if (isExpandable(item)) {
        return item;
    }
        return null;
}

/**
 * The header count is subtracted to turn an adapter position into a data index. With one header,
 * position 3 becomes index 2, three sub-items go into indexes 3–5, and the range insert starts at
 * adapter position 4 with a count of 3. An item that is already expanded inserts nothing but is
 * still notified, with a count of 0.
 */
@Override
public int expand(@IntRange(from = 0) int position, boolean animate, boolean notify) {
    position -= getHeaderLayoutCount();
    IExpandable expandable = getExpandableItem(position);
    if (expandable == null) {
        return 0;
    }
    if (!hasSubItems(expandable)) {
        expandable.setExpanded(true);
        notifyItemChanged(position + getHeaderLayoutCount());
        return 0;
    }
    int subItemCount = 0;
    // 展开
    if (!expandable.isExpanded()) {
        List subItems = expandable.getSubItems();
        mData.addAll(position + 1, subItems);
        subItemCount += recursiveExpand(position + 1, subItems);
        expandable.setExpanded(true);
    }

    int parentPos = position + getHeaderLayoutCount();
    if (notify) {
        if (animate) {
            notifyItemChanged(parentPos);
            notifyItemRangeInserted(parentPos + 1, subItemCount);
        } else {
            notifyDataSetChanged();
        }
    }
    return subItemCount;
}
/**
 * Walks the list backward so that splicing children after element i cannot shift the elements
 * before it, which are still to be visited; pos tracks element i's data index. It returns the list
 * size plus every descendant inserted. Example: two items at index 5 where the second is expanded
 * with three children gives pos 6, children at 7–9, and a return of 5.
 */
private int recursiveExpand(int position, @NonNull List list) {
    int count = list.size();
    int pos = position + list.size() - 1;
    for (int i = list.size() - 1; i >= 0; i--, pos--) {
        if (list.get(i) instanceof IExpandable) {
            IExpandable item = (IExpandable) list.get(i);
            if (item.isExpanded() && hasSubItems(item)) {
                List subList = item.getSubItems();
                mData.addAll(pos + 1, subList);
                int subItemCount = recursiveExpand(pos + 1, subList);
                count += subItemCount;
            }
        }
    }
    return count;
}

/**
 * Stores the secondary total before the base method rebinds, so tag-11 headers show the new value.
 */
public void setNewData(@Nullable List<ShareInfoBean.SecondShareVosBean> data,String secondTotalNum) {
    this.browseSecondTotalNum =secondTotalNum;
    super.setNewData(data);
}

/**
 * Same as setNewData, for appended data: the total is stored first so new and rebound rows read
 * it.
 */
public void addData(@NonNull Collection<? extends ShareInfoBean.SecondShareVosBean> newData, String browseSecondTotalNum) {
    this.browseSecondTotalNum =browseSecondTotalNum;
    super.addData(newData);
}
}
