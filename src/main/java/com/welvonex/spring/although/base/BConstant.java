package com.welvonex.spring.although.base;

import com.welvonex.spring.although.http.HttpBusinessIm;

/**
 * Constants of the app. The *_ACTION pages are the backend's web activity pages, opened through
 * UrlUtils.getUrl; they lie on the backend address.
 */
public class BConstant {

    // 福利区域：活动页
    public static final String ZERO_ACTION = HttpBusinessIm.baseUrl() + "/h5/action/zero.html";
    // 福利区域：皮肤年龄测试
    public static final String SELF_ACTION = HttpBusinessIm.baseUrl() + "/h5/action/self.html";
    // 卡券待领取：支付页
    public static final String PAY_ACTION = HttpBusinessIm.baseUrl() + "/h5/action/pay.html";
    // 分享给好友的页面
    public static final String FRIEND_SHARE_URL = HttpBusinessIm.baseUrl() + "/h5/share/friend.html";
    // 多行文字之间的分隔符
    public static final String SPITE_HOR_LINE = "-";

    // Set before opening the order list with extras; it reads them (its tab) once and clears it.
    public static boolean isGetBundle;
}
