/*
 * Maps an order's status and type codes to one of five actions, then to button text and a header
 * image. getOptType holds the mapping, and getBtnText reads it in detail-page mode. An action of
 * -1 means no button and becomes empty text.
 */
package com.welvonex.spring.although.utils;

import com.welvonex.spring.although.R;

/**
 * 订单状态对应的按钮文字、操作与头部背景。
 * 状态：0 等待付款 1 待分享/待使用 2 待使用 3 已完成 4 已退款 5 已取消 6 退款中 7 待评价 8 已过期 9 返现中 10 返现失败；
 * 订单类型：0 普通 1 拼团 2 体验券 3 助力券
 */
public class OrderUtils {
    /** 操作：拼团分享 */
    private static final int OPT_SHARE = 0;
    /** 操作：申请退款 */
    private static final int OPT_REFUND = 1;
    /** 操作：去评价 */
    private static final int OPT_EVALUATE = 2;
    /** 操作：再次购买(商品详情) */
    private static final int OPT_BUY_AGAIN = 3;
    /** 操作：去支付 */
    private static final int OPT_PAY = 4;

    /**
     * 订单详情页按钮文字
     */
    public static String getBtnText(int status, int orderType) {
        // Always asks with isList false, so orders in status 1 or 2 get the refund button on the
        // detail page.
        switch (getOptType(status, orderType, false)) {
            case OPT_SHARE:
                return "邀请好友拼团";
            case OPT_REFUND:
                return "申请退款";
            case OPT_EVALUATE:
                return "去评价";
            case OPT_BUY_AGAIN:
                return "再次购买";
            case OPT_PAY:
                return "去支付";
            default:
                return "";
        }
    }

    /**
     * 按钮对应的操作。isList 为订单列表：待使用的订单在列表中没有操作，在详情页可申请退款。
     */
    public static int getOptType(int status, int orderType, boolean isList) {
        switch (status) {
            case 0:
                return OPT_PAY;
            case 1:
                // In status 1 only type 1 orders get the share action. For example, status 1 with
                // type 0 gives refund on the detail page and -1 in a list.
                if (orderType == 1) {
                    return OPT_SHARE;
                }
                return isList ? -1 : OPT_REFUND;
            case 2:
                return isList ? -1 : OPT_REFUND;
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
            case 10:
                // Finished, refunded, cancelled, refunding and cash-back states all offer buying
                // again.
                return OPT_BUY_AGAIN;
            case 7:
                return OPT_EVALUATE;
            case 8:
                // Expired orders (status 8) offer a refund in both the list and the detail page.
                return OPT_REFUND;
            default:
                return -1;
        }
    }

    /**
     * 订单详情头部背景(头部只在等待付款、待分享/待使用时显示)
     */
    public static int getStatusImg(int status, int orderType) {
        // orderType is not consulted; every status other than 0 gets the waiting-for-use image.
        if (status == 0) {
            return R.drawable.order_status_wait_pay;
        }
        return R.drawable.order_status_wait_use;
    }
}
