/*
 * Binds each TicketContent to a ticket row: price, title and a status text from TextViewUtils,
 * plus an action button whose text also depends on status and order status. A tap on the button
 * hands that row's ticket to the CardTicketCallback, if one is set.
 */
package com.welvonex.spring.although.adapter.ticket;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.ticket.TicketContent;
import com.welvonex.spring.although.utils.TextViewUtils;

/**
 * 卡券行：金额、名称、状态说明和按状态显示的按钮，按钮交给CardTicketCallback。
 */
public class CardTicketAdapter extends QuickAdapter<TicketContent> {
    /**
     * The callback is optional; taps are ignored while it is null.
     */
    private CardTicketCallback cardTicketCallback;

    public interface CardTicketCallback {
        void cardItem(TicketContent model);
    }

    public void setCardTicketCallback(CardTicketCallback cardTicketCallback) {
        this.cardTicketCallback = cardTicketCallback;
    }

    public CardTicketAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, TicketContent item) {
        helper.setText(R.id.tv_ticket_price, TextViewUtils.getPrice(item.getPrice()));
        helper.setText(R.id.tv_ticket_title, item.getTitle());
        helper.setText(R.id.tv_ticket_status, TextViewUtils.getTicketStatusDesc(item.getStatus(), item.getOrderStatus()));
        TextView tvTicketOpt = helper.getView(R.id.tv_ticket_opt);
        String btnText = TextViewUtils.getTicketBtn(item.getStatus(), item.getOrderStatus());
        // 没有按钮文字的状态不显示按钮
        if (EmptyUtils.isEmpty(btnText)) {
            tvTicketOpt.setVisibility(View.GONE);
        } else {
            tvTicketOpt.setVisibility(View.VISIBLE);
            tvTicketOpt.setText(btnText);
        }
        // The ticket is stored in the button's tag and read back on click, so a recycled row
        // always reports the ticket it was last bound to. The tag and listener are set even when
        // the button is hidden.
        tvTicketOpt.setTag(item);
        tvTicketOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(cardTicketCallback)) {
                    cardTicketCallback.cardItem((TicketContent) v.getTag());
                }
            }
        });
    }
}
