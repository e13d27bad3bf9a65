/*
 * Requests one page of orders filtered by a list of status codes for the data index screen.
 * orderGetList runs only when isHaveInterNet() allows it. It packs the statuses, the page and a
 * fixed page size into HttpUploadParams. It then hands them, with a BaseRequestListener, to the
 * inherited mHttpBusiness, which parses the reply as DataOrderModel.
 */
package com.welvonex.spring.although.presenter.project;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.project.IDataIndexView;
import com.welvonex.spring.although.model.http.order.DataOrderModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class DataIndexPresenter extends APPBasePresenter<IDataIndexView> {

    public DataIndexPresenter(Context context, CommonView mCommonView, IDataIndexView iMyOrderView) {
        super(context, mCommonView, iMyOrderView);
    }
    /**
     * When offline, nothing is sent and no callback runs. The status list goes in as a single
     * value under orderStatusArray, and size is 20 whatever page is asked for.
     */
    public void orderGetList(List<Integer> orderStatusArr,int page){
        if (isHaveInterNet()) {
            ResultCallbackIm listener = new ResultCallbackIm() {
                @Override
                public void success(Message object) {
                    List<DataOrderModel> models =  new ArrayList<>();
                }
            };
            BaseRequestListener requestListener = new BaseRequestListener(listener, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("orderStatusArray",orderStatusArr);
            params.put("page",page);
            params.put("size",20);
            mHttpBusiness.orderGetList(params.getParams(), requestListener, DataOrderModel.class);
        }
    }
}
