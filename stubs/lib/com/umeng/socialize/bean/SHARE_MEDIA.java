// Stand-in for Umeng share (com.umeng.socialize): a service SDK; nothing is shared, no keys used; only the members this app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
