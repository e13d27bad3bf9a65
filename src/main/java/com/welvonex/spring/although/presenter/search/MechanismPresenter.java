/*
 * Searches institutions page by page: dataHospList builds query parameters from a
 * ShoppingUploadParams filter, shows progress and calls mHttpBusiness.dataHospList, expecting a
 * MechanismListGet. The success callback converts the reply's content with
 * AdapterUtils.getMechanismListItems and hands the result to the view's productListGet. When the
 * reply has no data object, an empty list is sent instead.
 */
package com.welvonex.spring.although.presenter.search;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.search.IMechanismView;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGet;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.APPBasePresenter;
import com.welvonex.spring.although.utils.AdapterUtils;

import java.util.ArrayList;
import java.util.List;

public class MechanismPresenter extends APPBasePresenter<IMechanismView> {

    public MechanismPresenter(Context context, CommonView mCommonView, IMechanismView view) {
        super(context, mCommonView, view);
    }

    /***
     * 搜索获取机构列表
     */
    public void dataHospList(final int page, ShoppingUploadParams model) {

        // With no network the method exits before the progress indicator is shown and before any
        // request is made.
        if (!isHaveInterNet()) {
            return;
        }

        //显示进度条
        mCommonView.showProgress();

        ResultCallbackIm im = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {

                if (EmptyUtils.isEmpty(msg.obj)) {
                    return;
                }

                // The view is only called when it is present and the payload has the expected
                // type; otherwise the reply is dropped.
                if (!EmptyUtils.isEmpty(mvpView) && msg.obj instanceof MechanismListGet) {
                    MechanismListGet model = (MechanismListGet) msg.obj;
                    // This checks the data object itself, not its content list, so data with an
                    // empty content list still goes through AdapterUtils.
                    if (EmptyUtils.isNotEmpty(model.getData())){
                        List<MechanismListGetContent> models = model.getData().getContent();
                        mvpView.productListGet(AdapterUtils.getMechanismListItems(models));
                    } else {
                        mvpView.productListGet(new ArrayList<>());
                    }
                }

            }
        };
        BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
        HttpUploadParams params = new HttpUploadParams(context);
        if (EmptyUtils.isNotEmpty(model.getProductName()))
            params.put("name", model.getProductName());
        if (EmptyUtils.isNotEmpty(model.getCityName()))
            params.put("cityName", model.getCityName());

        if (model.getSortType() != -1)
            params.put("sortType", model.getSortType());

        // The isTuan filter is sent under the key enterpriseType for this search; -1 means no
        // filter.
        if (model.getIsTuan() != -1)
            params.put("enterpriseType", model.getIsTuan());


        // Each request asks for 10 rows of the given page.
        params.put("page", page);
        params.put("size", 10);

        if (model.getLat() != 0)
            params.put("lat", model.getLat());
        if (model.getLon() != 0)
            params.put("lon", model.getLon());
        mHttpBusiness.dataHospList(params.getParams(), listener, MechanismListGet.class);
    }

}
