/*
 * Robolectric tests that drive the order screens against the StubServer held by TestApp, checking
 * which action each order row offers in each state and which input the refund and review screens
 * refuse. Orders are placed through the screens and then moved to paid or used directly on the
 * server, so the list and later screens meet them already in that state. Each screen is started
 * through ActivitySkip with an IntentParams from a bare host activity, then built from the intent
 * that host recorded. The shared helpers come from OrderJobsTest by static import, and
 * closeScreens runs close and then TestApp.reset after every test.
 */
package com.welvonex.spring.although.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.TestApp;
import com.welvonex.spring.although.activity.product.PayActivity;
import com.welvonex.spring.although.activity.product.ProductDetailActivity;
import com.welvonex.spring.although.base.BConstant;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.order.OrderCheckModel;
import com.welvonex.spring.although.model.http.params.IntentParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static com.welvonex.spring.although.activity.order.OrderJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The rules the order jobs rest on: row actions by order state, a refund needs a reason, a review needs text. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    /**
     * The same server the app talks to, so the markPaid and markUsed calls below change what the
     * screens load next.
     */
    private final StubServer server = TestApp.server();

    @After
    public void closeScreens() {
        // Runs after every test, passing or failing; close comes before TestApp.reset.
        close();
        TestApp.reset();
    }

    /** Each tab lists its state, and each state's row offers its action: pay (optType 1), share, none, evaluate. */
    @Test
    public void rowActionsByState() throws Exception {
        login();
        Activity detail = openProduct("2004");
        // The original-price button opens the place screen, which next builds from the intent the
        // detail screen started.
        click(detail, R.id.view_product_original_price);
        Activity place = next(detail);
        // Each placeAgain taps the same place screen once more, so the three ids are three
        // separate orders; only the server calls below decide the state each one shows.
        long unpaid = placeAgain(place);
        long toUse = placeAgain(place);
        long used = placeAgain(place);
        // The discount-price button opens a second place screen, and the order placed there
        // becomes the group row checked under its own tab.
        click(detail, R.id.view_product_discount);
        long group = placeAgain(next(detail));
        // unpaid is left untouched, toUse is only paid, used is paid and then marked used in that
        // order, and group is paid.
        server.markPaid(toUse);
        server.markPaid(used);
        server.markUsed(used);
        server.markPaid(group);

        BConstant.isGetBundle = true;
        IntentParams params = new IntentParams();
        // With type 0 the list opens on the tab where the unpaid row is found without any tab
        // click.
        params.setType(0);
        // A bare activity that only starts the list; next then builds the list from the intent it
        // recorded.
        Activity me = Robolectric.buildActivity(Activity.class).get();
        new ActivitySkip(MyOrderActivity.class, me).startActivity(params);
        MyOrderActivity list = (MyOrderActivity) next(me);

        View row = waitForRow(list, unpaid);
        assertEquals("去支付", ((TextView) row.findViewById(R.id.tv_go_use)).getText().toString());
        click(row, R.id.tv_go_use);
        // getNextStartedActivity consumes this intent, so the check at the end of the test reads
        // only the start made by the evaluate tap.
        Intent toPay = shadowOf(list).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals(1, BundleUtils.getObj(toPay.getExtras(), IntentParams.class).getOptType());

        clickText(list.findViewById(R.id.view_indicator), "待分享");
        row = waitForRow(list, group);
        assertEquals("待分享 差1人\n邀请好友拼团", state(row));

        clickText(list.findViewById(R.id.view_indicator), "待使用");
        row = waitForRow(list, toUse);
        assertEquals(View.GONE, row.findViewById(R.id.tv_go_use).getVisibility());
        // The unpaid order must not appear under this tab.
        assertFalse(rowShown(list, unpaid));

        clickText(list.findViewById(R.id.view_indicator), "待评价");
        row = waitForRow(list, used);
        assertEquals("待评价\n去评价", state(row));
        click(row, R.id.tv_go_use);
        assertEquals(EvaluateOrderActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** A refund without a reason is refused (also after switching the reason group); a review without text is refused, blank text by the server. */
    @Test
    public void refundNeedsReasonReviewNeedsText() throws Exception {
        Activity pay = placeOrder("2002", R.id.view_product_original_price);
        MyOrderModel model = order(pay);
        server.markPaid(model.getOrderId());
        Activity refund = open(ApplyRefundActivity.class, model);
        waitForText(refund, "预约金将在1-3个工作日原路退回");
        // Dialog count before the taps; the equal count at the end shows neither refused tap
        // opened a dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(refund, R.id.tv_apply_refund);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // A reason is picked under the person group and the business group is then opened, which
        // leaves no reason chosen, so the tap below must be refused again.
        click(refund, R.id.view_person_reason);
        ((ListView) refund.findViewById(R.id.lv_apply_refund_money)).performItemClick(null, 0, 0);
        click(refund, R.id.view_business_reason);
        // Cleared so the assert below reads the toast of the second tap and not the identical text
        // left by the first.
        ShadowToast.reset();
        click(refund, R.id.tv_apply_refund);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Marked used so the evaluate screen opens on an order that has been used.
        server.markUsed(model.getOrderId());
        Activity evaluate = open(EvaluateOrderActivity.class, model);
        waitForText(evaluate, "【开眼角】内眦成形 眼睛放大");
        click(evaluate, R.id.tv_consultation_evaluate);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((TextView) evaluate.findViewById(R.id.tv_evaluate_order_service)).setText("   ");
        click(evaluate, R.id.tv_consultation_evaluate);
        TestApp.waitUntil(() -> "请填写评价内容".equals(ShadowToast.getTextOfLatestToast()));
        // The refused review leaves the screen open.
        assertFalse(evaluate.isFinishing());
    }

    /** A group page handed no order still works: the invite does nothing, back opens the product page, the success page shows. */
    @Test
    public void groupPagesWithoutTheirOrder() throws Exception {
        // A null model puts no order into the IntentParams the screen receives.
        Activity collage = open(CollageActivity.class, null);
        click(collage, R.id.tv_invite_friend);
        back(collage);
        assertEquals(ProductDetailActivity.class.getName(), shadowOf(collage).getNextStartedActivity().getComponent().getClassName());

        IntentParams params = new IntentParams();
        // An empty OrderCheckModel, holding no order details.
        params.setOrderCheckModel(new OrderCheckModel());
        Activity from = Robolectric.buildActivity(Activity.class).get();
        new ActivitySkip(CollageSuccessActivity.class, from).startActivity(params);
        Activity success = next(from);
        back(success);
        assertEquals(ProductDetailActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    static Activity open(Class<? extends Activity> screen, MyOrderModel model) throws Exception {
        // Starts the screen from a bare activity with the order, or null, inside IntentParams and
        // returns it built from that intent.
        IntentParams params = new IntentParams();
        params.setMyOrderModel(model);
        Activity from = Robolectric.buildActivity(Activity.class).get();
        new ActivitySkip(screen, from).startActivity(params);
        return next(from);
    }

    /** Taps "去支付" on the place-order screen once more: the id of the order it places. */
    static long placeAgain(Activity place) {
        click(place, R.id.tv_go_pay_money);
        // The place reply arrives asynchronously; peek does not consume the intent, so
        // getNextStartedActivity below still takes it.
        TestApp.waitUntil(() -> shadowOf(place).peekNextStartedActivity() != null);
        Intent pay = shadowOf(place).getNextStartedActivity();
        // The order id is read from the IntentParams bundled into the intent that opens the
        // payment screen.
        return BundleUtils.getObj(pay.getExtras(), IntentParams.class).getMyOrderModel().getOrderId();
    }

    static String state(View row) {
        // Status text and action text joined by a newline, the shape of the asserted values such
        // as "待评价\n去评价".
        return ((TextView) row.findViewById(R.id.tv_my_order_status)).getText() + "\n" + ((TextView) row.findViewById(R.id.tv_go_use)).getText();
    }
}
