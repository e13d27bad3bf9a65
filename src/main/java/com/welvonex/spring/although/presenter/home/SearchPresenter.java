/*
 * Runs two search-screen requests: a lookup for a typed name and a fetch of hot items. Each sends
 * parameters through mHttpBusiness and delivers the parsed model to ISearchView from a
 * ResultCallbackIm wrapped in a BaseRequestListener. Both return without calling the view when
 * isHaveInterNet() is false or the response object is empty.
 */
package com.welvonex.spring.although.presenter.home;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.home.ISearchView;
import com.welvonex.spring.although.model.http.common.HotGetModel;
import com.welvonex.spring.although.model.http.product.SerchCheckIndexModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class SearchPresenter extends APPBasePresenter<ISearchView> {
    public SearchPresenter(Context context, CommonView mCommonView, ISearchView iHomeView) {
        super(context, mCommonView, iHomeView);
    }


    /**
     * search is final so the callback can hand it back to the view together with the result,
     * pairing each result with the query that produced it.
     */
    public void serchCheckIndex(final String search) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (EmptyUtils.isEmpty(msg.obj)) {
                        return;
                    }
                    // The cast relies on the request naming SerchCheckIndexModel as the response
                    // class.
                    SerchCheckIndexModel model = (SerchCheckIndexModel) msg.obj;
                    mvpView.serchCheckIndex(model.getData(), search);
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("name", search);
            mHttpBusiness.serchCheckIndex(params.getParams(), listener, SerchCheckIndexModel.class);
        }
    }


    public void hotGet() {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (EmptyUtils.isEmpty(msg.obj)) {
                        return;
                    }
                    HotGetModel model = (HotGetModel) msg.obj;
                    mvpView.hotGet(model);
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            // No keys are put, so only what HttpUploadParams itself supplies is sent.
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.hotGet(params.getParams(), listener, HotGetModel.class);
        }
    }
}
