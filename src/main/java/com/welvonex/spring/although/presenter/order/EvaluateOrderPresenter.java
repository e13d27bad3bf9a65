/*
 * Supports the order-review screen. isCheck validates the text before submission, and commentAdd
 * posts the scores, the text and any image URLs. Two list helpers manage the photo list:
 * getPhotoModels puts a given entry in front of the existing ones, and getImgUrls extracts the
 * URLs of entries not flagged by isAddPhoto, for use as commentAdd's imgUrls.
 */
package com.welvonex.spring.although.presenter.order;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.model.BaseUpload;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.order.IEvaluateOrderView;
import com.welvonex.spring.although.model.http.evaluate.EvaluatePhotoModel;
import com.welvonex.spring.although.model.inner.EvaluateModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class EvaluateOrderPresenter extends APPBasePresenter<IEvaluateOrderView> {
    public EvaluateOrderPresenter(Context context, CommonView mCommonView, IEvaluateOrderView iEvaluateOrderView) {
        super(context, mCommonView, iEvaluateOrderView);
    }

    /**
     * Only the content is validated; the scores are not checked. On failure the message is set on
     * the inherited msg field and passed to mCommonView.fail, and false is returned, so commentAdd
     * is meant to follow only a true result.
     */
    public boolean isCheck(EvaluateModel evaluateModel) {
        boolean isPass = true;
        if (EmptyUtils.isEmpty(evaluateModel.getContent())) {
            msg.obj = "请输入评价内容";
            mCommonView.fail(msg);
            isPass = false;
        }
        return isPass;
    }

    public void commentAdd(EvaluateModel evaluateModel) {
        if (isHaveInterNet()) {
            // No progress indicator is shown before this request.
            HttpUploadParams params = new HttpUploadParams(context);
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // The response body is not read; any success is reported to the view as a
                    // completed comment.
                    if (!EmptyUtils.isEmpty(mvpView)) {
                        mvpView.commentAdd();
                    }
                }
            };

            params.put("productId", evaluateModel.getProductId());
            params.put("orderId", evaluateModel.getOrderId());
            params.put("total", evaluateModel.getTotal());
            params.put("professional", evaluateModel.getProfessional());
            params.put("environment", evaluateModel.getEnvironment());
            params.put("service", evaluateModel.getService());
            params.put("effect", evaluateModel.getEffect());
            params.put("content", evaluateModel.getContent());
            // imgUrls is omitted when the list is empty, so a review without photos sends no such
            // key.
            if (EmptyUtils.isNotEmpty(evaluateModel.getImgUrls())) {
                params.put("imgUrls", evaluateModel.getImgUrls());
            }
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            mHttpBusiness.commentAdd(params.getParams(), listener, BaseUpload.class);
        }
    }

    /**
     * Returns a new list with model first and the entries of temp after it; for example, temp [a,
     * b] and model m give [m, a, b]. Neither input list is changed.
     */
    public List<EvaluatePhotoModel> getPhotoModels(List<EvaluatePhotoModel> temp, EvaluatePhotoModel model) {
        List<EvaluatePhotoModel> photoModels = new ArrayList<>();
        photoModels.add(model);
        photoModels.addAll(temp);
        return photoModels;
    }

    /**
     * 得到url地址
     *
     * @param models
     * @return
     */
    public List<String> getImgUrls(List<EvaluatePhotoModel> models) {
        List<String> arr = new ArrayList<>();
        // Keeps the order and drops entries whose isAddPhoto is true; for example, [add, p1, p2]
        // gives [url1, url2]. An empty input gives an empty list.
        for (EvaluatePhotoModel model : models) {
            if (!model.isAddPhoto()) {
                arr.add(model.getPhotoUrl());
            }
        }
        return arr;
    }
}
