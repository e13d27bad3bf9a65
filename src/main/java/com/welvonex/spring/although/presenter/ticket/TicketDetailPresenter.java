/*
 * Binds the ticket detail view to the base presenter, passing the context, common view and view
 * up, with no behaviour of its own.
 */
package com.welvonex.spring.although.presenter.ticket;

import android.content.Context;

import com.galmeno.base.callback.CommonView;
import com.welvonex.spring.although.iview.ticket.ITicketDetailView;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class TicketDetailPresenter extends APPBasePresenter<ITicketDetailView>{

    public TicketDetailPresenter(Context context, CommonView mCommonView, ITicketDetailView mvpView) {
        super(context, mCommonView, mvpView);
    }
}
