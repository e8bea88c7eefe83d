package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK (not served by any registry here): a WeChat mini-program page to
 * share, with a web link for old clients. Nothing is sent to any platform here, so they are not kept.
 */
public class UMMin extends BaseMediaObject {
    public UMMin(String url) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
