/*
 * Runs the settings screen's cache and logout actions. Reading and clearing the cache are wrapped
 * as tasks and handed to one Consumer owned by this presenter. logout posts a parameter set with
 * no fields of its own through mHttpBusiness and calls logoutSuccess on the view when it succeeds.
 */
package com.welvonex.spring.although.presenter.setting;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.model.BaseUpload;
import com.galmeno.base.utils.Consumer;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.setting.ISettingView;
import com.welvonex.spring.although.presenter.APPBasePresenter;
import com.welvonex.spring.although.task.GetCacheTask;
import com.welvonex.spring.although.task.RemoveCacheTask;

public class SettingPresenter extends APPBasePresenter<ISettingView>{

    /**
     * One Consumer per presenter, shared by clearCache and loadCache, so both kinds of task go to
     * the same instance.
     */
    private Consumer consumer = new Consumer();
    public SettingPresenter(Context context, CommonView mCommonView, ISettingView mvpView) {
        super(context, mCommonView, mvpView);
    }

    public void clearCache() {
        // Clearing is skipped when EmptyUtils reports the view as empty, while loadCache below
        // adds its task without this check.
        if(EmptyUtils.isNotEmpty(mvpView)){
            RemoveCacheTask removeCacheTask = new RemoveCacheTask(context);
            consumer.add(removeCacheTask);
        }
        
    }

    public void loadCache() {
        GetCacheTask task = new GetCacheTask(context);
        consumer.add(task);
    }

    public void logout() {
        if(isHaveInterNet()) {
            // The parameters hold only what the HttpUploadParams constructor adds from the
            // context, since logout puts no fields.
            HttpUploadParams params = new HttpUploadParams(context);
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    mvpView.logoutSuccess();
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            mHttpBusiness.logout(params.getParams(), listener, BaseUpload.class);
        }
    }
}
