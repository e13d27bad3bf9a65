/*
 * Fetches recommended doctors and institutions related to a project, one page at a time, and
 * passes them to IRelatedRecommendView as adapter items. Each list comes in two overloads. One is
 * keyed by an id and takes coordinates from the global Config.lat and Config.lon. The other is
 * driven by a ShoppingUploadParams filter, sends only the fields that are set, and calls a
 * different endpoint. Every method shows progress on mCommonView, builds HttpUploadParams and
 * sends them through the inherited mHttpBusiness with a BaseRequestListener. The callbacks check
 * the reply type, then convert the content through AdapterUtils before calling mvpView.
 */
package com.welvonex.spring.although.presenter.project;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.project.IRelatedRecommendView;
import com.welvonex.spring.although.model.http.doctor.DoctorListGet;
import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGet;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.APPBasePresenter;
import com.welvonex.spring.although.utils.AdapterUtils;

import java.util.ArrayList;
import java.util.List;

public class RelatedRecommendPresenter extends APPBasePresenter<IRelatedRecommendView> {

    public RelatedRecommendPresenter(Context context, CommonView mCommonView, IRelatedRecommendView iMyOrderView) {
        super(context, mCommonView, iMyOrderView);
    }
    /**
     * 获取关联推荐医生列表
     */
    public void dataRLikeList(final int page, long id, int size) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm listener = new ResultCallbackIm() {
                @Override
                public void success(Message object) {
                    // Nothing reaches the view when the reply is empty, when mvpView is absent, or
                    // when the reply is not a DoctorListGet.
                    if (!EmptyUtils.isEmpty(object.obj)) {
                        if (!EmptyUtils.isEmpty(mvpView)) {
                            List<DoctorListGet> models =  new ArrayList<>();
                            if (object.obj instanceof DoctorListGet) {
                                DoctorListGet model = (DoctorListGet) object.obj;
                                // A missing data block and empty content are both reported as an
                                // empty list with total 0. Only non-empty content carries the
                                // server's totalElements through to the view.
                                if (EmptyUtils.isEmpty(model.getData())) {
                                    mvpView.dataRLikeList(new ArrayList<>(),0);
                                } else {
                                    if (EmptyUtils.isNotEmpty(model.getData().getContent())) {
                                        List<DoctorListGetContent> relvModels = model.getData().getContent();
                                        mvpView.dataRLikeList(AdapterUtils.getDoctorListItems(relvModels),model.getData().getTotalElements());
                                    } else {
                                        mvpView.dataRLikeList(new ArrayList<>(),0);
                                    }
                                }
                            }
                        }
                    }
                }
            };
            BaseRequestListener requestListener = new BaseRequestListener(listener, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            // A coordinate of exactly 0 counts as unknown and is left out. For example, lat 0 with
            // lon 113.2 sends only lon.
            if(Config.lat!=0){
                params.put("lat",Config.lat);
            }
            if(Config.lon!=0){
                params.put("lon",Config.lon);
            }
            params.put("page",page);
            params.put("id",id);
            params.put("size",size);
            mHttpBusiness.dataRLikeList(params.getParams(), requestListener, DoctorListGet.class);
        }
    }
    /**
     * 获取关联推荐医生列表
     */
    public void dataRLikeList(final int page, ShoppingUploadParams shoppingUploadParams, int size) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm listener = new ResultCallbackIm() {
                @Override
                public void success(Message object) {
                    if (!EmptyUtils.isEmpty(object.obj)) {
                        if (!EmptyUtils.isEmpty(mvpView)) {
                            List<DoctorListGet> models =  new ArrayList<>();
                            if (object.obj instanceof DoctorListGet) {
                                DoctorListGet model = (DoctorListGet) object.obj;
                                if (EmptyUtils.isEmpty(model.getData())) {
                                    mvpView.dataRLikeList(new ArrayList<>(),0);
                                } else {
                                    if (EmptyUtils.isNotEmpty(model.getData().getContent())) {
                                        List<DoctorListGetContent> relvModels = model.getData().getContent();
                                        mvpView.dataRLikeList(AdapterUtils.getDoctorListItems(relvModels),model.getData().getTotalElements());
                                    } else {
                                        mvpView.dataRLikeList(new ArrayList<>(),0);
                                    }
                                }
                            }
                        }
                    }
                }
            };
            BaseRequestListener requestListener = new BaseRequestListener(listener, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            // A value of -1 marks an unset itemId or hospitalId, and an empty cityName is skipped,
            // so only the chosen filters reach the server. For example, itemId 5 with hospitalId
            // -1 sends just itemId.
            if (shoppingUploadParams.getItemId() != -1) {
                params.put("itemId", shoppingUploadParams.getItemId());
            }
            if (shoppingUploadParams.getHospitalId() != -1) {
                params.put("hospitalId", shoppingUploadParams.getHospitalId());
            }
            if (EmptyUtils.isNotEmpty(shoppingUploadParams.getCityName())) {
                params.put("cityName", shoppingUploadParams.getCityName());
            }

            // sortType 1 is added only together with a non-zero lat. A filter with lat 0 and lon
            // set sends lon without any sortType.
            if (shoppingUploadParams.getLat() != 0) {
                params.put("sortType", 1);
                params.put("lat", shoppingUploadParams.getLat());
            }
            if (shoppingUploadParams.getLon() != 0) {
                params.put("lon", shoppingUploadParams.getLon());
            }
            // page and size are sent in every case, even when every filter above is unset.
            params.put("page",page);
            params.put("size",size);
            mHttpBusiness.dataRList(params.getParams(), requestListener, DoctorListGet.class);
        }
    }

    /**
     * 获取关联推荐机构列表
     */
    public void dataHospLikeList(final int page, long id, int size) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            mCommonView.showProgress();
            ResultCallbackIm listener = new ResultCallbackIm() {
                @Override
                public void success(Message object) {
                    if (!EmptyUtils.isEmpty(object.obj)) {
                        if (!EmptyUtils.isEmpty(mvpView)) {
                            List<MechanismListGet> models =  new ArrayList<>();
                            if (object.obj instanceof MechanismListGet) {
                                MechanismListGet model = (MechanismListGet) object.obj;
                                // Only the presence of data is checked here. Its content, empty or
                                // not, is passed straight to AdapterUtils.getMechanismListItems,
                                // while a missing data block gives an empty list.
                                if (EmptyUtils.isNotEmpty(model.getData())) {
                                    List<MechanismListGetContent> relvModels = model.getData().getContent();
                                    mvpView.dataHospLikeList(AdapterUtils.getMechanismListItems(relvModels));
                                } else {
                                    mvpView.dataHospLikeList(new ArrayList<>());
                                }
                            }
                        }
                    }
                }
            };
            BaseRequestListener requestListener = new BaseRequestListener(listener, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("page",page);
            // Coordinates come from the global Config and are dropped when exactly 0, as in the
            // doctor list.
            if(Config.lat!=0){
                params.put("lat",Config.lat);
            }
            if(Config.lon!=0){
                params.put("lon",Config.lon);
            }
            params.put("id",id);
            params.put("size",size);
            mHttpBusiness.dataHospLikeList(params.getParams(), requestListener, MechanismListGet.class);
        }
    }
    /**
     * 获取关联推荐机构列表
     */
    public void dataHospLikeList(final int page, ShoppingUploadParams shoppingUploadParams, int size) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm listener = new ResultCallbackIm() {
                @Override
                public void success(Message object) {
                    if (!EmptyUtils.isEmpty(object.obj)) {
                        if (!EmptyUtils.isEmpty(mvpView)) {
                            List<MechanismListGet> models =  new ArrayList<>();
                            if (object.obj instanceof MechanismListGet) {
                                MechanismListGet model = (MechanismListGet) object.obj;
                                if (EmptyUtils.isNotEmpty(model.getData())) {
                                    List<MechanismListGetContent> relvModels = model.getData().getContent();
                                    mvpView.dataHospLikeList(AdapterUtils.getMechanismListItems(relvModels));
                                } else {
                                    mvpView.dataHospLikeList(new ArrayList<>());
                                }
                            }
                        }
                    }
                }
            };
            BaseRequestListener requestListener = new BaseRequestListener(listener, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            // Unlike the doctor filter, this one never sends hospitalId. An itemId of -1 and an
            // empty cityName are skipped.
            if (shoppingUploadParams.getItemId() != -1) {
                params.put("itemId", shoppingUploadParams.getItemId());
            }
            if (EmptyUtils.isNotEmpty(shoppingUploadParams.getCityName())) {
                params.put("cityName", shoppingUploadParams.getCityName());
            }
            // As with doctors, sortType 1 is sent only with a non-zero lat.
            if (shoppingUploadParams.getLat() != 0) {
                params.put("sortType", 1);
                params.put("lat", shoppingUploadParams.getLat());
            }
            if (shoppingUploadParams.getLon() != 0) {
                params.put("lon", shoppingUploadParams.getLon());
            }
            params.put("page",page);
            params.put("size",size);
            mHttpBusiness.dataHospList(params.getParams(), requestListener, MechanismListGet.class);
        }
    }
}
