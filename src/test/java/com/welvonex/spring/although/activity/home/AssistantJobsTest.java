/*
 * Robolectric tests of the consultation, assistant and me tab jobs started from the home screen,
 * talking to the HTTP server that TestApp.server() provides. Screens are made through build, which
 * records every ActivityController newest first in built, and next builds whatever screen the
 * previous one started. tearDown destroys them all. setUp first clears singleton and tap-guard
 * state left by an earlier test, then starts the server and grants permissions. login drives the
 * real login screen and returns the ticket that order uses to place orders directly over HTTP, so
 * a test can set up paid and unpaid orders before the home screen loads.
 */
package com.welvonex.spring.although.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.PreferencesUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.TestApp;
import com.welvonex.spring.although.activity.HomeActivity;
import com.welvonex.spring.although.activity.user.LoginActivity;
import com.welvonex.spring.although.fragment.FragmentControllerFactory;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.inner.MeModel;
import com.welvonex.spring.although.utils.SkipUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Consultation, assistant and me jobs from the home screen against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantJobsTest {
    /**
     * Mixed into each generated phone number so two logins in the same microsecond still get
     * different numbers.
     */
    private static int phones;
    /**
     * Newest first, because build inserts at index 0, so built.get(0) is the most recently built
     * screen.
     */
    private static final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        reset();
        TestApp.server();
        // Granted up front so the app's checks for these permissions pass in every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        destroyBuilt();
    }

    /**
     * Clears what an earlier test may have left: the home screen's tab controllers (app-wide
     * singletons only its onDestroy clears) and butterknife's tap guard (re-armed by a posted
     * runnable a test may end before).
     */
    static void reset() throws Exception {
        FragmentControllerFactory.getFragment(0, null, 0).onDestroy();
        FragmentControllerFactory.getFragment(1, null, 0).onDestroy();
        // enabled is a static field, so it is set through reflection on null after making it
        // accessible.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Destroys the screens the test built, as the app's singletons expect. */
    static void destroyBuilt() {
        // Pending work is settled while the screens are still alive, then each is paused, stopped
        // and destroyed in lifecycle order, newest first.
        TestApp.settle();
        for (ActivityController<?> controller : built) {
            controller.pause().stop().destroy();
        }
        built.clear();
    }

    @Test
    public void askQuestionWithTwoTagsAndFindItInMyQuestions() throws Exception {
        login();
        HomeActivity home = build(HomeActivity.class, null);
        click(home.findViewById(R.id.rl_click_four));
        // A new user has no questions yet, so the empty screen's button is the way into the form.
        final Activity empty = menu(home, "我的问美");
        TestApp.waitUntil(() -> TestApp.texts(empty).contains("您暂时没有提问"));
        click(empty.findViewById(R.id.tv_default_opt));
        ConsultationActivity ask = (ConsultationActivity) next(empty);
        // Hot tag 0 plus the first tag of picker group 3 give the two tags checked below.
        String title = ask(ask, 0, 3);
        final Activity mine = next(ask);
        assertEquals(MyQuestionActivity.class, mine.getClass());
        TestApp.waitUntil(() -> TestApp.texts(mine).contains(title));
        String shown = TestApp.texts(mine);
        assertTrue(shown, shown.contains("大眼睛") && shown.contains("补水嫩肤"));
        // A pull-up, then a return to the screen: the reload replaces the list.
        ((MyQuestionActivity) mine).onPullUpToRefresh(null);
        TestApp.settle();
        // built.get(0) is the question list's controller, because it was the last screen built,
        // after login, home, the empty list, the form and the picker.
        built.get(0).pause().stop().restart().resume();
        TestApp.settle();
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.lv_my_question_list)).getRefreshableView();
        // Exactly one data row, with headers and footers excluded, shows that the reload replaced
        // the list rather than appending to it.
        assertEquals(1, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void projectsPickedFromTheItemListReachTheProfile() throws Exception {
        login();
        HomeActivity home = build(HomeActivity.class, null);
        click(home.findViewById(R.id.rl_click_four));
        click(home.findViewById(R.id.iv_icon_my_setting));
        final Activity profile = next(home);
        click(profile.findViewById(R.id.view_already_project));
        // The picker's intent is taken from the profile and built by hand, so its result can later
        // be fed back with that same intent.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        final MoreTagsActivity more = build(MoreTagsActivity.class, pick);
        final ListView tabs = (ListView) more.findViewById(R.id.lv_left_tab);
        // The wait is for more than one category, so tab 1 exists before it is tapped.
        TestApp.waitUntil(() -> tabs.getCount() > 1);
        // Every category's projects can be picked, the first (shown at once) as the others.
        click(row(more, R.id.lv_content, 0).findViewById(R.id.ll_other_title));
        tabs.performItemClick(null, 1, 0);
        click(row(more, R.id.lv_content, 0).findViewById(R.id.ll_other_title));
        tabs.performItemClick(null, 0, 0);
        click(row(more, R.id.lv_content, 1).findViewById(R.id.ll_other_title));
        click(more.findViewById(R.id.ll_right));
        assertEquals(1, shadowOf(more).getResultCode());
        shadowOf(profile).receiveResult(pick, 1, shadowOf(more).getResultIntent());
        // Idling lets the profile handle the delivered result and redraw before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = TestApp.texts(profile);
        assertTrue(shown, shown.contains("双眼皮") && shown.contains("隆鼻") && shown.contains("开眼角"));
    }

    @Test
    public void myQuestionShowsArticlesRelatedByItsTags() throws Exception {
        login();
        ConsultationActivity form = build(ConsultationActivity.class, null);
        String title = ask(form, 4, 1);
        final Activity mine = next(form);
        TestApp.waitUntil(() -> TestApp.texts(mine).contains(title));
        // A tag opens its page.
        click(((ViewGroup) row(mine, R.id.lv_my_question_list, 0).findViewById(R.id.fl_tag)).getChildAt(0));
        assertTrue(web(shadowOf(mine).getNextStartedActivity()).endsWith("/h5/tag/1009"));
        click(row(mine, R.id.lv_my_question_list, 0).findViewById(R.id.ll_check_recommend));
        final Activity detail = next(mine);
        TestApp.waitUntil(() -> TestApp.texts(detail).contains("瘦脸针多久打一次"));
        String shown = TestApp.texts(detail);
        // The detail must show the question and a tag-related article, but not an article
        // unrelated to its tags.
        assertTrue(shown, shown.contains(title) && shown.contains("双眼皮术后恢复全攻略") && !shown.contains("隆鼻材料大盘点"));
    }

    @Test
    public void assistantTabShowsTopicsEncyclopediaAndAsksToLogInForPurchases() throws Exception {
        final HomeActivity home = build(HomeActivity.class, null);
        click(home.findViewById(R.id.rl_click_three));
        // 已购买 opens first: logged out, it asks to log in.
        assertTrue(home.findViewById(R.id.ll_go_login_contain).isShown());
        assertEquals(home.getResources().getColor(R.color.color_d7ae77), ((TextView) home.findViewById(R.id.tv_already_pay)).getCurrentTextColor());
        click(home.findViewById(R.id.tv_go_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.tv_topic));
        TestApp.waitUntil(() -> TestApp.texts(home).contains("双眼皮术后恢复全攻略"));
        assertFalse(home.findViewById(R.id.ll_go_login_contain).isShown());
        assertEquals(home.getResources().getColor(R.color.color_d7ae77), ((TextView) home.findViewById(R.id.tv_topic)).getCurrentTextColor());
        click(home.findViewById(R.id.tv_encyclopedia));
        TestApp.waitUntil(() -> TestApp.texts(home).contains("开眼角"));
        assertTrue(TestApp.texts(home).contains("热门项目"));
        ((AdapterView<?>) home.findViewById(R.id.gv_encyclopedia_title)).performItemClick(null, 1, 0);
        TestApp.waitUntil(() -> TestApp.texts(home).contains("鼻综合"));
        ((AdapterView<?>) home.findViewById(R.id.gv_hot)).performItemClick(null, 0, 0);
        assertTrue(web(shadowOf(home).getNextStartedActivity()).endsWith("/h5/item/201"));
        // lv_topic_list is looked up under gv_hot's parent because the topic tab has its own list
        // with that id, and a search from home finds that one first.
        ListView menu = (ListView) ((ViewGroup) home.findViewById(R.id.gv_hot).getParent()).findViewById(R.id.lv_topic_list);
        ((AdapterView<?>) menu.getAdapter().getView(1, null, menu).findViewById(R.id.gv_hot_tag)).performItemClick(null, 0, 0);
        assertTrue(web(shadowOf(home).getNextStartedActivity()).endsWith("/h5/tag/1004"));
    }

    @Test
    public void purchasedProjectsListThePaidOrdersWithTheirGuidance() throws Exception {
        String ticket = login();
        // Only 2002's order is paid, so the purchased list shows its project and not 2001's.
        TestApp.server().markPaid(order(ticket, "2002"));
        order(ticket, "2001");
        final HomeActivity home = build(HomeActivity.class, null);
        click(home.findViewById(R.id.rl_click_three));
        TestApp.waitUntil(() -> TestApp.texts(home).contains("开眼角"));
        assertTrue(!TestApp.texts(home).contains("韩式三点"));
        click(row(home, R.id.lv_already__pay_list, 0).findViewById(R.id.view_left));
        assertTrue(web(shadowOf(home).getNextStartedActivity()).endsWith("/h5/before/102"));
    }

    @Test
    public void meTabShowsTheOrderCountsAndOpensItsMenu() throws Exception {
        String ticket = login();
        // Three orders with one paid give the counts below: 2 awaiting payment and 1 to use.
        order(ticket, "2002");
        order(ticket, "2001");
        TestApp.server().markPaid(order(ticket, "2002"));
        final HomeActivity home = build(HomeActivity.class, null);
        click(home.findViewById(R.id.rl_click_four));
        final String phone = PreferencesUtils.getString(home, "phone", "");
        // The phone saved at login shows once the me tab has loaded, and the wait also needs a
        // visible count.
        TestApp.waitUntil(() -> TestApp.texts(home).contains(phone) && !count(home, R.id.view_stay_payment).isEmpty());
        assertEquals("2", count(home, R.id.view_stay_payment));
        assertEquals("1", count(home, R.id.view_stay_use));
        String[][] rows = {{"我的卡券", "CardTicketActivity"}, {"我的问美", "MyQuestionActivity"},
                {"我的关注项目", "FollowListActivity"}, {"设置", "SettingActivity"}, {"意见反馈", "FeedBackActivity"},
                {"帮助中心", "HelpActivity"}};
        for (String[] row : rows) {
            assertEquals(row[1], menu(home, row[0]).getClass().getSimpleName());
        }
    }

    @Test
    public void webPagesLoadTheirUrlAndShareWhereAsked() throws Exception {
        final HomeActivity home = build(HomeActivity.class, null);
        click(home.findViewById(R.id.rl_click_three));
        click(home.findViewById(R.id.tv_topic));
        TestApp.waitUntil(() -> TestApp.texts(home).contains("双眼皮术后恢复全攻略"));
        PullToRefreshListView topics = (PullToRefreshListView) home.findViewById(R.id.lv_topic_list);
        ListView list = topics.getRefreshableView();
        // The ListView counts header rows, so getHeaderViewsCount() is the position of the first
        // topic.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Activity article = next(home);
        assertTrue(loaded(article).endsWith("/h5/article/1"));
        assertTrue(article.findViewById(R.id.ll_right).isShown());
        click(article.findViewById(R.id.ll_right));
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());

        click(home.findViewById(R.id.tv_encyclopedia));
        TestApp.waitUntil(() -> TestApp.texts(home).contains("开眼角"));
        ((AdapterView<?>) home.findViewById(R.id.gv_hot)).performItemClick(null, 1, 0);
        Activity item = next(home);
        assertTrue(loaded(item).endsWith("/h5/item/102"));
        // The item page keeps the share button hidden, unlike the article page.
        assertFalse(item.findViewById(R.id.ll_right).isShown());
    }

    @Test
    public void campaignPageCarriesTheUserAndSharesTheActivity() throws Exception {
        String ticket = login();
        HomeActivity home = build(HomeActivity.class, null);
        click(home.findViewById(R.id.ll_welfare_area_right));
        final Activity campaign = next(home);
        assertEquals("WebActionActivity", campaign.getClass().getSimpleName());
        // The campaign url carries the login ticket as t, an empty id and then a uid.
        assertTrue(loaded(campaign).startsWith(TestApp.server().baseUrl() + "/h5/action/self.html?id=&t=" + ticket + "&uid="));
        // The share button appears only after the page has started, so it is waited for.
        TestApp.waitUntil(() -> campaign.findViewById(R.id.ll_right).isShown());
        click(campaign.findViewById(R.id.ll_right));
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }

    /** The url the web view of a web page screen was told to load. */
    static String loaded(Activity page) {
        // The WebView is the first child of fl_web_contain, and Robolectric's shadow records the
        // last url it was given.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.fl_web_contain)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The count a shortcut of the me tab shows ("" when hidden). */
    static String count(Activity home, int id) {
        android.widget.TextView number = (android.widget.TextView) home.findViewById(id).findViewById(R.id.tv_show_opt_number);
        // Returning "" for a hidden count lets the me tab test wait until a count is visible.
        return number.isShown() ? number.getText().toString() : "";
    }

    /** The url a started CommonWebActivity (or WebActionActivity) is to load. */
    static String web(Intent intent) {
        // The intent must target a class in the activity.common package, and the url is read from
        // its IntentParams' CommonWebModel.
        assertTrue(intent.getComponent().getClassName().startsWith("com.welvonex.spring.although.activity.common."));
        return BundleUtils.getObj(intent.getExtras(), IntentParams.class).getCommonWebModel().getUrl();
    }

    /** Places an unpaid order of one unit of a product for the user of this ticket; returns its id. */
    static long order(String ticket, String productId) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(TestApp.server().baseUrl()
                + "/shop/order-proxy/order/v1/basic/add").openConnection();
        // Writing a body turns the connection's request into a POST, sent with the ticket in the t
        // header.
        http.setDoOutput(true);
        http.setRequestProperty("t", ticket);
        http.setRequestProperty("Content-Type", "application/json");
        // Product 2001 is sent with 580000 and 58000, and any other id with 420000 and 42000.
        boolean two = productId.equals("2001");
        String body = "{\"productId\":\"" + productId + "\",\"amount\":1,\"orderType\":0,\"allPrice\":"
                + (two ? 580000 : 420000) + ",\"reservePrice\":" + (two ? 58000 : 42000) + "}";
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Reading the reply sends the request, and the order id is taken from values.data.orderId.
        JsonObject reply = JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        return reply.getAsJsonObject("values").getAsJsonObject("data").get("orderId").getAsLong();
    }

    /**
     * Asks a question with the hot tag at hotTag and, from the picker, the first tag of the group at
     * group; returns its text once the screen has moved on.
     */
    static String ask(final ConsultationActivity ask, int hotTag, int group) {
        final AdapterView<?> hot = (AdapterView<?>) ask.findViewById(R.id.gv_hot_tag);
        // The hot tags load after the form opens, so the tap at hotTag waits for at least one.
        TestApp.waitUntil(() -> hot.getAdapter().getCount() > 0);
        hot.performItemClick(null, hotTag, 0);
        MoreTagsActivity more = more(ask);
        ListView tabs = (ListView) more.findViewById(R.id.lv_left_tab);
        tabs.performItemClick(null, group, 0);
        // Idling lets the content list switch to the chosen group before its row 0 is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(row(more, R.id.lv_content, 0).findViewById(R.id.ll_other_title));
        confirm(ask, more);
        // The nanoTime suffix makes each question's text unique, so callers waiting for it find
        // this question and not an earlier one.
        String title = "年龄：28 性别：女 " + System.nanoTime();
        ((EditText) ask.findViewById(R.id.et_consultation_content)).setText(title);
        click(ask.findViewById(R.id.tv_consultation_commit));
        TestApp.waitUntil(() -> {
            // Each pass runs the main looper 500 ms ahead, until the submitted form has started
            // its next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(ask).peekNextStartedActivity() != null;
        });
        return title;
    }

    /** The tag picker the "更多" of the question form opens, once its groups have loaded. */
    static MoreTagsActivity more(ConsultationActivity ask) {
        click(ask.findViewById(R.id.ll_add_more));
        // The intent is only peeked, so it stays queued for confirm to take and pass back as the
        // request of the result.
        final MoreTagsActivity more = build(MoreTagsActivity.class, shadowOf(ask).peekNextStartedActivity());
        TestApp.waitUntil(() -> ((ListView) more.findViewById(R.id.lv_left_tab)).getCount() > 0);
        return more;
    }

    /** Confirms the picker and hands its result to the form. */
    static void confirm(ConsultationActivity ask, MoreTagsActivity more) {
        click(more.findViewById(R.id.ll_right));
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivity(), shadowOf(more).getResultCode(),
                shadowOf(more).getResultIntent());
    }

    /** The row a list of the screen shows at this position, as its adapter builds it. */
    static android.view.View row(Activity activity, int list, int position) {
        android.view.View view = activity.findViewById(list);
        // Accepts a plain ListView or a PullToRefreshListView.
        ListView listView = view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
        Adapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            // The header wrapper is removed so position counts data rows only, and getView builds
            // a fresh row for it.
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getView(position, null, listView);
    }

    /** Taps the row of the me tab's menu that shows this text. */
    static Activity menu(HomeActivity home, String text) throws Exception {
        ListView list = (ListView) home.findViewById(R.id.lv_me_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched on the MeModel key, and AssertionError is thrown when no row
            // carries the text.
            if (((MeModel) list.getAdapter().getItem(i)).getKey().equals(text)) {
                list.performItemClick(list.getChildAt(i), i, 0);
                return next(home);
            }
        }
        throw new AssertionError("no menu row " + text);
    }

    /** Quick login of a new phone through the login screen: captcha, SMS code, then the commit. */
    static String login() {
        // Gives 1370 followed by seven digits. For example, a sum of 123 gives 13700000123.
        final String phone = String.format("1370%07d", (System.nanoTime() / 1000 + ++phones) % 10000000);
        LoginActivity login = build(LoginActivity.class, null);
        click(login.findViewById(R.id.tv_phone_quick_login));
        ((EditText) login.findViewById(R.id.iv_quick_login_phone)).setText(phone);
        click(login.findViewById(R.id.tv_phone_get_ver));
        final android.app.Dialog captcha = ShadowDialog.getLatestDialog();
        // The captcha image loads after the dialog shows, and the server's last captcha is typed
        // in only once it has.
        TestApp.waitUntil(() -> ((ImageView) captcha.findViewById(R.id.ivCaptchaDialog)).getDrawable() != null);
        ((EditText) captcha.findViewById(R.id.etCaptchaCode)).setText(TestApp.server().lastCaptcha());
        click(captcha.findViewById(R.id.btnPositive));
        // The SMS code exists on the server only after the captcha is accepted, so the code field
        // waits for it.
        TestApp.waitUntil(() -> TestApp.server().smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.rl_quick_login_code)).setText(TestApp.server().smsCode(phone));
        click(login.findViewById(R.id.tv_login_commit));
        TestApp.waitUntil(() -> SkipUtils.isAlreadyLogin(login));
        // The queue of started screens is emptied so that a later next() on another screen is not
        // confused by the login's follow-up.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // a new user is sent on to the adviser questions: not part of these jobs
        }
        // The ticket saved in preferences at login, or "" when none was saved.
        return PreferencesUtils.getString(login, "ticket", "");
    }

    /** A tap; butterknife takes the next tap only once the main looper has run. */
    static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds and shows a screen; it is destroyed after the test, as the app's singletons expect. */
    static <T extends Activity> T build(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start and resume, so it is on screen when
        // returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        built.add(0, controller);
        return controller.get();
    }

    static Activity next(Activity from) throws ClassNotFoundException {
        // Consumes the next intent the screen started. If nothing was started the intent is null
        // and the call throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target class is loaded by name and built with the intent, so the new screen gets its
        // extras.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return build(cls, intent);
    }
}
