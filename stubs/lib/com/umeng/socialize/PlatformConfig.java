// Stand-in for Umeng share (com.umeng.socialize): a service SDK; nothing is shared, no keys used; only the members this app calls.
package com.umeng.socialize;

/**
 * Share platform keys. Sharing is not wired to any platform here, so they are not used.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
