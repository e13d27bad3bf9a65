/*
 * Builds deep links for products and group buys and shares them as web cards through the Umeng
 * share SDK. Each link is a fixed app scheme with query parameters. shareProductUrl sends the card
 * to a WeChat chat or to Moments. One listener shows a toast for success, failure or cancel, using
 * the activity given to the constructor.
 */
package com.welvonex.spring.although.utils;

import android.app.Activity;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;

/**
 * 分享商品与拼团链接(友盟分享到微信)。链接打开 WelcomeActivity：productId、type(1 为拼团)、tuanId。
 */
public class ShareUtils {
    private static final String SHARE_URL = "yimeixin://open";
    private Activity activity;

    public ShareUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 拼团链接：参团用发起人订单号
     */
    public String getShareUrl(MyOrderModel model) {
        // When tuanId is 0 the order's own id names the group; for example, tuanId 0 with orderId
        // 512 puts tuanId=512 in the link.
        long tuanId = model.getTuanId() != 0 ? model.getTuanId() : model.getOrderId();
        // model.getProduct() must not be null here, and a product link always carries type=1 for a
        // group buy.
        return SHARE_URL + "?productId=" + model.getProduct().getId() + "&type=1&tuanId=" + tuanId;
    }

    /**
     * 商品链接
     */
    public String getShareUrl(ProductContentModel model) {
        return SHARE_URL + "?productId=" + model.getId() + "&type=0";
    }

    /**
     * 拼团邀请发给微信好友，商品分享到朋友圈
     */
    public void shareProductUrl(Activity context, String url, String title, String content, String icon, boolean isGroup) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        // A null or empty icon sends the card without a thumbnail instead of failing.
        if (EmptyUtils.isNotEmpty(icon)) {
            web.setThumb(new UMImage(context, icon));
        }
        new ShareAction(context)
                .setPlatform(isGroup ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * The listener toasts through the constructor's activity, not the context passed to
     * shareProductUrl, so that activity must still be alive when the result arrives.
     */
    private UMShareListener shareListener = new UMShareListener() {
        // Nothing is shown when sharing starts; only the three outcome callbacks show a toast.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show(activity, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(activity, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(activity, "分享已取消");
        }
    };
}
