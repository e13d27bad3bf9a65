/*
 * Loads one page of a consultation's detail entries, 20 per page, and shows progress before the
 * request. Whenever the reply object itself is present, the view receives a list: the content of
 * the reply's data, or a new empty ArrayList when the model, its data or the content is empty. The
 * screen can therefore clear or append without null checks.
 */
package com.welvonex.spring.although.presenter.home;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.home.IMyQuestionDetailView;
import com.welvonex.spring.although.model.http.home.ConsultationDetailModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;

/**
 * <p>
 * Description: MyQuestionDetailPresenter
 * </p>
 */
public class MyQuestionDetailPresenter extends APPBasePresenter<IMyQuestionDetailView> {
    public MyQuestionDetailPresenter(Context context, CommonView mCommonView, IMyQuestionDetailView iMyQuestionDetailView) {
        super(context, mCommonView, iMyQuestionDetailView);
    }

    /**
     * id and page are sent as given. Whether pages start at 0 or 1 is up to the server.
     */
    public void consultationDetail(int id, int page) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // If the reply object is empty, the view is not called at all, unlike the
                    // inner empty cases below, which pass an empty list.
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        ConsultationDetailModel model = (ConsultationDetailModel) msg.obj;
                        if (EmptyUtils.isEmpty(model)) {
                            mvpView.consultationDetail(new ArrayList<>());
                        } else if (EmptyUtils.isEmpty(model.getData())) {
                            mvpView.consultationDetail(new ArrayList<>());
                        } else if (EmptyUtils.isEmpty(model.getData().getContent())) {
                            mvpView.consultationDetail(new ArrayList<>());
                        } else {
                            mvpView.consultationDetail(model.getData().getContent());
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("id", id);
            params.put("page", page);
            // The page size is fixed at 20, so a caller can treat a page with fewer than 20
            // entries as the last page.
            params.put("size", 20);
            mHttpBusiness.consultationDetail(params.getParams(), listener, ConsultationDetailModel.class);
        }
    }
}
