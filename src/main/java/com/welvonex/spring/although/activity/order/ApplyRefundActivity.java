/*
 * Lets the user pick a refund reason for one order and submit a refund request. The order arrives
 * through initBundleData, and initData asks the presenter for the reason groups. The presenter
 * answers through orderReasonRefund, which keeps the first group as personModel and the second, if
 * any, as businessModel. Tapping a category fills the list through setRefund, tapping an item
 * records the reason, and the apply button confirms in a dialog before calling refundRefunding.
 * orderUpdateStatusSuccess ends the flow by posting a RefundSuccessEvent and finishing.
 */
package com.welvonex.spring.although.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.base.view.BaseListView;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.adapter.order.ApplyRefundAdapter;
import com.welvonex.spring.although.base.BConstant;
import com.welvonex.spring.although.event.RefundSuccessEvent;
import com.welvonex.spring.although.iview.product.IApplyRefundView;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.order.ReasonCancelItemModel;
import com.welvonex.spring.although.model.http.order.RefundItemModel;
import com.welvonex.spring.although.model.http.order.RefundReasonData;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.presenter.product.ApplyRefundPresenter;
import com.welvonex.spring.although.utils.DialogUtils;
import com.welvonex.spring.although.widgets.product.ChooseTypeView;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends AppBaseActivity<ApplyRefundPresenter> implements IApplyRefundView {

    @Bind(R.id.view_person_reason)
    ChooseTypeView viewPersonReason;
    @Bind(R.id.view_business_reason)
    ChooseTypeView viewBusinessReason;
    @Bind(R.id.lv_apply_refund_money)
    BaseListView lvApplyRefundMoney;
    @Bind(R.id.tv_apply_refund)
    TextView tvApplyRefund;
    @Bind(R.id.tv_refund_notice)
    TextView tvRefundNotice;
    private ApplyRefundAdapter applyRefundAdapter;
    /**
     * The adapter is built on this list while it is empty, so no reasons are listed until
     * setRefund replaces the contents.
     */
    private List<ReasonCancelItemModel> models = new ArrayList<>();
    private RefundItemModel personModel;
    private RefundItemModel businessModel;
    /**
     * The selected reason; null means nothing is chosen, which makes the apply button show a toast
     * instead of a dialog.
     */
    private ReasonCancelItemModel reasonCancelItemModel;
    private DialogUtils dialogUtils;
    /**
     * Holds the page notice, confirm and success dialog texts. It stays null until the presenter
     * answers, and until then the apply button does nothing.
     */
    private RefundReasonData mRefundReasonData;
    private MyOrderModel orderModel;

    @Override
    protected ApplyRefundPresenter createPresenter() {
        return new ApplyRefundPresenter(this, this, this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setTitle("申请退款");
        // orderModel is set in initBundleData, so that method must have run before this one; the
        // reply comes back later through orderReasonRefund.
        mvpPresenter.orderReasonRefund(orderModel.getOrderId());
        applyRefundAdapter = new ApplyRefundAdapter(this, R.layout.layout_item_apply_refund, models);
        lvApplyRefundMoney.setAdapter(applyRefundAdapter);
        viewPersonReason.setText("个人原因", R.mipmap.icon_visit_default);
        viewBusinessReason.setText("商家原因", R.mipmap.icon_visit_default);
    }

    @Override
    public void setListener() {
        lvApplyRefundMoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                reasonCancelItemModel = applyRefundAdapter.getItem(position);
                applyRefundAdapter.setReasonCancelItemModel(reasonCancelItemModel);
            }
        });
    }

    /**
     * Switches the category: 0 is personal and 1 is business, while other values do nothing. The
     * tapped view gets icon_visit_dechecked and the other gets icon_visit_default. The list is
     * then replaced by that group's reasons and the selection is cleared, so a reason picked under
     * one category can't be submitted under the other. If the group is missing, only the icons
     * change. For example, tapping business after a one-group reply keeps the old list and
     * selection.
     */
    private void setRefund(int current) {
        switch (current) {
            case 0:
                viewBusinessReason.setCheckId(R.mipmap.icon_visit_default);
                viewPersonReason.setCheckId(R.mipmap.icon_visit_dechecked);
                if (EmptyUtils.isNotEmpty(personModel)) {
                    applyRefundAdapter.replaceAll(personModel.getReasonRefunds());
                    reasonCancelItemModel = null;
                    applyRefundAdapter.setReasonCancelItemModel(reasonCancelItemModel);
                }
                break;
            case 1:
                viewBusinessReason.setCheckId(R.mipmap.icon_visit_dechecked);
                viewPersonReason.setCheckId(R.mipmap.icon_visit_default);
                if (EmptyUtils.isNotEmpty(businessModel)) {
                    applyRefundAdapter.replaceAll(businessModel.getReasonRefunds());
                    reasonCancelItemModel = null;
                    applyRefundAdapter.setReasonCancelItemModel(reasonCancelItemModel);
                }
                break;
        }
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initBundleData(Bundle bundle) {
        IntentParams intentParams = BundleUtils.getObj(bundle, IntentParams.class);
        orderModel = intentParams.getMyOrderModel();
    }

    @Override
    public void clientVerify(Context context, int optType) {

    }

    @OnClick({R.id.view_person_reason, R.id.view_business_reason, R.id.tv_apply_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_person_reason:
                setRefund(0);
                break;
            case R.id.view_business_reason:
                setRefund(1);
                break;
            case R.id.tv_apply_refund:
                // Without reason data there are no confirm words, so the tap is ignored silently.
                if (EmptyUtils.isEmpty(mRefundReasonData)) return;
                if (EmptyUtils.isEmpty(reasonCancelItemModel)) {
                    ToastUtils.show(ApplyRefundActivity.this, "请选择退款原因");
                    return;
                }
                dialogUtils = new DialogUtils(this);
                dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {

                    @Override
                    public void confirm() {
                        // reasonCancelItemModel is read when confirm runs, not when the dialog
                        // opens.
                        mvpPresenter.refundRefunding(orderModel.getOrderId(), reasonCancelItemModel.getId());
                    }
                });
                dialogUtils.showDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, mRefundReasonData.getConfirmWords());
                break;
        }
    }

    @Override
    public void orderReasonRefund(RefundReasonData refundReasonData,List<RefundItemModel> models) {
        mRefundReasonData = refundReasonData;
        if (EmptyUtils.isEmpty(models)) return;
        personModel = models.get(0);
        if (models.size() > 1) {
            businessModel = models.get(1);
        }
        if (EmptyUtils.isNotEmpty(mRefundReasonData)) {
            tvRefundNotice.setText(mRefundReasonData.getPageWords());
        }
    }

    @Override
    public void orderUpdateStatusSuccess() {
        ToastUtils.show(this, "申请退款成功");
        dialogUtils = new DialogUtils(this);
        // finish is deferred to this dialog's confirm, after the event is posted and
        // BConstant.isGetBundle is set, in that order.
        dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
            @Override
            public void confirm() {
                RefundSuccessEvent refundSuccessEvent = new RefundSuccessEvent();
                refundSuccessEvent.setType(1);
                EventBusManager.post(refundSuccessEvent);
                BConstant.isGetBundle = true;
                finish();
            }
        });
        dialogUtils.showConfirmDialog(DialogUtils.CANCEL,DialogUtils.CONFIRM,DialogUtils.title,mRefundReasonData.getAfterWords(),false);
    }
}
