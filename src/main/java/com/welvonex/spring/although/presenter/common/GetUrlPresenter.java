/*
 * Requests a set of URLs from the server and saves the user service agreement value from the reply
 * into preferences under the key "userServiceAgreement". The view type is bound but never called
 * here, so a successful call only writes that preference. Network and server errors are left to
 * the BaseRequestListener built around mCommonView.
 */
package com.welvonex.spring.although.presenter.common;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.PreferencesUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.common.IGetUrlView;
import com.welvonex.spring.although.model.http.common.GetUrlModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.Map;

/**
 * <p>
 * Description: GetUrlPresenter
 * </p>
 */
public class GetUrlPresenter extends APPBasePresenter<IGetUrlView> {

    public GetUrlPresenter(Context context, CommonView mCommonView, IGetUrlView iGetUrlView) {
        super(context, mCommonView, iGetUrlView);
    }

    /**
     * Does nothing when isHaveInterNet() is false, and the caller gets no signal. Otherwise it
     * sends the common parameter map from HttpUploadParams unchanged, with no extra fields.
     */
    public void getUrlArr() {
        if (isHaveInterNet()) {
            HttpUploadParams uploadParams = new HttpUploadParams(context);
            Map<String, Object> map = uploadParams.getParams();
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // An empty reply leaves the stored value untouched. The cast assumes the
                    // listener delivers an instance of the GetUrlModel class passed to the
                    // request.
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        GetUrlModel getUrlModel = (GetUrlModel) msg.obj;
                        PreferencesUtils.putString(context, "userServiceAgreement", getUrlModel.getUserServiceAgreement());
                    }
                }

            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            // The class argument tells the request which model type to place in msg.obj for the
            // success callback.
            mHttpBusiness.getUrl(map, listener, GetUrlModel.class);
        }
    }
}
