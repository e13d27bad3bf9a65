/*
 * Declares a screen that inflates the ticket-detail layout and is paired with a
 * TicketDetailPresenter built from the activity itself. Its view setup, data, listener, binding
 * and clientVerify hooks all have empty bodies, so this class adds no behaviour beyond choosing
 * the presenter and layout.
 */
package com.welvonex.spring.although.activity.ticket;

import android.content.Context;

import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.iview.ticket.ITicketDetailView;
import com.welvonex.spring.although.presenter.ticket.TicketDetailPresenter;

/**
 * <pre>
 *     desc   :用券详情
 * </pre>
 */
public class TicketDetailActivity extends AppBaseActivity<TicketDetailPresenter> implements ITicketDetailView {

    @Override
    protected TicketDetailPresenter createPresenter() {
        // The activity fills all three constructor arguments, so the presenter reaches the screen
        // only through this instance.
        return new TicketDetailPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void bindView() {

    }

    @Override
    public void clientVerify(Context context, int type) {

    }
}
