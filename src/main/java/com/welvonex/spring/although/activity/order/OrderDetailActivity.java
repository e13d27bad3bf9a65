/*
 * Shows one order in detail and offers paying, cancelling, refunding, sharing, evaluating or
 * reopening the product, depending on the order's status and type. The order first comes from the
 * bundle in initBundleData; initData asks the presenter for fresh detail and for the cancel
 * reasons, and the presenter answers through orderDetailGet and orderReasonCancel. orderDetailGet
 * fills the views and may start a countdown on the shared Timer, whose tasks decrement
 * myOrderModel every second and post an OrderEvent that onEventHome writes to the screen on the
 * main thread. Cancelling runs the popup, a confirmation dialog and a presenter update, then
 * orderUpdateStatusSuccess leaves for the order list.
 */
package com.welvonex.spring.although.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeno.base.permission.CallPhoneRequest;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.IntentUtils;
import com.galmeno.base.utils.TimeUtils;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.product.PayActivity;
import com.welvonex.spring.although.activity.product.ProductDetailActivity;
import com.welvonex.spring.although.base.BConstant;
import com.welvonex.spring.although.event.OrderEvent;
import com.welvonex.spring.although.event.RefundSuccessEvent;
import com.welvonex.spring.although.iview.product.IOrderDetailView;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.order.OrderTimes;
import com.welvonex.spring.although.model.http.order.ReasonCancelItemModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.popu.OrderCancelPopup;
import com.welvonex.spring.although.presenter.product.OrderDetailPresenter;
import com.welvonex.spring.although.utils.DialogUtils;
import com.welvonex.spring.although.utils.OrderUtils;
import com.welvonex.spring.although.utils.ShareUtils;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.product.ProductCallPhoneView;
import com.welvonex.spring.although.widgets.product.ProductInfoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类的用途:订单详情
 */
public class OrderDetailActivity extends AppBaseActivity<OrderDetailPresenter> implements
		OrderCancelPopup.OrderCancelCallback, IOrderDetailView ,ProductCallPhoneView.ProductCallBack{

	@Bind(R.id.tv_order_payment_time)
	TextView tvOrderPaymentTime;
	@Bind(R.id.tv_order_payment_status)
	TextView tvOrderPaymentStatus;

	@Bind(R.id.rl_order_title)
	LinearLayout rlOrderTitle;
	@Bind(R.id.ll_order_bottom)
	LinearLayout llOrderBottom;

	@Bind(R.id.view_product_info)
	ProductInfoView viewProductInfo;
	@Bind(R.id.view_call_phone)
	ProductCallPhoneView viewCallPhone;

	@Bind(R.id.tv_reservation_code)
	TextView tvReservationCode;
 	@Bind(R.id.ll_reservation_code)
	LinearLayout llReservationCode;
	@Bind(R.id.tv_reservation_price)
	TextView tvReservationPrice;
	@Bind(R.id.tv_hospital_payment)
	TextView tvHospitalPayment;


	@Bind(R.id.tv_product_number)
	TextView tvProductNumber;
	@Bind(R.id.tv_order_number)
	TextView tvOrderNumber;
	@Bind(R.id.tv_place_order_time)
	TextView tvPlaceOrderTime;
	@Bind(R.id.tv_order_type)
	TextView tvOrderType;

	@Bind(R.id.tv_application_for_refund)
	TextView tvApplicationForRefund;

	@Bind(R.id.ll_user_coupon)
	LinearLayout llUserCoupon;
	@Bind(R.id.iv_user_icon)
	ImageView ivUserIcon;
	@Bind(R.id.tv_user_notice)
	TextView tvUserNotice;

	@Bind(R.id.tv_pay_time)
	TextView tvPayTime;
	@Bind(R.id.tv_used_time)
	TextView tvUsedTime;
	@Bind(R.id.tv_done_time)
	TextView tvDoneTime;
	@Bind(R.id.tv_cancel_time)
	TextView tvCancelTime;
	@Bind(R.id.tv_refunding_time)
	TextView tvRefundingTime;
	@Bind(R.id.tv_refund_time)
	TextView tvRefundTime;
	@Bind(R.id.tv_comment_time)
	TextView tvCommentTime;

	/**
	 * A new popup is built on every showCancelOrder call; this field keeps only the latest one.
	 */
	private OrderCancelPopup popup;

	/**
	 * Starts as an empty model. initBundleData and later initOrder replace it, and the countdown
	 * tasks change its remaining times in place.
	 */
	private MyOrderModel myOrderModel = new MyOrderModel();
	private CallPhoneRequest callPhoneRequest;

	/**
	 * Cached cancel reasons, filled by orderReasonCancel. While the list is empty, the cancel
	 * button fetches the reasons first.
	 */
	private List<ReasonCancelItemModel> models =new ArrayList<>();
	/**
	 * The last reason picked in the popup. It is handed to the next popup through setReason.
	 */
	private ReasonCancelItemModel reasonCancelItem;

	private ShareUtils shareUtils;

	/**
	 * One Timer serves both countdowns. Cancelling it stops both, and a cancelled
	 * Timer throws IllegalStateException on any later schedule.
	 */
	private Timer timer;

	/**
	 * Holds the cancel-confirmation dialog built by cancelReason. It is replaced on each call.
	 */
	private DialogUtils dialogUtils;


	@Override
	protected OrderDetailPresenter createPresenter() {
		return new OrderDetailPresenter(this,this, this);
	}

	@Override
	protected boolean hasTitleHeader() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_detail;
	}

	@Override
	public void initView() {
		// Pairs with the unregister in onDestroy. Without it, the events posted by the countdown
		// tasks would never reach onEventHome.
		EventBusManager.register(this);//注册
	}

	@Override
	public void initData() {
		setTitle("订单详情");
		// A fresh Timer each time initData runs. orderDetailGet swaps it again before scheduling
		// any countdown.
		timer = new Timer();
		// Uses whatever order id myOrderModel holds at this point. Reasons are requested with
		// false, so the popup is not shown yet.
		if (!EmptyUtils.isEmpty(myOrderModel)) {
			mvpPresenter.orderDetailGet(myOrderModel.getOrderId());
			mvpPresenter.orderReasonCancel(false);
		}
	}

	//刷新倒计时
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventHome(OrderEvent event) {
		MyOrderModel model = event.getModel();
		// Type 0 carries the payment countdown and type 1 the one from startShareUrl. Both write
		// to tvOrderPaymentTime, and any other type is ignored. The times are in milliseconds, as
		// the tasks count them.
		switch (event.getType()) {
			case 0:
				tvOrderPaymentTime.setText("剩余:" + TimeUtils.formatTime(model.getLastTimePay()));
				break;
			case 1:
				tvOrderPaymentTime.setText("剩余:" + TimeUtils.formatTime(model.getLastTimeTuan()));
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void RefundSuccessEvent(RefundSuccessEvent event) {
		// Only type 1 reloads the detail. The reload goes back through orderDetailGet, which
		// resets the Timer and the views.
		if (event.getType() == 1) {
			if (EmptyUtils.isNotEmpty(myOrderModel)) {
				mvpPresenter.orderDetailGet(myOrderModel.getOrderId());
			}

		}
	}

	//开启订单支付时间
	private void startTimer() {
		// Remaining time is in milliseconds. The first tick runs at once, then one runs every 1000
		// ms. Example: 3000 left shows 2000, then 1000, then 0, and the tick after that cancels
		// the task.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				//设置结束时间
				if (myOrderModel.getLastTimePay() <= 0) {
					// TimerTask.cancel stops only this task; the Timer and any other task
					// scheduled on it keep running.
					cancel();
				} else {
					//时间递减
					myOrderModel.setLastTimePay(myOrderModel.getLastTimePay() - 1000);
					OrderEvent event = new OrderEvent();
					event.setType(0);
					// The event carries the same model object the task just changed, so the
					// subscriber reads the value that was just written.
					event.setModel(myOrderModel);
					EventBusManager.post(event);
				}
			}
		}, 0, 1000);

	}
	//开启分享有效时间
	private void startShareUrl() {
		// Counts down getLastTimeTuan exactly as startTimer counts down the payment time, but
		// posts its events as type 1.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				//设置结束时间
				if (myOrderModel.getLastTimeTuan() <= 0) {
					cancel();
				} else {
					//时间递减
					myOrderModel.setLastTimeTuan(myOrderModel.getLastTimeTuan() - 1000);
					OrderEvent event = new OrderEvent();
					event.setType(1);
					event.setModel(myOrderModel);
					EventBusManager.post(event);
				}
			}
		}, 0, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusManager.unregister(this);
		if (EmptyUtils.isNotEmpty(timer)) {
			// Cancelling the shared Timer ends both countdown tasks, so neither keeps posting
			// after the screen is gone.
			timer.cancel();
			timer = null;
		}

	}

	@Override
	public void setListener() {

	}

	@Override
	public void initBundleData(Bundle bundle) {
		// If the bundle holds no IntentParams, myOrderModel keeps its empty default.
		IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
		if (EmptyUtils.isNotEmpty(params)) {
			myOrderModel = params.getMyOrderModel();
		}
	}

	@Override
	public void bindView() {
		// Binding runs through this class's ViewBinder. It must happen before any @Bind field is
		// read.
		ButterKnife.bind(this);
	}

	@Override
	public void clientVerify(Context context, int type) {

	}


	@Override
	public void orderDetailGet(MyOrderModel model,OrderTimes orderTimes) {
		// An empty result leaves the screen as it was. The times are drawn before initOrder, which
		// then replaces myOrderModel with this model.
		if (!EmptyUtils.isEmpty(model)) {
			initOrderTimes(orderTimes);
			initOrder(model);
			// The title background, the status text and the refund button's label all come from
			// status and type. onClick picks that button's action from the same pair through
			// getOptType, so the two helpers must agree.
			rlOrderTitle.setBackgroundResource(OrderUtils.getStatusImg(model.getOrderStatus(), model.getOrderType()));
			tvOrderPaymentStatus.setText(TextViewUtils.getStatus(model.getOrderStatus(),model.getOrderType(),model.getLastTuanNum()));
			tvApplicationForRefund.setText(OrderUtils.getBtnText(model.getOrderStatus(),model.getOrderType()));
			// Cancelling drops any countdown from an earlier load, so a reload after
			// RefundSuccessEvent does not run two tasks on one remaining time. The replacement
			// Timer is what the schedule calls below need.
			if (EmptyUtils.isNotEmpty(timer)) {
				timer.cancel();
				timer = new Timer();
			}
			// Status picks the visible sections. A status outside 0 to 10 changes no visibility,
			// so the views keep what the layout or the previous load left.
			switch (model.getOrderStatus()) {
				case 0:
					// Status 0 is the only case that shows llOrderBottom and hides the refund
					// button, and the only one that starts the payment countdown.
					startTimer();
					llOrderBottom.setVisibility(View.VISIBLE);
					tvApplicationForRefund.setVisibility(View.GONE);
					llReservationCode.setVisibility(View.GONE);
					rlOrderTitle.setVisibility(View.VISIBLE);

					break;
				case 1:
					llReservationCode.setVisibility(View.GONE);
					llOrderBottom.setVisibility(View.GONE);
					tvApplicationForRefund.setVisibility(View.VISIBLE);
					tvApplicationForRefund.setVisibility(View.VISIBLE);//申请退款
					rlOrderTitle.setVisibility(View.VISIBLE);

					tvOrderPaymentTime.setVisibility(View.VISIBLE);
					         // Order type 1 gets a live countdown from startShareUrl, whose first
					         // tick runs at once and sets this view's text. Other types show the
					         // valid-until date instead.
					         if (model.getOrderType() == 1) {
								 startShareUrl();
							 } else {
								 String time = "有效期至" + TimeUtils.getTime(model.getValidDate(), TimeUtils.DATE_FORMAT_DATE)
										 + "\n" + "请尽快与商家预约时间,并到店使用";
								 tvOrderPaymentTime.setText(time);

							 }
					break;
				case 2:
					String time = "有效期至" + TimeUtils.getTime(model.getValidDate(), TimeUtils.DATE_FORMAT_DATE)
							+ "\n" + "请尽快与商家预约时间,并到店使用";
					tvOrderPaymentTime.setText(time);
					tvOrderPaymentTime.setVisibility(View.VISIBLE);
					// Statuses 2 and 8 are the only ones that show the reservation code.
					llReservationCode.setVisibility(View.VISIBLE);
					llOrderBottom.setVisibility(View.GONE);
					tvApplicationForRefund.setVisibility(View.VISIBLE);
					tvApplicationForRefund.setVisibility(View.VISIBLE);

					StringBuffer buffer = new StringBuffer();
					buffer.append("预约码:").append(model.getReserveCode());
					tvReservationCode.setText(buffer.toString());

					break;
				case 3:

					tvOrderPaymentTime.setVisibility(View.GONE);
					llReservationCode.setVisibility(View.GONE);
					llOrderBottom.setVisibility(View.GONE);
					tvApplicationForRefund.setVisibility(View.VISIBLE);
					tvApplicationForRefund.setVisibility(View.VISIBLE);//申请退款

					break;
				case 4:
					tvOrderPaymentTime.setVisibility(View.GONE);
					llReservationCode.setVisibility(View.GONE);
					llOrderBottom.setVisibility(View.GONE);
					tvApplicationForRefund.setVisibility(View.VISIBLE);
					tvApplicationForRefund.setVisibility(View.VISIBLE);//申请退款
					break;
				case 5:
					tvOrderPaymentTime.setVisibility(View.GONE);
					llOrderBottom.setVisibility(View.GONE);
					tvApplicationForRefund.setVisibility(View.VISIBLE);//申请退款
					llReservationCode.setVisibility(View.GONE);
					break;
				case 6:
					tvOrderPaymentTime.setVisibility(View.GONE);
					llOrderBottom.setVisibility(View.GONE);
					tvApplicationForRefund.setVisibility(View.VISIBLE);//申请退款
					llReservationCode.setVisibility(View.GONE);
					break;
				case 7:
					tvOrderPaymentTime.setVisibility(View.GONE);
					llOrderBottom.setVisibility(View.GONE);
					tvApplicationForRefund.setVisibility(View.VISIBLE);//申请退款
					llReservationCode.setVisibility(View.GONE);
					break;
				case 8:
					tvOrderPaymentTime.setVisibility(View.VISIBLE);
					StringBuffer tempBuffer = new StringBuffer();
					// Builds the expired notice around the valid date, formatted the same way as
					// the date text in cases 1 and 2.
					tempBuffer.append("商品已过使用有效期（")
							.append(TimeUtils.getTime(model.getValidDate(), TimeUtils.DATE_FORMAT_DATE))
							.append("）")
							.append(" ").append("请向商家咨询，此订单服务可否继续使用");
					tvOrderPaymentTime.setText(tempBuffer.toString());
					llOrderBottom.setVisibility(View.GONE);
					tvApplicationForRefund.setVisibility(View.VISIBLE);//申请退款
					llReservationCode.setVisibility(View.VISIBLE);
					StringBuffer reserCodebuffer = new StringBuffer();
					reserCodebuffer.append("预约码:").append(model.getReserveCode());
					tvReservationCode.setText(reserCodebuffer.toString());

					break;

				// Statuses 9 and 10 share one layout: no time text, no bottom bar and no
				// reservation code.
				case 9:
				case 10:
					tvOrderPaymentTime.setVisibility(View.GONE);
					llOrderBottom.setVisibility(View.GONE);
					tvApplicationForRefund.setVisibility(View.VISIBLE);//申请退款
					llReservationCode.setVisibility(View.GONE);
					break;

			}
		}
	}

	@Override
	public void orderReasonCancel(List<ReasonCancelItemModel> models,boolean isShowDialog) {
		// The cache is replaced even when no dialog is shown, so a later cancel tap can open the
		// popup without another request.
		this.models = models;
		// isShowDialog is true only when the request came from the cancel button while the cache
		// was empty.
		if (isShowDialog) {
			showCancelOrder(models);
		}
	}

	@Override
	public void orderUpdateStatusSuccess() {
		// The Handler posts to the looper of the thread that calls this method. The 1000 ms delay
		// keeps the screen up for a second before leaving.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The flag is set before MyOrderActivity starts with type 4. The finish call then
				// removes this screen, so back does not return to it.
				BConstant.isGetBundle =true;
				ActivitySkip skip = new ActivitySkip(MyOrderActivity.class,OrderDetailActivity.this);
				IntentParams params = new IntentParams();
				params.setType(4);
				skip.startActivity(params);
				OrderDetailActivity.this.finish();
			}
		},1000);

	}

	/**初始化订单模块*/
	public void initOrder(MyOrderModel model) {
		// From here on, clicks, countdowns and phone calls use this model from the presenter
		// instead of the one from the bundle.
		myOrderModel = model;
		viewCallPhone.productCallPhone(model);
		viewCallPhone.setProductCallBack(this);
		viewProductInfo.initOrderDetail(model);


		tvReservationPrice.setText(TextViewUtils.getPrice(model.getTotalReservePrice()));
		StringBuffer buffer = new StringBuffer();
		// The shop price is wrapped in a font tag and rendered with Html.fromHtml, so only that
		// amount is coloured.
		buffer.append("到院再付:").append("<font color=\"#d7ae77\">")
				.append(TextViewUtils.getPrice(model.getTotalShopPrice()))
				.append("</font>");
		tvHospitalPayment.setText(Html.fromHtml(buffer.toString()));

		tvProductNumber.setText("商品数量:" + model.getAmount());
		tvOrderNumber.setText("订单编号:" + model.getOrderId());
		tvPlaceOrderTime.setText("下单时间:" + TimeUtils.getTime(model.getCreateTime()));
		//0 普通 ，1拼团 2 体验券 3助力券

		switch (model.getOrderType()) {
			case 2:
				llUserCoupon.setVisibility(View.VISIBLE);
				ivUserIcon.setImageResource(R.mipmap.icon_order_ticket);
				tvUserNotice.setText("已使用0元体验券");
				break;
			case 3:
				llUserCoupon.setVisibility(View.VISIBLE);
				ivUserIcon.setImageResource(R.mipmap.icon_order_assistance);
				tvUserNotice.setText("已通过好友助力");
				break;
			default:
				llUserCoupon.setVisibility(View.GONE);
				break;
		}

		if (EmptyUtils.isEmpty(model.getUserCouponId())) {

		}
		// tvOrderType is shown for type 1 alone.
		if (model.getOrderType() == 1) {
			tvOrderType.setVisibility(View.VISIBLE);//拼团
		} else {
			tvOrderType.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.tv_cancel_order, R.id.tv_application_for_refund, R.id.tv_confirm_payment})
	public void onClick(View view) {
		// Every branch builds params holding the current order, even the branches that start no
		// activity.
		IntentParams params = new IntentParams();
		params.setMyOrderModel(myOrderModel);

		switch (view.getId()) {
			case R.id.tv_cancel_order://取消订单
				// If no reasons are cached yet, the presenter fetches them and opens the popup
				// through orderReasonCancel with true.
				if (EmptyUtils.isEmpty(models)) {
					mvpPresenter.orderReasonCancel(true);
				} else {
					showCancelOrder(models);
				}
	 			break;
			case R.id.tv_application_for_refund:
				// The action follows getOptType for the order's status and type. A result outside
				// 0 to 3 does nothing.
				switch (OrderUtils.getOptType(myOrderModel.getOrderStatus(),
						myOrderModel.getOrderType(),false)) {
					case 0://拼团分享
						shareUtils = new ShareUtils(this);
						// Takes the title, share content and icon from the order's product, so
						// this branch reads getProduct three times.
						shareUtils.shareProductUrl(this, shareUtils.getShareUrl(myOrderModel),
								myOrderModel.getProduct().getTitle(),
								myOrderModel.getProduct().getShareContent(),
								myOrderModel.getProduct().getIco(),
								true);
						break;
					case 1:
						ActivitySkip refundSkip = new ActivitySkip(ApplyRefundActivity.class, this);
						refundSkip.startActivity(params);
						break;
					case 2:
						ActivitySkip evaluate = new ActivitySkip(EvaluateOrderActivity.class, this);
						evaluate.startActivity(params);
						break;
					case 3:
						ProductContentModel model = myOrderModel.getProduct();
						// A product with status 3 only shows a toast. That break leaves the inner
						// switch without opening the product page.
						if (model.getStatus() == 3) {
							ToastUtils.show(this, "该商品已下架");
							break;
						}
						params.setProductContentModel(model);
						ActivitySkip productSkip = new ActivitySkip(ProductDetailActivity.class, this);
						productSkip.startActivity(params);
						break;
				}


				break;
			case R.id.tv_confirm_payment:
				ActivitySkip skip = new ActivitySkip(PayActivity.class,this);
				// Opt type 1 is set only for this jump to payment.
				params.setOptType(1);
				skip.startActivity(params);
				break;
		}
	}

	/**取消订单原因*/
	private void showCancelOrder(List<ReasonCancelItemModel> models){
		// Each call builds a new popup with the activity as its callback, so the chosen reason
		// arrives in cancelReason. The last chosen reason is passed in along with the list.
		popup = new OrderCancelPopup(this);
		popup.setOrderCancelCallback(this);
		popup.setReason(models,reasonCancelItem);
		popup.showPopupWindow();
	}


	/**
	 * 电话权限回调实现
	 */
	@Override
	public void callPhone() {
		// The dial flow runs only after the permission check. On success, the service number is
		// shown in a dialog, and confirming calls it; on failure, a notice dialog is shown.
		callPhoneRequest = new CallPhoneRequest(this, new CallPhoneRequest.PermissionCallback() {
			@Override
			public void onSuccessful() {
				DialogUtils dialogUtils = new DialogUtils(OrderDetailActivity.this);
				dialogUtils.showDialog(DialogUtils.CANCEL,DialogUtils.CONFIRM,myOrderModel.getHospInfo().getServiceTel());
				dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
					@Override
					public void confirm() {
						if (EmptyUtils.isNotEmpty(myOrderModel)) {
							// The number is read again from myOrderModel when the user confirms,
							// not when the dialog opened.
							IntentUtils.callPhone(OrderDetailActivity.this, myOrderModel.getHospInfo().getServiceTel());
						}
					}
				});
			}

			@Override
			public void onFailure() {
				DialogUtils dialogUtils = new DialogUtils(OrderDetailActivity.this);
				dialogUtils.showDialog(DialogUtils.CANCEL,DialogUtils.CONFIRM,DialogUtils.title,DialogUtils.MESSAGE2,false);
			}
		});
		callPhoneRequest.request();

	}


	/**************************************初始化订单时间**************************/
	private void initOrderTimes(OrderTimes time) {
		// With no times object, nothing changes. A timestamp of 0 counts as absent and hides its
		// row; any other value is formatted and shown, so every row is reset on each reload.
		if (!EmptyUtils.isEmpty(time)) {
			if (time.getPaidTime() != 0) {
				tvPayTime.setVisibility(View.VISIBLE);
				tvPayTime.setText("付款时间:" + TimeUtils.getTime(time.getPaidTime()));
			} else {
				tvPayTime.setVisibility(View.GONE);
			}
			if (time.getUsedTime() != 0) {
				tvUsedTime.setVisibility(View.VISIBLE);
				tvUsedTime.setText("使用时间:" + TimeUtils.getTime(time.getUsedTime()));
			} else {
				tvUsedTime.setVisibility(View.GONE);
			}
			if (time.getCommentTime() != 0) {
				tvCommentTime.setVisibility(View.VISIBLE);
				tvCommentTime.setText("评价时间:" + TimeUtils.getTime(time.getCommentTime()));
			} else {
				tvCommentTime.setVisibility(View.GONE);
			}
			if (time.getDoneTime() != 0) {
				tvDoneTime.setVisibility(View.VISIBLE);
				tvDoneTime.setText("完成时间:" + TimeUtils.getTime(time.getDoneTime()));
			} else {
				tvDoneTime.setVisibility(View.GONE);
			}
			if (time.getCancelTime() != 0) {
				tvCancelTime.setVisibility(View.VISIBLE);
				tvCancelTime.setText("取消时间:" + TimeUtils.getTime(time.getCancelTime()));
			} else {
				tvCancelTime.setVisibility(View.GONE);
			}
			if (time.getRefundingTime() != 0) {
				tvRefundingTime.setVisibility(View.VISIBLE);
				tvRefundingTime.setText("申请退款时间:" + TimeUtils.getTime(time.getRefundingTime()));
			} else {
				tvRefundingTime.setVisibility(View.GONE);
			}
			if (time.getRefundTime() != 0) {
				tvRefundTime.setVisibility(View.VISIBLE);
				tvRefundTime.setText("退款到账时间:" + TimeUtils.getTime(time.getRefundTime()));
			} else {
				tvRefundTime.setVisibility(View.GONE);
			}
		}
	}

	/**取消原因item
	 *
	 * @param model*/
	@Override
	public void cancelReason(final ReasonCancelItemModel model) {
		// The reason is saved first, so a reopened popup gets it back through showCancelOrder.
		reasonCancelItem =model;
		dialogUtils = new DialogUtils(this);
		dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
			@Override
			public void confirm() {
				// Status 5 and the reason id go to the presenter. Success comes back through
				// orderUpdateStatusSuccess.
				mvpPresenter.orderUpdateStatus(myOrderModel.getOrderId(), 5,model.getId());

			}
		});
		// The callback is attached before the dialog is shown, so confirm is wired as soon as the
		// dialog appears.
		dialogUtils.showDialog(DialogUtils.CANCEL,DialogUtils.CONFIRM,"这件商品很热门，确定取消吗？");
	}

}
