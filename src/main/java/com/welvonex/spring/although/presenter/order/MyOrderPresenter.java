/*
 * Loads one page of the user's orders, filtered by a list of statuses, and passes the order list
 * to IMyOrderView.showContent. The callback maps an empty response or missing data to an empty
 * list, so the view is still refreshed in those cases. Nothing is sent when isHaveInterNet() is
 * false.
 */
package com.welvonex.spring.although.presenter.order;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.order.IMyOrderView;
import com.welvonex.spring.although.model.http.order.DataOrderModel;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.order.OrderGetModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPresenter extends APPBasePresenter<IMyOrderView> {
    public MyOrderPresenter(Context context, CommonView mCommonView, IMyOrderView iMyOrderView) {
        super(context, mCommonView, iMyOrderView);

    }

    /**
     * orderStatusArr is put into the parameters as the list itself, and HttpUploadParams decides
     * how it is serialised. Page size here is 20, twice that of the product lists.
     */
    public void orderGetList(List<Integer> orderStatusArr, int page) {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    List<MyOrderModel> temp = new ArrayList<>();
                    if (EmptyUtils.isEmpty(msg.obj)) {
                        mvpView.showContent(temp);
                        return;
                    }
                    // A non-empty response of another type is ignored and showContent is not
                    // called.
                    if (msg.obj instanceof DataOrderModel) {
                        DataOrderModel model = (DataOrderModel) msg.obj;
                        OrderGetModel orderGetModel = model.getData();
                        if (EmptyUtils.isEmpty(orderGetModel)) {
                            mvpView.showContent(temp);
                            return;
                        }
                        if (EmptyUtils.isNotEmpty(mvpView)) {
                            // Unlike the branches above, the content here is not replaced with an
                            // empty list when it is empty, and the view is checked with EmptyUtils
                            // first.
                            mvpView.showContent(orderGetModel.getContent());
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("orderStatusArray", orderStatusArr);
            params.put("page", page);
            params.put("size", 20);
            mHttpBusiness.orderGetList(params.getParams(), listener, DataOrderModel.class);
        }
    }

}
