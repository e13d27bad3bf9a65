/*
 * Requests version-upgrade information and tells the welcome view which of three upgrade cases
 * applies. versionUpgrade sends the request with this presenter as the callback. success takes the
 * parsed VersionUpgrade and hands it to checkVersion, which picks noUpload, forceUpload or
 * notForceUpload. other is empty, so a non-success result leads to no view call from this class.
 */
package com.welvonex.spring.although.presenter.version;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallback;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.IWelcomeView;
import com.welvonex.spring.although.model.http.VersionUpgrade;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.Map;

public class VersionPresenter extends APPBasePresenter<IWelcomeView> implements ResultCallback {

    public VersionPresenter(Context context, CommonView mCommonView, IWelcomeView iWelcomeView) {
        super(context, mCommonView, iWelcomeView);
    }

    /**
     * @note 获取当前版本信息
     */
    public void versionUpgrade() {
        if (isHaveInterNet()) {
            HttpUploadParams uploadParams = new HttpUploadParams(context);
            // Only the parameters that HttpUploadParams builds from the context are sent; this
            // method adds no keys of its own.
            Map<String, Object> map = uploadParams.getParams();
            // Passing this makes the reply arrive at success or other below.
            BaseRequestListener requestListener = new BaseRequestListener(this, mCommonView);
            mHttpBusiness.versionUpgrade("/ymeixin/user-proxy/user/v1/version/upgrade", map, requestListener, VersionUpgrade.class);
        }
    }

    @Override
    public void success(Message msg) {
        // instanceof also rejects a null obj, so any other payload is dropped without a view call.
        if (msg.obj instanceof VersionUpgrade) {
            VersionUpgrade upgrade = (VersionUpgrade) msg.obj;
            checkVersion(upgrade);
        }
    }

    /**
     * @note 检查版本号
     */
    private void checkVersion(VersionUpgrade upgrade) {
        // Stops if there is no upgrade data or if EmptyUtils treats the view as empty.
        if (upgrade == null || EmptyUtils.isEmpty(mvpView)) {
            return;
        }

        // The order decides the outcome. isIsUpgrade false wins even when force is 1. Only force
        // equal to exactly 1 counts as forced, so isUpgrade true with force 0 or 2 goes to
        // notForceUpload.
        if (!upgrade.isIsUpgrade()) {
            mvpView.noUpload(upgrade);
        } else if (upgrade.getForce() == 1) {
            mvpView.forceUpload(upgrade);
        } else {
            mvpView.notForceUpload(upgrade);
        }
    }

    @Override
    public void other(Message msg) {

    }
}
