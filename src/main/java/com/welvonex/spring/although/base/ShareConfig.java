package com.welvonex.spring.although.base;

/**
 * Ids of the third-party SDKs. Placeholders only: no real keys are kept in the code.
 */
public class ShareConfig {

    // 微信开放平台 AppID（登录、分享）
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    // 微信开放平台 AppSecret（分享）
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    // 微信支付 AppID
    public static final String WX_PAY = "YOUR_WEIXIN_PAY_APP_ID";
}
