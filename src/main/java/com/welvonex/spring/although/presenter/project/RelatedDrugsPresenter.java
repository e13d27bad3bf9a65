/*
 * Loads one page of drugs linked to a project and hands them to IRelatedDrugsView. datamedicalList
 * shows progress on mCommonView and sends itemId, page and a fixed size of 20 through the
 * inherited mHttpBusiness. Its callback unwraps the data content of RelatedDrugsListGet into a
 * list for mvpView.
 */
package com.welvonex.spring.although.presenter.project;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.project.IRelatedDrugsView;
import com.welvonex.spring.although.model.http.drugs.RelatedDrugsListGet;
import com.welvonex.spring.although.model.http.drugs.RelatedDrugsListGetContent;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class RelatedDrugsPresenter extends APPBasePresenter<IRelatedDrugsView> {

    public RelatedDrugsPresenter(Context context, CommonView mCommonView, IRelatedDrugsView iMyOrderView) {
        super(context, mCommonView, iMyOrderView);
    }
    /**
    * 获取关联药品
    */
    public void datamedicalList(int itemId,int page) {
        // When isHaveInterNet() is false, the method returns without showing progress or sending
        // anything.
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm listener = new ResultCallbackIm() {
                @Override
                public void success(Message object) {
                    List<RelatedDrugsListGet> models =  new ArrayList<>();
                    // The view is called only when mvpView is present and the reply is a
                    // RelatedDrugsListGet. Any other reply object, including null, fails the
                    // instanceof test and leaves the view untouched.
                    if (!EmptyUtils.isEmpty(mvpView) && object.obj instanceof RelatedDrugsListGet) {
                        RelatedDrugsListGet model = (RelatedDrugsListGet) object.obj;
                        // A missing data block and empty content both yield an empty list, so in
                        // this branch the view gets a list to render rather than no call at all.
                        if (model.getData() != null && EmptyUtils.isNotEmpty(model.getData().getContent())) {
                            List<RelatedDrugsListGetContent> relvModels = model.getData().getContent();
                            mvpView.datamedicalList(relvModels);
                        } else {
                            mvpView.datamedicalList(new ArrayList<>());
                        }
                    }
                }
            };
            BaseRequestListener requestListener = new BaseRequestListener(listener, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("itemId",itemId);
            params.put("page",page);
            // Size is fixed at 20 here, unlike the related-recommend calls, which take it from the
            // caller.
            params.put("size",20);
            mHttpBusiness.datamedicalList(params.getParams(), requestListener, RelatedDrugsListGet.class);
        }
    }
}
