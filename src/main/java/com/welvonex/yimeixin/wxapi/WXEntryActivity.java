/*
 * Receives WeChat SDK responses through the Umeng WeChat callback activity. When an authorization
 * succeeds with a non-empty code, it posts a RegisterEvent carrying that code on the event bus,
 * then closes itself.
 */
package com.welvonex.yimeixin.wxapi;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.library.bus.EventBusManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.welvonex.spring.although.event.RegisterEvent;

public class WXEntryActivity extends WXCallbackActivity {


    @Override
    public void onResp(BaseResp baseResp) {
        //授权成功时把拿到的code通过事件发出去
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp instanceof SendAuth.Resp) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    if (EmptyUtils.isNotEmpty(code)) {
                        RegisterEvent event = new RegisterEvent();
                        event.setWxCode(code);
                        EventBusManager.post(event);
                    }
                }
                break;
        }
        // finish runs for every error code, so a failed or non-auth response closes the screen
        // without posting anything.
        finish();
    }
}
