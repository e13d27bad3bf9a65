/*
 * Loads a product's details and pages through its comments for the product detail screen. Both
 * methods run only when isHaveInterNet() is true. Each sends productId-keyed HttpUploadParams
 * through mHttpBusiness with a BaseRequestListener built from a ResultCallbackIm and mCommonView.
 * Parsed results go to the IProductDetailView in mvpView. Only productDetailGet shows progress
 * first.
 */
package com.welvonex.spring.although.presenter.product;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.product.IProductDetailView;
import com.welvonex.spring.although.model.http.product.CommentListGet;
import com.welvonex.spring.although.model.http.product.CommnetListGetContent;
import com.welvonex.spring.although.model.http.shopping.ProductDetailModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;

public class ProductDetailPresenter extends APPBasePresenter<IProductDetailView> {
    public ProductDetailPresenter(Context context, CommonView mCommonView, IProductDetailView iProductDetailView) {
        super(context, mCommonView, iProductDetailView);
    }

    /**
     * 详情信息
     *
     * @param productId
     */
    public void productDetailGet(String productId) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // Both msg.obj and mvpView must be non-empty, so a reply arriving after the
                    // view is cleared is skipped.
                    if (!EmptyUtils.isEmpty(msg.obj) && !EmptyUtils.isEmpty(mvpView)) {
                        ProductDetailModel model = (ProductDetailModel) msg.obj;
                        mvpView.productDetailGet(model.getData());
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("productId", productId);
            mHttpBusiness.productDetailGet(params.getParams(), listener, ProductDetailModel.class);
        }
    }

    /**
     * 评论信息、
     * @param productId
     * @param page
     */
    public void commentListGet(String productId, int page) {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // If msg.obj itself is empty, the view gets no call at all; this differs from
                    // the empty-list case below.
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        CommentListGet commentListGet = (CommentListGet) msg.obj;
                        // A page with no comments reaches the view as an empty list.
                        if (!EmptyUtils.isEmpty(commentListGet.getData())
                                && !EmptyUtils.isEmpty(commentListGet.getData().getContent())) {
                            mvpView.commentListGet(commentListGet.getData().getContent());
                        } else {
                            mvpView.commentListGet(new ArrayList<CommnetListGetContent>());
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("productId", productId);
            params.put("page", page);
            // The page size is fixed at 10 per request, and page is sent as given without any
            // range check.
            params.put("size", 10);
            mHttpBusiness.commentListGet(params.getParams(), listener, CommentListGet.class);
        }
    }
}
