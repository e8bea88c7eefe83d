/*
 * Pairs a drawable int with a title for one pager entry. The setters return this, so both can be
 * set in one chained expression.
 */
package com.example.newenergy.home.marketingtool.bean;

public class MarketingToolPagerAdapterBean {


    /**
     * Package-private, so code in this package can read or write both fields directly without the
     * setters.
     */
    int drawable;
    String title;

    public String getTitle() {
        return title;
    }

    public MarketingToolPagerAdapterBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getDrawable() {
        return drawable;
    }

    public MarketingToolPagerAdapterBean setDrawable(int drawable) {
        this.drawable = drawable;
        return this;
    }
}
