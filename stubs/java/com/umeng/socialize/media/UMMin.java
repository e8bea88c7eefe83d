package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK (not served by any registry here): a WeChat mini-program page to
 * share, with a web link for old clients.
 */
public class UMMin extends BaseMediaObject {
    private final String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
