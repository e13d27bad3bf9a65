/*
 * Validates and submits the user's feedback text. checkContent reports an empty text through
 * mCommonView.fail, or passes the text to checkSuccess on the view. feedbackAdd posts the text and
 * calls feedBackSuccess on success. feedbackAdd does no check of its own, so an empty text is only
 * caught when checkContent runs first.
 */
package com.welvonex.spring.although.presenter.setting;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.model.BaseUpload;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.setting.IFeedBack;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class FeedBackPresenter extends APPBasePresenter<IFeedBack> {
    public FeedBackPresenter(Context context, CommonView mCommonView, IFeedBack mvpView) {
        super(context, mCommonView, mvpView);
    }

    public void checkContent(String content) {
        if(EmptyUtils.isEmpty(content)){
            // The error text goes into the msg the base presenter supplies, so each failure
            // overwrites the obj of the last one.
            msg.obj = "请输入反馈内容";
            mCommonView.fail(msg);
            return;
        }
        mvpView.checkSuccess(content);
    }

    /**
     * No progress is shown for this request, and without network the call does nothing.
     */
    public void feedbackAdd(String content) {
        if(isHaveInterNet()){
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("feedback",content);
            ResultCallbackIm im = new ResultCallbackIm(){
                @Override
                public void success(Message msg) {
                    mvpView.feedBackSuccess();
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im,mCommonView);
            mHttpBusiness.feedbackAdd(params.getParams(),listener,BaseUpload.class);
        }
    }
}
