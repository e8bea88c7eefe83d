/*
 * Holds one shareInfo answer and makes its second-level sharers usable as an expandable list.
 * Scalar fields describe the share and its counts as strings, and browseVos lists viewers. Each
 * SecondShareVosBean groups the viewers reached through one person. For a group to expand with
 * children, setSubItems has to be called, because getSubItems reads subItems, not browseVos.
 */
package com.example.newenergy.home.marketingtool.bean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Answer of shareInfo: one share, who viewed it (browseVos) and who shared it on
 * (secondShareVos, one page). shareType as in QueryMyShareBean.
 */
public class ShareInfoBean {

    private String shareType;
    private String clId;
    private String title;
    private String url;
    private String img;
    private String headpic;
    private String department;
    private String name;
    private String createTime;
    private String browseNum;
    /**
     * browseNum, browseTotalNum, shareNum and browseSecondTotalNum are separate text counts. None
     * is computed from another or from list sizes here, so a caller needing a sum must parse each
     * first.
     */
    private String browseTotalNum;
    private String shareNum;
    private String browseSecondTotalNum;
    private List<BrowseVosBean> browseVos;
    /**
     * Because secondShareVos holds one page, its size is not the total number of sharers.
     * getSecondShareVos returns this same list, which is null when absent.
     */
    private List<SecondShareVosBean> secondShareVos;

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

    public String getBrowseTotalNum() {
        return browseTotalNum;
    }

    public void setBrowseTotalNum(String browseTotalNum) {
        this.browseTotalNum = browseTotalNum;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getBrowseSecondTotalNum() {
        return browseSecondTotalNum;
    }

    public void setBrowseSecondTotalNum(String browseSecondTotalNum) {
        this.browseSecondTotalNum = browseSecondTotalNum;
    }

    public List<BrowseVosBean> getBrowseVos() {
        return browseVos;
    }

    public void setBrowseVos(List<BrowseVosBean> browseVos) {
        this.browseVos = browseVos;
    }

    public List<SecondShareVosBean> getSecondShareVos() {
        return secondShareVos;
    }

    public void setSecondShareVos(List<SecondShareVosBean> secondShareVos) {
        this.secondShareVos = secondShareVos;
    }

    /**
     * One person who shared it on (wxName, wxHead), how many viewed through them and who.
     * tag 10 marks the user's own group, 11 the first group of others (set by the screen).
     */
    public static class SecondShareVosBean implements MultiItemEntity, IExpandable<BrowseVosBean> {

        /**
         * browseNum of a group is its viewer count as text. Nothing here ties it to the size of
         * that group's browseVos.
         */
        private String wxName;
        private String wxHead;
        private String browseNum;
        private List<BrowseVosBean> browseVos;
        /**
         * Unlike expanded and subItems, tag is not transient, so it takes part in serialization
         * like the server fields.
         */
        private int tag;
        /**
         * Expansion state and sub items belong to the list, not to the server's answer.
         */
        private transient boolean expanded;
        /**
         * subItems starts null and is not linked to browseVos. Until setSubItems is called,
         * getSubItems returns null, so expanding the group has no children to show.
         */
        private transient List<BrowseVosBean> subItems;

        public String getWxName() {
            return wxName;
        }

        public void setWxName(String wxName) {
            this.wxName = wxName;
        }

        public String getWxHead() {
            return wxHead;
        }

        public void setWxHead(String wxHead) {
            this.wxHead = wxHead;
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

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        /**
         * Reports the flag kept in expanded, which is false for a fresh object.
         */
        @Override
        public boolean isExpanded() {
            return expanded;
        }

        @Override
        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public List<BrowseVosBean> getSubItems() {
            return subItems;
        }

        public void setSubItems(List<BrowseVosBean> subItems) {
            this.subItems = subItems;
        }

        /**
         * Always 0, so every group uses the same view type; tag does not change it.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Always 0, so every group reports the same, outermost level to the adapter.
         */
        @Override
        public int getLevel() {
            return 0;
        }
    }
}
