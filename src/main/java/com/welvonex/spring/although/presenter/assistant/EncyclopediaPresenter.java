/*
 * Loads the encyclopedia screen through two requests: the header content, and the category menu
 * for one chosen header entry. Both check connectivity first and send the request through
 * mHttpBusiness with default upload parameters. In the success callback, each casts the response
 * to the expected model and passes it to the view. No progress indicator is shown, and the view is
 * called without checking that it is still set.
 */
package com.welvonex.spring.although.presenter.assistant;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.assistant.IEncyclopediaView;
import com.welvonex.spring.although.model.http.assistant.BaiGetKeMenuModel;
import com.welvonex.spring.although.model.http.assistant.BaikeHeaderModel;
import com.welvonex.spring.although.model.http.assistant.EncyclopediaHeaderModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

/**
 * *************************************
 * 类  名:百科
 * *************************************
 */
public class EncyclopediaPresenter extends APPBasePresenter<IEncyclopediaView> {

    public EncyclopediaPresenter(Context mContext, CommonView mCommonView, IEncyclopediaView mvpView) {
        super(mContext, mCommonView, mvpView);
    }

    /**
     * 百科头部内容
     */
    public void baikeHeader() {
        if (!isHaveInterNet()) return;
        ResultCallbackIm callbackIm = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {
                // An empty response stops here. Otherwise the body is cast to BaikeHeaderModel, so
                // a different response type would throw, and only its head info reaches the view.
                if (EmptyUtils.isEmpty(msg.obj)) return;
                BaikeHeaderModel mHeaderModel = (BaikeHeaderModel) msg.obj;
                mvpView.baikeHeader(mHeaderModel.getHeadInfo());
            }
        };
        BaseRequestListener requestListener = new BaseRequestListener(callbackIm, mCommonView);
        HttpUploadParams uploadParams = new HttpUploadParams(context);
        mHttpBusiness.baikeHeader(uploadParams.getParams(), requestListener, BaikeHeaderModel.class);
    }

    /**
     * 根据百科类型获取分类
     */
    public void baikeGetMenu(EncyclopediaHeaderModel mHeader) {
        if (!isHaveInterNet()) return;
        ResultCallbackIm callbackIm = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {
                if (EmptyUtils.isEmpty(msg.obj)) return;
                BaiGetKeMenuModel mMenuModel = (BaiGetKeMenuModel) msg.obj;
                // The whole menu model goes to the view, not a single list taken from it.
                mvpView.baikeGetMenu(mMenuModel);
            }
        };
        BaseRequestListener requestListener = new BaseRequestListener(callbackIm, mCommonView);
        HttpUploadParams uploadParams = new HttpUploadParams(context);
        // mHeader must be non-null, and its id selects which header entry's categories are
        // requested.
        uploadParams.put("id", mHeader.getId());
        mHttpBusiness.baikeGetMenu(uploadParams.getParams(), requestListener, BaiGetKeMenuModel.class);
    }

}
