/*
 * Holds browse and share statistics, each as a count, rank, trend and trend number, plus an int
 * type. The statistics are kept as strings, and every one starts as an empty string, so their
 * getters return "" rather than null until a setter stores another value.
 */
package com.example.newenergy.home.marketingtool.bean;

public class QueryBean {

    /**
     * Empty-string defaults let callers display these values without null checks, as long as no
     * setter is given null.
     */
    private String browseNum = "";
    private String browseRank = "";
    private String browseTrend = "";
    private String browseTrendNum = "";
    private String shareNum = "";
    private String shareRank = "";
    private String shareTrend = "";
    private String shareTrendNum = "";
    /**
     * Unlike the strings, this has no initializer and reads 0 until set.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getBrowseRank() {
        return browseRank;
    }

    public void setBrowseRank(String browseRank) {
        this.browseRank = browseRank;
    }

    public String getBrowseTrend() {
        return browseTrend;
    }

    public void setBrowseTrend(String browseTrend) {
        this.browseTrend = browseTrend;
    }

    public String getBrowseTrendNum() {
        return browseTrendNum;
    }

    public void setBrowseTrendNum(String browseTrendNum) {
        this.browseTrendNum = browseTrendNum;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getShareRank() {
        return shareRank;
    }

    public void setShareRank(String shareRank) {
        this.shareRank = shareRank;
    }

    public String getShareTrend() {
        return shareTrend;
    }

    public void setShareTrend(String shareTrend) {
        this.shareTrend = shareTrend;
    }

    public String getShareTrendNum() {
        return shareTrendNum;
    }

    public void setShareTrendNum(String shareTrendNum) {
        this.shareTrendNum = shareTrendNum;
    }
}
