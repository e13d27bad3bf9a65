/*
 * Runs the order flows end to end in Robolectric: placing, paying, joining a group, cancelling,
 * refunding and evaluating, all through the app's real screens and views. Server-side changes such
 * as marking an order paid or used, and the captcha and SMS codes, come from the StubServer that
 * TestApp hands out. next() takes the latest started intent, builds that screen and records its
 * controller in the static list opened. close() destroys every recorded screen after each test and
 * also at the start of openProduct. next() must therefore follow an action that actually started
 * an activity, and placeOrder logs in before it opens the product.
 */
package com.welvonex.spring.although.activity.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.PreferencesUtils;
import com.galmeno.library.bus.EventBusManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.TestApp;
import com.welvonex.spring.although.activity.common.WebActionActivity;
import com.welvonex.spring.although.activity.product.PayActivity;
import com.welvonex.spring.although.activity.product.ProductDetailActivity;
import com.welvonex.spring.although.activity.setting.CardTicketActivity;
import com.welvonex.spring.although.activity.user.LoginActivity;
import com.welvonex.spring.although.event.RefundSuccessEvent;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.product.CommnetListGetContent;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.model.http.ticket.TicketContent;
import com.welvonex.yimeixin.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order jobs from the app's screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Initialised each time JUnit creates a test instance. smsLogin reads captcha and SMS codes
     * from it, which is why smsLogin is an instance method.
     */
    private final StubServer server = TestApp.server();
    /**
     * Static so that the static helpers can record screens in it. close() empties it, so
     * controllers do not carry over between tests.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        close();
        // The screens are destroyed first, and only then is TestApp's state reset, so destroy
        // callbacks still run against the state of the test that opened them.
        TestApp.reset();
    }

    /** Closes the screens opened so far. */
    static void close() {
        // Pending main-looper work is run before the screens are destroyed, so it does not run
        // against destroyed screens. Screens built without being added to opened, such as the
        // login screens, are not closed here.
        TestApp.settle();
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Leaving the pay screen asks and shows the order under "wait for payment"; cancelled from its detail, it is under cancelled. */
    @Test
    public void placeFindCancel() throws Exception {
        Activity pay = placeOrder("2002", R.id.view_product_original_price);
        long orderId = order(pay).getOrderId();
        back(pay);
        // Pressing back on the pay screen raises a confirm dialog. Confirming it is what opens the
        // order list.
        confirmDialog("这是热门商品哦～确定要离开吗？");
        MyOrderActivity list = (MyOrderActivity) next(pay);
        View row = waitForRow(list, orderId);
        assertTrue(texts(row).contains("等待付款"));
        assertTrue(texts(row).contains("去支付"));
        assertFalse(texts(row).contains("去评价"));
        // A pull-up, then a return to the list: the reload replaces the rows.
        ListView lv = listOf(list);
        // The count is taken before the pull-up. If the pull-up appended a page and the reload on
        // return kept it, the count afterwards would be larger.
        int rows = lv.getCount();
        list.onPullUpToRefresh(null);
        TestApp.settle();
        // The last recorded controller is the order list. Cycling it through stop and restart
        // makes it reload on return.
        opened.get(opened.size() - 1).pause().stop().restart().resume();
        TestApp.settle();
        assertEquals(rows, lv.getCount());
        row = waitForRow(list, orderId);
        // performItemClick takes an adapter position, so the row's index among the attached
        // children is offset by the first visible position.
        lv.performItemClick(row, lv.getFirstVisiblePosition() + lv.indexOfChild(row), 0);

        Activity detail = next(list);
        waitForText(detail, "订单编号:" + orderId);
        // A reload (a refund elsewhere) leaves one countdown: a second comes off each second.
        RefundSuccessEvent refund = new RefundSuccessEvent();
        refund.setType(1);
        EventBusManager.post(refund);
        TestApp.settle();
        // The event makes the detail reload. Only after that is the countdown sampled twice, 3000
        // ms apart.
        idle(1200);
        long left = secondsLeft(detail);
        idle(3000);
        // With one countdown, about three seconds come off over the 3000 ms idle, which stays
        // within 4. A second countdown left running by the reload would take off roughly six.
        assertTrue(left - secondsLeft(detail) <= 4);
        assertTrue(TestApp.texts(detail).contains("取消订单"));
        click(detail, R.id.tv_cancel_order);
        TestApp.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView(), R.id.tv_cancel_content);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // With no reason chosen, submitting only shows the toast and leaves the popup open.
        assertTrue(popup.isShowing());
        ListView reasons = popup.getContentView().findViewById(R.id.lv_cancel_order_list);
        reasons.performItemClick(null, 0, 0);
        click(popup.getContentView(), R.id.tv_cancel_content);
        confirmDialog("这件商品很热门，确定取消吗？");
        TestApp.waitUntil(() -> {
            // Advances the main looper clock by 200 ms on each check, so delayed posts that lead
            // to the next screen get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        MyOrderActivity cancelled = (MyOrderActivity) next(detail);
        row = waitForRow(cancelled, orderId);
        assertTrue(texts(row).contains("已取消"));
        // After the cancel, the list opens under the cancelled tab, which its header title
        // confirms.
        assertEquals("退款/已取消", ((TextView) cancelled.findViewById(R.id.headerTitle)).getText().toString());
        click(row, R.id.tv_go_use);
        assertEquals(ProductDetailActivity.class.getName(), shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
    }

    /** Alipay answers unpaid and nothing opens; after WeChat's answer the server's stored state is shown: unpaid, then paid. */
    @Test
    public void payShowsUnpaidResult() throws Exception {
        PayActivity pay = (PayActivity) placeOrder("2002", R.id.view_product_original_price);
        click(pay, R.id.tv_pay_confirm);
        // The first confirm uses the pay screen's default method. After waiting, no screen may
        // have been started.
        idle(1500);
        assertNull(shadowOf(pay).peekNextStartedActivity());

        payByWechat(pay);
        // At this point the server still stores the order as unpaid, so the result screen must
        // show the unpaid notice.
        Activity result = wechatAnswers(pay);
        assertEquals(PaymentResultActivity.class, result.getClass());
        assertTrue(TestApp.texts(result).contains("请在24小时内完成付款"));
        click(result, R.id.tv_check_order);
        assertEquals(MyOrderActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // The second WeChat answer is identical to the first. Only the server's stored state
        // differs, so the screen must now drop the unpaid notice.
        server.markPaid(order(pay).getOrderId());
        Activity paid = wechatAnswers(pay);
        assertEquals(PaymentResultActivity.class, paid.getClass());
        assertFalse(TestApp.texts(paid).contains("请在24小时内完成付款"));
    }

    /** A started group, paid, shows its progress; another user joins it, leaves (the order deleted), joins again and pays: the group is complete. */
    @Test
    public void groupBuy() throws Exception {
        // Buying with the discount button starts a group. Once paid, the group is one member
        // short.
        PayActivity pay = (PayActivity) placeOrder("2009", R.id.view_product_discount);
        payByWechat(pay);
        server.markPaid(order(pay).getOrderId());
        Activity collage = wechatAnswers(pay);
        assertEquals(CollageActivity.class, collage.getClass());
        assertTrue(TestApp.texts(collage).contains("还差1人,快邀请好友一起来拼单吧"));

        // A second user is needed to join the group, because the first user's order started it.
        smsLogin("13711117001");
        Activity joined = joinGroup("2009");
        long leftId = order(joined).getOrderId();
        back(joined);
        confirmDialog("这是热门商品哦～确定要离开吗？");
        // Leaving the join's pay screen starts the product page. Its class is checked by peeking,
        // which leaves the intent queued for next() below.
        TestApp.waitUntil(() -> shadowOf(joined).peekNextStartedActivity() != null);
        assertEquals(ProductDetailActivity.class.getName(), shadowOf(joined).peekNextStartedActivity().getComponent().getClassName());
        // The product page opens over the one the group was joined from, with its own lower page.
        Activity product = next(joined);
        lowerPage(product);
        assertTrue(texts(product.findViewById(R.id.fl_product_detail)).contains("用户评价"));

        PayActivity again = (PayActivity) joinGroup("2009");
        payByWechat(again);
        server.markPaid(order(again).getOrderId());
        Activity success = wechatAnswers(again);
        assertEquals(CollageSuccessActivity.class, success.getClass());
        click(success, R.id.tv_check_order);
        MyOrderActivity list = (MyOrderActivity) next(success);
        waitForRow(list, order(again).getOrderId());
        // The order from the abandoned join must not be listed, while the order that completed the
        // group must be.
        assertFalse(rowShown(list, leftId));
    }

    /** Card tickets list coupons to claim and the paid order; from it, the detail and a refund. */
    @Test
    public void ticketsAndRefund() throws Exception {
        Activity pay = placeOrder("2002", R.id.view_product_original_price);
        long orderId = order(pay).getOrderId();
        server.markPaid(orderId);
        // The ticket screen is built directly rather than through next(). It is added to opened by
        // hand, so close() still destroys it.
        ActivityController<CardTicketActivity> c = Robolectric.buildActivity(CardTicketActivity.class).setup();
        opened.add(c);
        CardTicketActivity tickets = c.get();
        ListView lv = ((PullToRefreshListView) tickets.findViewById(R.id.lv_pull_list)).getRefreshableView();
        waitForText(tickets, "新人专享 满1000减100");
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        // The claim opens in a web screen whose URL comes from the IntentParams packed into the
        // intent's extras.
        Intent claim = shadowOf(tickets).getNextStartedActivity();
        assertEquals(WebActionActivity.class.getName(), claim.getComponent().getClassName());
        assertTrue(BundleUtils.getObj(claim.getExtras(), IntentParams.class).getCommonWebModel().getUrl().contains("orderId=c1"));

        clickText(tickets.findViewById(R.id.view_indicator), "待使用");
        // Once the tab is switched, rows load asynchronously. The test waits until a row carries a
        // TicketContent for this order.
        TestApp.waitUntil(() -> ticketRow(lv, orderId) != null);
        click(ticketRow(lv, orderId), R.id.tv_ticket_opt);
        Activity detail = next(tickets);
        waitForText(detail, "申请退款");
        click(detail, R.id.tv_application_for_refund);
        Activity refund = next(detail);
        waitForText(refund, "预约金将在1-3个工作日原路退回");
        click(refund, R.id.view_person_reason);
        ListView reasons = refund.findViewById(R.id.lv_apply_refund_money);
        reasons.performItemClick(null, 1, 0);
        click(refund, R.id.tv_apply_refund);
        confirmDialog("确定要申请退款吗？");
        TestApp.waitUntil(() -> "申请退款成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second dialog follows the success toast. Confirming it must finish the refund screen,
        // after which the detail reloads and shows the refund state.
        confirmDialog("退款申请已提交，请留意退款进度");
        assertTrue(refund.isFinishing());
        waitForText(detail, "退款中");
    }

    /** A used order is under "wait for evaluation"; evaluated with a photo, its comment shows on the product. */
    @Test
    public void evaluateWithPhoto() throws Exception {
        Activity pay = placeOrder("2007", R.id.view_product_original_price);
        long orderId = order(pay).getOrderId();
        server.markPaid(orderId);
        // The order must be both paid and used before it can be listed under the evaluation tab.
        server.markUsed(orderId);
        // The permissions are granted before the photo picker is used, so a permission check for
        // them passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        back(pay);
        confirmDialog("这是热门商品哦～确定要离开吗？");
        MyOrderActivity list = (MyOrderActivity) next(pay);
        clickText(list.findViewById(R.id.view_indicator), "待评价");
        click(waitForRow(list, orderId), R.id.tv_go_use);
        EvaluateOrderActivity evaluate = (EvaluateOrderActivity) next(list);
        waitForText(evaluate, "【祛眼袋】内切祛眼袋 告别疲态");

        AdapterView<?> grid = (AdapterView<?>) evaluate.findViewById(R.id.gv_evaluate_photo);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地上传");
        // Picking a local photo starts an activity for result. Its intent is kept so the result
        // can be delivered against the same request.
        Intent pick = shadowOf(evaluate).getNextStartedActivityForResult().intent;
        File photo = new File(evaluate.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 8x8 PNG into the cache dir, so the returned file Uri points to a
            // readable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(evaluate).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The grid goes from one item to two once the photo is added.
        TestApp.waitUntil(() -> grid.getAdapter().getCount() == 2);

        // The order id makes the comment text unique, so listed() cannot match a comment left by
        // an earlier run.
        String words = "恢复很快，医生很细心 " + orderId;
        ((TextView) evaluate.findViewById(R.id.tv_evaluate_order_service)).setText(words);
        click(evaluate, R.id.tv_consultation_evaluate);
        TestApp.waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(evaluate.isFinishing());

        Activity product = openProduct("2007");
        lowerPage(product);
        clickText(product.findViewById(R.id.fl_product_detail), "用户评价");
        ListView comments = product.findViewById(R.id.lv_evaluate_list);
        TestApp.waitUntil(() -> listed(comments, words));
        // Clicks the comments tab a second time and checks that the comment is still listed
        // afterwards.
        clickText(product.findViewById(R.id.fl_product_detail), "用户评价");
        assertTrue(listed(comments, words));
    }

    /**
     * Scans the adapter's items rather than the attached views, so a comment scrolled off screen
     * still counts. It needs an exact match of the whole content.
     */
    static boolean listed(ListView comments, String words) {
        for (int i = 0; i < comments.getCount(); i++) {
            Object item = comments.getItemAtPosition(i);
            if (item instanceof CommnetListGetContent && words.equals(((CommnetListGetContent) item).getContent())) {
                return true;
            }
        }
        return false;
    }

    // ---- helpers

    /** Logs in, opens the product, taps a buy button and places the order: the pay screen that opens. */
    static Activity placeOrder(String productId, int buyButton) throws Exception {
        // The product flow needs a logged-in user. Login runs first, and openProduct then closes
        // any screens left open.
        login();
        Activity detail = openProduct(productId);
        click(detail, buyButton);
        Activity place = next(detail);
        click(place, R.id.tv_go_pay_money);
        // Placing the order reaches the server asynchronously. next() would throw on a null intent
        // if it were called before a screen had started.
        TestApp.waitUntil(() -> shadowOf(place).peekNextStartedActivity() != null);
        return next(place);
    }

    /** Joins the first open group of the product from its detail page: the pay screen that opens. */
    static Activity joinGroup(String productId) throws Exception {
        Activity detail = openProduct(productId);
        // The join button appears only after the product's open groups have loaded. Waiting for it
        // is the signal that they have.
        waitForText(detail, "去参团");
        clickText(detail.findViewById(R.id.lv_product_list), "去参团");
        // Choosing a group opens a dialog. Its join button starts the place-order screen.
        click(ShadowDialog.getLatestDialog(), R.id.tv_join_team);
        Activity place = next(detail);
        // Waits for the total, so the place-order screen has loaded before its pay button is
        // clicked.
        waitForText(place, "预约金合计");
        click(place, R.id.tv_go_pay_money);
        TestApp.waitUntil(() -> shadowOf(place).peekNextStartedActivity() != null);
        return next(place);
    }

    /** Leaves the screens open so far and opens the product. */
    static Activity openProduct(String productId) throws Exception {
        // Closes first, so each product page starts with no earlier screens open.
        close();
        ProductContentModel product = new ProductContentModel();
        product.setId(productId);
        IntentParams params = new IntentParams();
        params.setProductContentModel(product);
        // A bare activity is built without setup and is not recorded in opened. It serves only as
        // the context that starts the product page.
        Activity from = Robolectric.buildActivity(Activity.class).get();
        new ActivitySkip(ProductDetailActivity.class, from).startActivity(params);
        Activity detail = next(from);
        TextView price = detail.findViewById(R.id.tv_current_price);
        // The price is filled only once the product has loaded from the server. A non-empty price
        // is the load signal.
        TestApp.waitUntil(() -> price.getText().length() > 0);
        return detail;
    }

    /** Pulls a product page up to its lower page. */
    static void lowerPage(Activity product) {
        View slide = product.findViewById(R.id.drag_layout);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The drag starts 10 px above the bottom of the slide and moves to y = 10, all at x =
            // 100. For a slide 800 px high, that is a down at 790 followed by a move and an up at
            // 10.
            float y = action == MotionEvent.ACTION_DOWN ? slide.getHeight() - 10 : 10;
            slide.onTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
        }
        // Lets the slide animation run for 1000 ms of looper time before the lower page is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Chooses WeChat on the pay screen and confirms: the app sends the payment to WeChat. */
    static void payByWechat(PayActivity pay) {
        click(pay, R.id.pv_wx_pay);
        click(pay, R.id.tv_pay_confirm);
        // The wait ends only when the stored orderId preference holds this order's id, which the
        // pay flow writes once WeChat is chosen and confirmed.
        TestApp.waitUntil(() -> PreferencesUtils.getLong(pay, "orderId") == order(pay).getOrderId());
    }

    /** Hands the app WeChat's "paid" answer: the screen the app's order check opens. */
    static Activity wechatAnswers(PayActivity pay) throws Exception {
        ActivityController<WXPayEntryActivity> c = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        opened.add(c);
        // An empty anonymous BaseResp is passed, so the entry screen sees the default response
        // fields. Which screen follows depends on the server's order check.
        c.get().onResp(new BaseResp() {
        });
        TestApp.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        return next(pay);
    }

    /** The payment countdown the order detail shows, in seconds. */
    static long secondsLeft(Activity detail) {
        // The text is expected as a prefix followed by h:m:s. For example, 23:59:58 gives 23*3600
        // + 59*60 + 58 = 86398. Fewer than three fields throws.
        String[] hms = ((TextView) detail.findViewById(R.id.tv_order_payment_time)).getText().toString().replace("剩余:", "").split(":");
        return Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
    }

    static MyOrderModel order(Activity screen) {
        // Reads the order from the IntentParams in the screen's own starting intent. It is used on
        // screens started with an order, such as the pay screen.
        return BundleUtils.getObj(screen.getIntent().getExtras(), IntentParams.class).getMyOrderModel();
    }

    static ListView listOf(MyOrderActivity list) {
        return ((PullToRefreshListView) list.findViewById(R.id.my_order_list)).getRefreshableView();
    }

    /** Waits until the order list shows the order; its row. */
    static View waitForRow(MyOrderActivity list, long orderId) {
        TestApp.waitUntil(() -> rowShown(list, orderId));
        // The lookup is repeated once the wait ends and returns the row that is attached at that
        // moment.
        return row(listOf(list), R.id.tv_go_use, String.valueOf(orderId));
    }

    static boolean rowShown(MyOrderActivity list, long orderId) {
        return row(listOf(list), R.id.tv_go_use, String.valueOf(orderId)) != null;
    }

    static View ticketRow(ListView lv, long orderId) {
        return row(lv, R.id.tv_ticket_opt, String.valueOf(orderId));
    }

    /** The shown row whose button carries (as its tag, set when the row is bound) the order with this id. */
    static View row(ListView lv, int button, String orderId) {
        // Only attached children are searched. A row scrolled out of view is not found and gives
        // null.
        for (int i = 0; i < lv.getChildCount(); i++) {
            View b = lv.getChildAt(i).findViewById(button);
            Object tag = b == null ? null : b.getTag();
            // A MyOrderModel id is compared as a string built from the long, while a TicketContent
            // order id is compared to the string directly.
            if (tag instanceof MyOrderModel && orderId.equals(String.valueOf(((MyOrderModel) tag).getOrderId()))
                    || tag instanceof TicketContent && orderId.equals(((TicketContent) tag).getOrderId())) {
                return lv.getChildAt(i);
            }
        }
        return null;
    }

    static void login() {
        // Built without being added to opened, so close() does not destroy it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_pwd_account)).setText("13800000000");
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText("123456");
        click(login, R.id.tv_login_commit);
        // Login is asynchronous. The isLogin preference turning true is the signal that it has
        // completed.
        TestApp.waitUntil(() -> PreferencesUtils.getBoolean(login, "isLogin"));
    }

    /** Quick login with the captcha and the SMS code (creates the user when new). */
    void smsLogin(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_phone_quick_login);
        ((TextView) login.findViewById(R.id.iv_quick_login_phone)).setText(phone);
        click(login, R.id.tv_phone_get_ver);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.ivCaptchaDialog);
        // The captcha code is typed only once the server has issued a captcha and the dialog has
        // shown its image.
        TestApp.waitUntil(() -> server.lastCaptcha() != null && image.getDrawable() != null);
        ((TextView) dialog.findViewById(R.id.etCaptchaCode)).setText(server.lastCaptcha());
        click(dialog, R.id.btnPositive);
        TestApp.waitUntil(() -> server.smsCode(phone) != null);
        ((TextView) login.findViewById(R.id.rl_quick_login_code)).setText(server.smsCode(phone));
        click(login, R.id.tv_login_commit);
        // Login is complete when the stored phone equals the number just used.
        TestApp.waitUntil(() -> PreferencesUtils.getString(login, "phone", "").equals(phone));
        // Consumes the screen that login starts, so a later next() does not pick it up by mistake.
        shadowOf(login).getNextStartedActivity();
    }

    /** Clicks and lets the main looper run (ButterKnife takes no second click before that). */
    static void click(Object root, int id) {
        // The view is looked up on an Activity, a Dialog or a View, depending on the root. Any
        // other root type fails the cast, and an id that is not found throws on the click.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : root instanceof Dialog
                ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void back(Activity screen) {
        // Only the key-down event is sent. The screen's back handling has to act on it alone.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static void confirmDialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserts the message before confirming, so an unexpected dialog fails here instead of
        // being confirmed silently.
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_common_dialog_message)).getText().toString());
        click(dialog, R.id.tv_common_dialog_confirm);
    }

    static void idle(long millis) {
        // Busy-waits in wall-clock time, running whatever is due on the main looper on each pass.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void waitForText(Activity screen, String text) {
        try {
            TestApp.waitUntil(() -> TestApp.texts(screen).contains(text));
        } catch (AssertionError e) {
            // Rethrows with every visible text on the screen, so a failure shows what the screen
            // actually held.
            throw new AssertionError("no \"" + text + "\" in:\n" + TestApp.texts(screen));
        }
    }

    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Only visible TextViews are collected. The walk still enters every child, so a visible
        // TextView inside a hidden group is included.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Clicks the shown TextViews with this text. */
    static void clickText(View root, String text) {
        // Skips hidden subtrees. Unlike texts(), it does not reach views inside a hidden group.
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        // The walk does not stop at the first hit, so every shown TextView with this text gets
        // clicked.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    static Activity next(Activity from) throws ClassNotFoundException {
        // Takes and removes the next started intent. If nothing was started, the intent is null
        // and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The screen is built from the intent's class name and given the intent itself, so it
        // reads the same extras. setup() runs it through create, start and resume.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        TestApp.settle();
        return c.get();
    }
}
