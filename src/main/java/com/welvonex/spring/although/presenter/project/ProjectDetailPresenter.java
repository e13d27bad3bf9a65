/*
 * Drives the project detail screen: it returns a chosen item to the calling activity and follows
 * or unfollows a project on the server. The follow and unfollow methods share one shape. Each
 * checks isHaveInterNet(), builds HttpUploadParams holding only the itemId, and sends it through
 * the inherited mHttpBusiness with a BaseRequestListener. On a non-empty reply it tells the
 * IProjectDetailView through mvpView. Both parse the reply as ProjectListGet, and neither passes
 * the reply itself on to the view.
 */
package com.welvonex.spring.although.presenter.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.project.IProjectDetailView;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.project.ProjectListGet;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class ProjectDetailPresenter extends APPBasePresenter<IProjectDetailView> {

    public ProjectDetailPresenter(Context context, CommonView mCommonView, IProjectDetailView iMyOrderView) {
        super(context, mCommonView, iMyOrderView);
    }
    /**
     * Packs model into a Bundle with BundleUtils and attaches it to a fresh Intent. It then sets
     * result code 7 before finish(), so the result is in place when the activity closes and the
     * caller receives it with that code.
     */
    public void setResult(IntentParams model,Activity activity){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        BundleUtils.setObj(bundle, model);
        intent.putExtras(bundle);
        activity.setResult(7, intent);
        activity.finish();
    }
    /**
     * 项目关注
     */
    public void dataiItemFollow(long itemId) {
        // When offline, nothing is sent and mvpView is never told.
        if (isHaveInterNet()) {
            ResultCallbackIm listener = new ResultCallbackIm() {
                @Override
                public void success(Message object) {
                    // An empty reply leaves the view uncalled, so the follow state on screen does
                    // not change.
                    if (!EmptyUtils.isEmpty(object.obj)) {
                    mvpView.dataiItemFollow();
                    }
                }
            };
            BaseRequestListener requestListener = new BaseRequestListener(listener, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("itemId",itemId);
            mHttpBusiness.dataiItemFollow(params.getParams(), requestListener, ProjectListGet.class);
        }
    }
    /**
     * 项目取关
     */
    public void dataiItemUnFollow(long itemId) {
        // Mirrors dataiItemFollow; only the endpoint and the view callback differ.
        if (isHaveInterNet()) {
            ResultCallbackIm listener = new ResultCallbackIm() {
                @Override
                public void success(Message object) {
                    if (!EmptyUtils.isEmpty(object.obj)) {
                        mvpView.dataiItemUnFollow();
                    }
                }
            };
            BaseRequestListener requestListener = new BaseRequestListener(listener, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("itemId",itemId);
            mHttpBusiness.dataiItemUnFollow(params.getParams(), requestListener, ProjectListGet.class);
        }
    }
}
