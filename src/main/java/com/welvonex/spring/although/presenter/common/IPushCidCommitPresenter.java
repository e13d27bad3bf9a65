/*
 * Sends a push client id to the server under the key "cid", added to the common parameter set from
 * HttpUploadParams. The request runs only for a non-empty id while the network is available. The
 * reply is parsed as BaseUpload and then ignored; any error feedback comes from the
 * BaseRequestListener wrapped around mCommonView.
 */
package com.welvonex.spring.although.presenter.common;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.model.BaseUpload;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.common.IPushCidCommitView;
import com.welvonex.spring.although.presenter.APPBasePresenter;

/**
 * <p>
 * Description: IPushCidCommitPresenter
 * </p>
 */
public class IPushCidCommitPresenter extends APPBasePresenter<IPushCidCommitView> {

    public IPushCidCommitPresenter(Context context, CommonView mCommonView, IPushCidCommitView iPushCidCommitView) {
        super(context, mCommonView, iPushCidCommitView);
    }

    public void pushCidCommit(String cid) {
        // Logs before the emptiness check, so a null or empty id is still logged, for example as
        // "cidnull".
        LogUtil.logE("cid" + cid);
        // A null or empty id sends nothing. An offline device also sends nothing, and the id is
        // not kept for a later retry.
        if (!EmptyUtils.isEmpty(cid)) {
            if (isHaveInterNet()) {
                HttpUploadParams params = new HttpUploadParams(context);
                params.put("cid", cid);
                ResultCallbackIm im = new ResultCallbackIm() {
                    // The success handler is empty on purpose: the server only needs the id, and
                    // nothing is shown on success.
                    @Override
                    public void success(Message msg) {

                    }

                };
                BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
                mHttpBusiness.pushCommit(params.getParams(), listener, BaseUpload.class);
            }
        }
    }
}
