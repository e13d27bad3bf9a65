/*
 * Runs three requests for the web screen, each built the same way. Each method checks the network,
 * shows progress, creates a one-off success callback and wraps it in a BaseRequestListener with
 * mCommonView. It then puts a single parameter and calls mHttpBusiness. Every callback forwards
 * the result to ICommonWebView only when the reply has the expected model type and the view is not
 * empty. assistanceActiveId and getExplore pass on model.getData(), while shareGet passes on the
 * whole model. None of the methods hides the progress indicator itself.
 */
package com.welvonex.spring.although.presenter.web;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.web.ICommonWebView;
import com.welvonex.spring.although.model.http.action.ActionDataModel;
import com.welvonex.spring.although.model.http.action.ShareGetModel;
import com.welvonex.spring.although.model.http.common.GetExploreModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class CommonWebPresenter extends APPBasePresenter<ICommonWebView> {

    public CommonWebPresenter(Context context, CommonView mCommonView, ICommonWebView iCommonWebView) {
        super(context, mCommonView, iCommonWebView);
    }

    /**
     * @note 通过活动id查活动内容
     */
    public void assistanceActiveId() {
        if (isHaveInterNet()) {
            // Progress is shown before the request starts, and only when the network check passes.
            mCommonView.showProgress();
            ResultCallbackIm resultCallbackIm = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // If the reply is the wrong type, or the view has gone, the result is dropped
                    // without any view call.
                    if (msg.obj instanceof ActionDataModel && EmptyUtils.isNotEmpty(mvpView)) {
                        ActionDataModel model = (ActionDataModel) msg.obj;
                        mvpView.assistanceActiveId(model.getData());
                    }
                }
            };
            BaseRequestListener requestListener = new BaseRequestListener(resultCallbackIm, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            // The id is a fixed value rather than a parameter, so every call asks for the same
            // record.
            params.put("id", "84758646613086208");
            mHttpBusiness.assistanceActiveId(params.getParams(), requestListener, ActionDataModel.class);
        }
    }

    /**
     * @note 获取差异化的分享内容
     */
    public void shareGet(String actionId) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm resultCallbackIm = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // The whole ShareGetModel is forwarded, not just its data, unlike the other
                    // two methods.
                    if (msg.obj instanceof ShareGetModel && EmptyUtils.isNotEmpty(mvpView)) {
                        ShareGetModel model = (ShareGetModel) msg.obj;
                        mvpView.shareGet(model);
                    }
                }
            };
            BaseRequestListener requestListener = new BaseRequestListener(resultCallbackIm, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            // The actionId argument is sent under the key "activeId".
            params.put("activeId", actionId);
            mHttpBusiness.shareGet(params.getParams(), requestListener, ShareGetModel.class);
        }
    }

    /**
     * @note 推荐活动列表
     */
    public void getExplore(String title) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm resultCallbackIm = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // The same type and view check applies here; the view receives getData() from
                    // the model.
                    if (msg.obj instanceof GetExploreModel && EmptyUtils.isNotEmpty(mvpView)) {
                        GetExploreModel model = (GetExploreModel) msg.obj;
                        mvpView.getExplore(model.getData());
                    }
                }
            };
            BaseRequestListener requestListener = new BaseRequestListener(resultCallbackIm, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            // The title is the only parameter sent with the explore request.
            params.put("title", title);
            mHttpBusiness.getExplore(params.getParams(), requestListener, GetExploreModel.class);
        }
    }

}
