package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK (not served by any registry here): the platforms' app keys.
 * Nothing is sent to any platform here, so they are not kept.
 */
public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
