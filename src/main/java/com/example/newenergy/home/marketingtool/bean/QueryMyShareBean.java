/*
 * Holds one queryMyShare entry: the shared item in shareType, clId, title, url and img, then
 * headpic, department and name, createTime, and the views in browseNum and browseVos. Every scalar
 * field is a string, including shareType and browseNum.
 */
package com.example.newenergy.home.marketingtool.bean;

import java.util.List;

/**
 * One of my shares (answer of queryMyShare). shareType: "1" poster, "2" video,
 * "3" business card, "4" article, "5" cloud shop.
 */
public class QueryMyShareBean {

    private String uuid;
    /**
     * Compared as text: "1" matches a poster, but " 1" with a space or a number would not, so
     * compare with equals on the string.
     */
    private String shareType;
    private String clId;
    private String title;
    private String url;
    private String img;
    private String headpic;
    private String department;
    private String name;
    private String createTime;
    /**
     * browseNum is text, and nothing here keeps it equal to browseVos.size(). For example, "12"
     * can come with five entries.
     */
    private String browseNum;
    /**
     * getBrowseVos hands back this same list, so changes made through it show on this bean. It is
     * null when the answer has none.
     */
    private List<BrowseVosBean> browseVos;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getClId() {
        return clId;
    }

    public void setClId(String clId) {
        this.clId = clId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public List<BrowseVosBean> getBrowseVos() {
        return browseVos;
    }

    public void setBrowseVos(List<BrowseVosBean> browseVos) {
        this.browseVos = browseVos;
    }
}
