/*
 * Loads one page of the user's coupons from the server and hands the list to the ticket view.
 * userCouponList builds the request parameters and shows progress. It then passes an anonymous
 * success callback, wrapped in a BaseRequestListener, to mHttpBusiness, which parses the reply as
 * TicketListGet.
 */
package com.welvonex.spring.although.presenter.setting;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.setting.ICardTicketView;
import com.welvonex.spring.although.model.http.ticket.TicketContent;
import com.welvonex.spring.although.model.http.ticket.TicketListGet;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CardTicketPresenter extends APPBasePresenter<ICardTicketView>{

    public CardTicketPresenter(Context context, CommonView mCommonView, ICardTicketView mvpView) {
        super(context, mCommonView, mvpView);
    }

    /**
     * Sends the status, the page and a fixed page size of 10. When isHaveInterNet is false,
     * nothing is sent and no progress is shown.
     */
    public void userCouponList(int type,int page) {
        if(isHaveInterNet()){
            mCommonView.showProgress();
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("status",type);
            params.put("page",page);
            params.put("size",10);
            ResultCallbackIm im = new ResultCallbackIm(){
                @Override
                public void success(Message msg) {
                    TicketListGet ticketListGet = (TicketListGet) msg.obj;
                    // The view is tested when the success callback runs, after the cast, not when
                    // the request is sent.
                    if(EmptyUtils.isEmpty(mvpView)) return;
                    // If the reply has no coupon wrapper, the view is not called at all, unlike
                    // the empty content list handled below.
                    if(EmptyUtils.isEmpty(ticketListGet.getUserCoupons()))return;
                    List<TicketContent> tickets = ticketListGet.getUserCoupons().getContent();
                    // A content list that EmptyUtils reports as empty is replaced with a fresh
                    // empty list, so the view gets a list rather than nothing.
                    if(EmptyUtils.isEmpty(tickets)){
                        tickets = new ArrayList<TicketContent>();
                    }
                    mvpView.userCouponList(tickets);
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im,mCommonView);
            mHttpBusiness.userCouponList(params.getParams(),listener,TicketListGet.class);
        }
    }
}
