/*
 * Searches doctors page by page: dataRList turns a ShoppingUploadParams filter into request
 * parameters, shows progress and calls mHttpBusiness.dataRList, expecting a DoctorListGet. On
 * success the callback checks the reply type, converts its content list with
 * AdapterUtils.getDoctorListItems and passes the rows to the view's productListGet. An empty
 * content list is delivered as a new empty ArrayList, so the view is still called rather than
 * skipped.
 */
package com.welvonex.spring.although.presenter.search;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.search.IDoctorView;
import com.welvonex.spring.although.model.http.doctor.DoctorListGet;
import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.APPBasePresenter;
import com.welvonex.spring.although.utils.AdapterUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorPresenter extends APPBasePresenter<IDoctorView> {

    public DoctorPresenter(Context context, CommonView mCommonView, IDoctorView view) {
        super(context, mCommonView, view);
    }

    /***
     * 搜索获取医生列表
     */
    public void dataRList(final int page, ShoppingUploadParams model) {

        if (!isHaveInterNet()) {
            return;
        }

        //显示进度条
        mCommonView.showProgress();

        ResultCallbackIm im = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {

                // A missing payload, or one of another type, returns silently and leaves the view
                // without a callback for this page.
                if (EmptyUtils.isEmpty(msg.obj)) {
                    return;
                }

                if (!(msg.obj instanceof DoctorListGet))
                    return;

                DoctorListGet model = (DoctorListGet) msg.obj;
                // Logs the content count, treating a null content list as 0.
                LogUtil.logE((model.getData().getContent() == null ? 0 : model.getData().getContent().size()) + "size--->");
                List<DoctorListGetContent> list = new ArrayList<>();
                if (EmptyUtils.isNotEmpty(model.getData().getContent())) {
                    list = model.getData().getContent();
                    mvpView.productListGet(AdapterUtils.getDoctorListItems(list));
                } else {
                    mvpView.productListGet(new ArrayList<>());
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

        // The isTuan field is sent under the key type here, while productName goes out as name.
        if (model.getIsTuan() != -1)
            params.put("type", model.getIsTuan());


        // Page size is fixed at 10 rows per request; the caller controls only the page number.
        params.put("page", page);
        params.put("size", 10);

        // A coordinate equal to 0 counts as unset and is left out of the request.
        if (model.getLat() != 0)
            params.put("lat", model.getLat());
        if (model.getLon() != 0)
            params.put("lon", model.getLon());
        mHttpBusiness.dataRList(params.getParams(), listener, DoctorListGet.class);
    }

}
