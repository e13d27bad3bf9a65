/*
 * Fetches one page of articles for the topic screen and passes that page's content to the view.
 * Paging follows the caller's page number with a fixed page size of 20.
 */
package com.welvonex.spring.although.presenter.assistant;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.assistant.ITopicView;
import com.welvonex.spring.although.model.http.assistant.EsarticleContentModel;
import com.welvonex.spring.although.model.http.assistant.EsarticleDataModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

/**
 * *************************************
 * 类  名:专题
 * *************************************
 */
public class TopicPresenter extends APPBasePresenter<ITopicView> {

    public TopicPresenter(Context mContext, CommonView mCommonView, ITopicView mvpView) {
        super(mContext, mCommonView, mvpView);
    }

    /**
     * 获取文章列表
     */
    public void esarticleList(int pageNum) {
        if (!isHaveInterNet()) return;
        ResultCallbackIm callbackIm = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {
                if (EmptyUtils.isEmpty(msg.obj)) return;
                EsarticleDataModel mDataModel = (EsarticleDataModel) msg.obj;
                // The page sits inside a data object. If that inner object is empty the view is
                // not called at all, so it gets no update instead of an empty list.
                EsarticleContentModel mContentModel = mDataModel.getData();
                if (EmptyUtils.isNotEmpty(mContentModel)) {
                    mvpView.esarticleList(mContentModel.getContent());
                }
            }
        };
        BaseRequestListener requestListener = new BaseRequestListener(callbackIm, mCommonView);
        HttpUploadParams uploadParams = new HttpUploadParams(context);
        // Each call asks for at most 20 articles. pageNum is sent as given, so the caller has to
        // track which page comes next.
        uploadParams.put("page", pageNum);
        uploadParams.put("size", 20);
        mHttpBusiness.esarticleList(uploadParams.getParams(), requestListener, EsarticleDataModel.class);
    }
}
