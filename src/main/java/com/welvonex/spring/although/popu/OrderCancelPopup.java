/*
 * Shows a slide-down list of cancellation reasons and reports the chosen one. The list is backed
 * by CancelOrderAdapter. setReason replaces the reasons and presets the selection, and a row tap
 * changes the selection. The confirm text either shows a toast when nothing is chosen, or
 * dismisses and passes the selection to cancelReason. The close icon and other dismissals report
 * nothing, since no dismiss listener is set.
 */
package com.welvonex.spring.although.popu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ToastUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.order.CancelOrderAdapter;
import com.welvonex.spring.although.model.http.order.ReasonCancelItemModel;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimUtil;

public class OrderCancelPopup extends BasePopupWindow {
    private ImageView ivCancelOrder;
    private ListView lvCancelOrderList;
    private TextView tvCancelContent;
    private CancelOrderAdapter cancelOrderAdapter;
    private OrderCancelCallback orderCancelCallback;
    /**
     * The currently selected reason. It is null until a row is tapped or setReason supplies one,
     * and it is kept across later showings.
     */
    private ReasonCancelItemModel model;
    /**
     * The adapter receives this empty list at construction, so rows appear only after setReason.
     */
    private List<ReasonCancelItemModel> models = new ArrayList<>();

    public void setOrderCancelCallback(OrderCancelCallback orderCancelCallback) {
        this.orderCancelCallback = orderCancelCallback;
    }

    public OrderCancelPopup(Activity context) {
        super(context);

        setAutoShowInputMethod(false);
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // initView needs the inflated layout, so it runs after super(context). The soft input
        // settings are applied both before and after it.
        initView();

        setAutoShowInputMethod(false);
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        bindEvent();
    }

    private void initView() {
        ivCancelOrder = (ImageView) findViewById(R.id.iv_cancel_dialog);
        lvCancelOrderList = (ListView) findViewById(R.id.lv_cancel_order_list);
        tvCancelContent = (TextView) findViewById(R.id.tv_cancel_content);

        cancelOrderAdapter = new CancelOrderAdapter(getContext(), R.layout.layout_item_cancel_order, models);
        lvCancelOrderList.setAdapter(cancelOrderAdapter);
        lvCancelOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row becomes the selection in both this field and the adapter, so
                // confirm reports the last row tapped.
                model = cancelOrderAdapter.getItem(position);
                cancelOrderAdapter.setReasonCancelItemModel(model);
            }
        });

        ivCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the callback, so the caller learns of no choice.
                dismiss();
            }
        });

        tvCancelContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection, a toast asks the user to pick a reason and the popup stays
                // open. Otherwise the popup is dismissed before the callback, which is skipped
                // when none is registered.
                if (EmptyUtils.isEmpty(model)) {
                    ToastUtils.show(getContext(), "请选择退款原因");
                } else {
                    dismiss();
                    if (EmptyUtils.isNotEmpty(orderCancelCallback)) {
                        orderCancelCallback.cancelReason(model);
                    }
                }

            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    private void bindEvent() {

    }

    @Override
    public Animator initShowAnimator() {
        return SimpleAnimUtil.getSlideFromUpToDown(initAnimaView());
    }

    /**
     * Replaces the listed reasons and sets the passed model as the selected reason that confirm
     * reports.
     */
    public void setReason(List<ReasonCancelItemModel> list, ReasonCancelItemModel model) {
        // Passing null as model clears the selection, so confirm shows the toast until a row is
        // tapped.
        cancelOrderAdapter.replaceAll(list);
        this.model = model;
        cancelOrderAdapter.setReasonCancelItemModel(model);
    }

    @Override
    public EditText getInputView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_cancel_order, null);
    }

    @Override
    public View initAnimaView() {
        // Both the show and exit animations move ll_cancel_order rather than the whole popup root.
        return findViewById(R.id.ll_cancel_order);
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = null;
        // Below API 11 no exit animator is built, and null is returned.
        if (Build.VERSION.SDK_INT >= 11) {
            set = SimpleAnimUtil.getDefaultSlideFromUpAnimationSet(initAnimaView());
        }
        return set;
    }

    public interface OrderCancelCallback {
        /**
         * Receives the same object that was last tapped or passed to setReason.
         */
        void cancelReason(ReasonCancelItemModel reasonCancelItemModel);
    }
}
