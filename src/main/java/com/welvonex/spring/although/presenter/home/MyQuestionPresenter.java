/*
 * Loads one page of the user's consultations and hands the list to the view. myConsultation puts
 * page and size into the parameters and sends them through mHttpBusiness with a
 * BaseRequestListener wrapping a callback. The callback turns the response into a list,
 * substituting an empty list whenever the data or its content is empty.
 */
package com.welvonex.spring.although.presenter.home;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.home.IMyQuestionView;
import com.welvonex.spring.although.model.http.home.MyConsultationModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;

public class MyQuestionPresenter extends APPBasePresenter<IMyQuestionView> {
    public MyQuestionPresenter(Context context, CommonView mCommonView, IMyQuestionView iMyQuestionView) {
        super(context, mCommonView, iMyQuestionView);
    }

    public void myConsultation(int pageIndex) {
        // Everything, including the progress indicator, is skipped when isHaveInterNet() is false,
        // so in that case the view gets no callback at all.
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // A response of any other type is ignored and the view is not called.
                    if (msg.obj instanceof MyConsultationModel) {
                        MyConsultationModel myConsultationModel = (MyConsultationModel) msg.obj;
                        if (EmptyUtils.isEmpty(myConsultationModel.getData())) {
                            mvpView.myConsultation(new ArrayList<>());
                            return;
                        }
                        if (EmptyUtils.isEmpty(myConsultationModel.getData().getContent())) {
                            mvpView.myConsultation(new ArrayList<>());

                        } else {
                            mvpView.myConsultation(myConsultationModel.getData().getContent());
                        }

                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("page", pageIndex);
            // Page size is fixed at 10. pageIndex is sent unchanged, so the caller decides whether
            // numbering starts at 0 or 1.
            params.put("size", 10);
            mHttpBusiness.myConsultation(params.getParams(), listener, MyConsultationModel.class);
        }
    }
}
