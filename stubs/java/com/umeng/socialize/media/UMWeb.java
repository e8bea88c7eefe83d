package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK (not served by any registry here): a web link to share.
 * Nothing is sent to any platform here, so the link is not kept.
 */
public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
    }
}
