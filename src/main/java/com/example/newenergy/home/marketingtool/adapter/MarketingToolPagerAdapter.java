/*
 * Pages a flat list of entries into a ViewPager, five per page. Each page is a horizontal
 * LinearLayout built on demand from item_marketing_tool_pager views. The page count is fixed from
 * the list size at construction. A tap reports the entry's index in the whole list, not its slot
 * on the page, to the listener given to setOnItemClickListener.
 */
package com.example.newenergy.home.marketingtool.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.home.marketingtool.bean.MarketingToolPagerAdapterBean;

import java.util.List;

public class MarketingToolPagerAdapter extends PagerAdapter {

    private Context context;
    private int count;
    private OnItemClickListener onItemClickListener;
    private List<MarketingToolPagerAdapterBean> marketingToolPagerAdapterBeans;


    public interface OnItemClickListener {
        void onClick(int position);
    }

    public MarketingToolPagerAdapter(Context context, List<MarketingToolPagerAdapterBean> marketingToolPagerAdapterBeans) {
        this.context = context;
        this.marketingToolPagerAdapterBeans = marketingToolPagerAdapterBeans;
        if (marketingToolPagerAdapterBeans.size() == 0) {
            this.count = 0;
        }
        // The page count is the size divided by five, rounded up: 12 entries give ceil(2.4) = 3
        // pages, the last holding two, and an empty list gives 0.
        this.count = (int) Math.ceil((double) marketingToolPagerAdapterBeans.size() / 5);
    }


    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key object, so an identity
        // comparison is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {

        // This is the first list index on the page; page 2 starts at 10 and takes indices 10 to
        // 14.
        final int index = position * 5;
        //设置每页linearLayout

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The whole list is scanned and only indices inside this page's window of five are
        // inflated, so a short last page just holds fewer views.
        for (int j = 0; j < marketingToolPagerAdapterBeans.size(); j++) {
            if (j >= index && j < index + 5) {
                MarketingToolPagerAdapterBean marketingToolPagerAdapterBean;
                View view = View.inflate(context, R.layout.item_marketing_tool_pager, null);
                TextView textView = view.findViewById(R.id.tv);
                ImageView imageView = view.findViewById(R.id.iv);
                marketingToolPagerAdapterBean = marketingToolPagerAdapterBeans.get(j);
                textView.setText(marketingToolPagerAdapterBean.getTitle());
                imageView.setImageDrawable(context.getResources().getDrawable(marketingToolPagerAdapterBean.getDrawable()));
                // Captures the list index for the lambda; the listener field is read at tap time,
                // so a listener set after pages exist still receives clicks.
                final int finalJ = j;
                view.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(finalJ);
                    }
                });
                linearLayout.addView(view);

            }

        }
        container.addView(linearLayout);
        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same LinearLayout that instantiateItem added and returned for this position.
        container.removeView((View) object);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
