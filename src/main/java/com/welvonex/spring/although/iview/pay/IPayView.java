/*
 * Declares six callbacks in two groups set apart by the inline comments. Four carry data objects
 * or a payInfo string. The other two pass only a userTitle string or nothing.
 */
package com.welvonex.spring.although.iview.pay;

import com.welvonex.spring.although.model.http.order.OrderCheckModel;
import com.welvonex.spring.although.model.http.pay.RechargeOrderModel;
import com.welvonex.spring.although.model.http.pay.WeiXinAppReqModel;

public interface IPayView {
    //需要支付接口
    void rechargeInfoS(RechargeOrderModel boundList);
    void payOrderCheckS(OrderCheckModel orderCheckMode);
    void payThirdPartZFB(String payInfo);
    void payThirdPartS(WeiXinAppReqModel weiXinAppReqModel);
    // 不需支付
    void finishTask(String userTitle);
    void orderBasicDeleteSuccess();
}
