package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served by any registry here): the
 * text row under the content of a SmartRefreshLayout, shown while a page loads or when there is
 * no more data. The no-more-data state only changes the text; the app guards its own paging.
 */
public class ClassicsFooter extends TextView {
    private boolean noMoreData;
    private boolean loading;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        update();
    }

    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        update();
        return true;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    /** Called by SmartRefreshLayout. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        update();
    }

    private void update() {
        setText(noMoreData ? "没有更多数据了" : loading ? "正在加载..." : "上拉加载更多");
    }
}
