/*
 * Message holder: type, read flag, time, title and content, plus noticeId and an optional nested
 * NoticeBean. The flags and ids are strings, so checks compare text such as "0", not numbers.
 */
package com.example.newenergy.home.bean;

import java.util.List;

/**
 * One message of the message centre (getMessageNew, getGovNoticeList, getClubList, getOrderList(String),
 * getOtherNoticeList). messageType: "0" government notice, "2" club, "3" order, "4" other;
 * isRead "0" means unread; noticeId "0" means a plain message without a linked notice.
 */
public class MessageNewInfo {

    private String messageType;
    private String isRead;
    /**
     * Kept as the raw string; nothing here parses it.
     */
    private String createTime;
    private String title;
    private String content;
    private String noticeId;
    /**
     * Null unless the answer includes it. OthersNoticeActivity reads getNotice().getNoticeLink()
     * on a tap, so any row that reaches that handler needs this object and its link.
     */
    private NoticeBean notice;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    /**
     * The linked notice: HTML content, an optional link ("" for none) and attachment URLs.
     */
    public static class NoticeBean {

        private String title;
        private String content;
        private String noticeLink;
        /**
         * Each entry is a full attachment URL. FileLinkItemAdapter shows the part after the last
         * '/' as the file name, so ".../a/b.pdf" appears as "b.pdf".
         */
        private List<String> annexSplit;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNoticeLink() {
            return noticeLink;
        }

        public void setNoticeLink(String noticeLink) {
            this.noticeLink = noticeLink;
        }

        public List<String> getAnnexSplit() {
            return annexSplit;
        }

        public void setAnnexSplit(List<String> annexSplit) {
            this.annexSplit = annexSplit;
        }
    }
}
