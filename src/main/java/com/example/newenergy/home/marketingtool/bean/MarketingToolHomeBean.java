/*
 * One row of a multi-section list, whose type is fixed by the constructor and reported through
 * getItemType. The constants give the five section types. Each row carries optional payloads
 * (titles, a poster list, a video list, one lead article, a count), all null until set. The title
 * setters return this, so a header row can be built in one expression, for example new
 * MarketingToolHomeBean(HEAD_TITLE).setHeadTitle(a).setRightTitle(b).
 */
package com.example.newenergy.home.marketingtool.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.newenergy.home.bean.CountBean;
import com.example.newenergy.home.bean.PosterInfoListBean;

import java.util.List;

public class MarketingToolHomeBean implements MultiItemEntity {
    /**
     * Section type values returned by getItemType; they run 1 to 5, so they stay apart from the 0
     * and 1 used by the other item beans only where those lists are not mixed.
     */
    public static final int HEAD_TITLE = 1;
    public static final int GREAT_VIDEO = 2;
    public static final int POPULAR_POSTERS = 3;
    public static final int HEADLINE_ARTICLE = 4;
    public static final int LATEST_DISSMINATION = 5;

    /**
     * Set only in the constructor; there is no setter, so a row's type cannot change after
     * creation.
     */
    private int itemType;
    private String headTitle;
    private String rightTitle;
    private List<PosterInfoListBean> posterInfoList;
    private List<VideoInfoListBean> videoInfoList;

    private LeadArticleListBean leadArticleListBean;
    private CountBean countBean;

    public String getHeadTitle() {
        return headTitle;
    }

    public MarketingToolHomeBean setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
        return this;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public MarketingToolHomeBean setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
        return this;
    }

    public LeadArticleListBean getLeadArticleListBean() {
        return leadArticleListBean;
    }

    public void setLeadArticleListBean(LeadArticleListBean leadArticleListBean) {
        this.leadArticleListBean = leadArticleListBean;
    }



    public List<PosterInfoListBean> getPosterInfoList() {
        return posterInfoList;
    }

    /**
     * The type passed here is what getItemType later returns; any int is accepted, not only the
     * five constants.
     */
    public MarketingToolHomeBean(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setPosterInfoList(List<PosterInfoListBean> posterInfoList){
        this.posterInfoList = posterInfoList;
    }

    public List<VideoInfoListBean> getVideoInfoList() {
        return videoInfoList;
    }

    public void setVideoInfoList(List<VideoInfoListBean> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }

    /**
     * Stores the list exactly as setVideoInfoList does, but cannot be chained because it returns
     * void.
     */
    public void videoInfoList(List<VideoInfoListBean> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }

    public CountBean getCountBean() {
        return countBean;
    }

    public void setCountBean(CountBean countBean) {
        this.countBean = countBean;
    }

}
