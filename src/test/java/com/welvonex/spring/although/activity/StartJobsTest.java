/*
 * Runs the start and the home shell end to end against the in-process test server, one Robolectric
 * test per job. Every screen is opened through `open`, so `tearDown` can destroy all of them in
 * reverse order after `settle` lets pending answers land. `setUp` clears leftover static state,
 * grants permissions and stores the current version code so welcome skips the guide. Tests may
 * change the server's advertised versions, and `tearDown` puts them back. `next` asserts which
 * screen an activity started and opens it with that intent.
 */
package com.welvonex.spring.although.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.DeviceUtils;
import com.galmeno.base.utils.PreferencesUtils;
import com.igexin.sdk.PushManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.TestApp;
import com.welvonex.spring.although.activity.product.PlaceOrderActivity;
import com.welvonex.spring.although.activity.product.ProductDetailActivity;
import com.welvonex.spring.although.activity.user.LoginActivity;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.fragment.HomeFragmentController;
import com.welvonex.spring.although.fragment.home.AssistantFragment;
import com.welvonex.spring.although.fragment.home.HomeFragment;
import com.welvonex.spring.although.fragment.home.MeFragment;
import com.welvonex.spring.although.fragment.home.SearchFragment;
import com.welvonex.spring.although.fragment.home.ShoppingMallFragment;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.utils.UpdateManager;
import com.welvonex.spring.although.widgets.progress.FlikerProgressBar;

import butterknife.internal.DebouncingOnClickListener;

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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start's jobs from WelcomeActivity on against the in-process stand-in: version check and
 * agreement, upgrade dialogs and download, storage denial, links, the tab shell with its login
 * gate, location and back, the 1001 answer, and a push message.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Controllers in creation order; they are reversed at teardown so later screens go before the
     * ones that started them.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        // Static state another test may have left: ButterKnife's click debounce, and the tab
        // controller singleton bound to an undestroyed HomeActivity.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(HomeFragmentController.class, "controller", null);
        // Starts the server and sets the base URL before any screen reads it.
        TestApp.server();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // A later open: the guide has been passed.
        PreferencesUtils.putInt(app, "first_code", DeviceUtils.getVersionCode(app));
    }

    @After
    public void tearDown() {
        // Answers still on their way reach their screens now, not the next test's main looper.
        TestApp.settle();
        // Restores the version pair under which the launch test expects no upgrade dialog, so a
        // test that raised it does not leak into the next.
        TestApp.server().setVersion("3.0.0", "2.0.0");
        Collections.reverse(controllers);
        for (ActivityController<?> c : controllers) {
            // destroy() on each controller ends screens that tests left open.
            c.destroy();
        }
        // Config.city is static and set by the location test, so it is cleared for later tests.
        Config.city = null;
    }

    /**
     * setup() takes the screen to resumed; the controller is kept for teardown.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Builds the screen the activity started last, from the intent it started. */
    private Activity next(Activity from, Class<? extends Activity> expected) {
        // This consumes the started intent, so a second call from the same screen sees the one
        // started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The intent is passed on so the screen gets its IntentParams extras.
        return open(expected, intent);
    }

    /** A click, then the main looper runs (ButterKnife takes clicks again only after that). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static IntentParams params(Intent intent) {
        // The screens exchange an IntentParams object stored in the extras through BundleUtils.
        return BundleUtils.getObj(intent.getExtras(), IntentParams.class);
    }

    /** Runs the splash (a one-second animation) until the welcome screen starts its next screen. */
    private static Intent afterSplash(final Activity welcome) {
        TestApp.waitUntil(() -> {
            // Each round adds 200 ms of looper time, so the one-second splash ends after about
            // five rounds; waitUntil's 15-second real-time limit bounds the loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(welcome).peekNextStartedActivity() != null;
        });
        // peek leaves the intent in place, so next() can still consume it afterwards.
        return shadowOf(welcome).peekNextStartedActivity();
    }

    private static Dialog dialogShowing(final String text) {
        // The dialog may appear only after the version answer arrives, so the wait polls for the
        // latest dialog showing the text.
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogTexts(ShadowDialog.getLatestDialog()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogTexts(Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Unlike TestApp.texts, this keeps empty and untrimmed texts, which is enough for the contains
     * checks made on it.
     */
    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /**
     * Returns the only fragment that is added and not hidden, or null when none is; a second
     * visible one fails the test.
     */
    private static Fragment shown(HomeActivity home) {
        Fragment visible = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                assertNull("two fragments shown", visible);
                visible = f;
            }
        }
        return visible;
    }

    // ---------------------------------------------------------------- launch

    @Test
    public void launchChecksVersionStoresAgreementAndOpensHomeAfterSplash() {
        // A plain intent without link data goes to home after the splash.
        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent());
        Intent home = afterSplash(welcome);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is told to open as type 1 through the passed params.
        assertEquals(1, params(home).getType());
        assertTrue(welcome.isFinishing());
        final String agreement = TestApp.server().baseUrl() + "/h5/agreement/1";
        // The agreement link comes back with the version check, which may land after the splash,
        // hence the wait.
        TestApp.waitUntil(() -> agreement.equals(PreferencesUtils.getString(app, "userServiceAgreement", "")));
        assertNull("no upgrade dialog for the current version", ShadowDialog.getLatestDialog());
        assertEquals(HomeFragment.class, shown((HomeActivity) next(welcome, HomeActivity.class)).getClass());
    }

    @Test
    public void optionalUpgradeCancelGoesOnToHome() {
        // Only the first version is raised, which gives the optional dialog with a cancel button.
        TestApp.server().setVersion("3.1.0", "2.0.0");
        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent());
        Dialog dialog = dialogShowing("1.新增变美顾问");
        // Three seconds of looper time is well past the one-second splash, yet nothing has
        // started, because the splash waits while the dialog is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("the splash waits for the dialog", shadowOf(welcome).peekNextStartedActivity());
        click(dialog.findViewById(R.id.tv_common_dialog_cancel));
        assertFalse(dialog.isShowing());
        assertEquals(HomeActivity.class.getName(), afterSplash(welcome).getComponent().getClassName());
    }

    @Test
    public void forcedUpgradeDownloadsThePackageAndHandsItToTheInstaller() {
        // Raising both versions makes the upgrade forced.
        TestApp.server().setVersion("4.0.0", "3.5.0");
        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent());
        Dialog dialog = dialogShowing("1.新增变美顾问");
        // A forced upgrade hides cancel.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_common_dialog_cancel).getVisibility());
        // Confirm starts the download and shows a progress dialog holding the flicker bar.
        dialog.findViewById(R.id.tv_common_dialog_confirm).performClick();

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertNotNull(progress.findViewById(R.id.round_flikerbar));
        assertTrue(progress.findViewById(R.id.round_flikerbar) instanceof FlikerProgressBar);
        // The installer intent arrives only after the download has finished.
        TestApp.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent install = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "welvonex/" + UpdateManager.APP_NAME), apk);
        // The saved file is 64 × 1024 = 65536 bytes, the full package that was served.
        assertEquals(64 * 1024, apk.length());
        assertFalse(progress.isShowing());
        assertFalse("a forced upgrade does not go on to home", welcome.isFinishing());
    }

    @Test
    public void failedDownloadSaysSoAndFinishes() throws Exception {
        // The download's folder cannot be made: a file stands in its place.
        File blocker = new File(Environment.getExternalStorageDirectory(), UpdateManager.FILE_DIR_NAME);
        blocker.getParentFile().mkdirs();
        // createNewFile returns false if the file is already there, and isFile accepts that case.
        assertTrue(blocker.createNewFile() || blocker.isFile());
        TestApp.server().setVersion("4.0.0", "3.5.0");
        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent());
        dialogShowing("1.新增变美顾问").findViewById(R.id.tv_common_dialog_confirm).performClick();
        // The failed download finishes welcome, so the wait ends on that.
        TestApp.waitUntil(welcome::isFinishing);
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void deniedStorageShowsTheSettingsDialog() {
        // Only storage is denied; location stays granted from setUp.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent());
        Dialog dialog = dialogShowing("使用伊美信须打开存储权限");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Drains every started intent. None may name a component, so no screen was started.
        for (Intent i; (i = shadowOf(welcome).getNextStartedActivity()) != null; ) {
            assertEquals("no version check, no splash", null, i.getComponent());
        }
        // The agreement preference stays empty, which shows that no version answer was handled.
        assertEquals("", PreferencesUtils.getString(app, "userServiceAgreement", ""));
        click(dialog.findViewById(R.id.tv_common_dialog_confirm));
        // Confirm opens the system settings and finishes welcome.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(welcome).getNextStartedActivity().getAction());
        assertTrue(welcome.isFinishing());
    }

    // ---------------------------------------------------------------- link

    @Test
    public void linkOpensProductDetailOrJoinsTheGroupAfterTheSplash() {
        // A link with type 0 and a product id goes to the product detail page once the splash
        // ends.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yimeixin://open?productId=2001&type=0&hospitalId=1"));
        WelcomeActivity welcome = open(WelcomeActivity.class, link);
        Intent detail = afterSplash(welcome);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product id from the query arrives as the string "2001".
        assertEquals("2001", params(detail).getProductContentModel().getId());
        final Activity product = next(welcome, ProductDetailActivity.class);
        // The title comes from the server's product answer, hence the wait.
        TestApp.waitUntil(() -> TestApp.texts(product).contains("【双眼皮】韩式三点定位 自然灵动"));
        // Its back arrow lands on home.
        click(product.findViewById(R.id.ll_product_back));
        assertEquals(HomeActivity.class.getName(), shadowOf(product).getNextStartedActivity().getComponent().getClassName());

        // Type 1 with a group id joins that group through the order page instead.
        link = new Intent(Intent.ACTION_VIEW, Uri.parse("yimeixin://open?productId=2001&type=1&tuanId=77"));
        welcome = open(WelcomeActivity.class, link);
        Intent join = afterSplash(welcome);
        assertEquals(PlaceOrderActivity.class.getName(), join.getComponent().getClassName());
        IntentParams p = params(join);
        // Joining passes type 2 and option type 2.
        assertEquals(2, p.getType());
        assertEquals(2, p.getOptType());
        // The group id from the link becomes the order id, 77, as a long.
        assertEquals(77L, p.getOrderTuansModel().getOrderId());
        assertEquals("2001", p.getProductContentModel().getId());
        final Activity order = next(welcome, PlaceOrderActivity.class);
        // Joining the group: the group price.
        TestApp.waitUntil(() -> TestApp.texts(order).contains("【双眼皮】韩式三点定位 自然灵动\n¥4980\n"));
        // Its back arrow lands on home.
        click(order.findViewById(R.id.ll_toBack));
        assertEquals(HomeActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- home

    @Test
    public void tabsShowTheirFragmentsAndMeOnlyAfterLogin() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        // Buttons and fragments pair up by index; the loop ends on the home tab, which the
        // logged-out check below relies on.
        int[] buttons = {R.id.rl_click_five, R.id.rl_click_two, R.id.rl_click_three, R.id.rl_click_one};
        Class<?>[] fragments = {SearchFragment.class, ShoppingMallFragment.class, AssistantFragment.class, HomeFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(home.findViewById(buttons[i]));
            assertEquals(fragments[i], shown(home).getClass());
        }

        // Logged out, "me" opens the login page and the home tab stays.
        click(home.findViewById(R.id.rl_click_four));
        assertEquals(HomeFragment.class, shown(home).getClass());
        // Home started the login page; logging in there updates the shared login flag that home
        // reads on the next click.
        logIn(next(home, LoginActivity.class));

        click(home.findViewById(R.id.rl_click_four));
        assertEquals(MeFragment.class, shown(home).getClass());
        // When logged in, the "me" tab starts no login page.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void loggedInStartRefreshesTheUsingCountAndLocationFillsTheCity() {
        // Logging in first makes the home opened below a logged-in start.
        logIn(open(LoginActivity.class, new Intent()));
        // -1 marks the count as not yet fetched, so the wait sees a value written by home.
        PreferencesUtils.putInt(app, "usingCount", -1);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider must be enabled for the simulated fix to be delivered.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        HomeActivity home = open(HomeActivity.class, new Intent());
        // A logged-in home fetches the using count from the server.
        TestApp.waitUntil(() -> PreferencesUtils.getInt(app, "usingCount", -1) >= 0);

        Address address = new Address(Locale.CHINA);
        address.setLocality("上海市");
        address.setAddressLine(0, "上海市黄浦区南京东路1号");
        // The geocoder inside home's location client is reached by reflection and given one
        // address to return.
        shadowOf((android.location.Geocoder) ReflectionHelpers.getField(home.mlocationClient, "mGeocoder"))
                .setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        // The fix goes through the shadow LocationManager to home's location client.
        shadowOf(lm).simulateLocation(fix);
        // The city is stored from the locality with its last character dropped, "上海市" becoming
        // "上海".
        TestApp.waitUntil(() -> "上海".equals(Config.city));
        // Coordinates are compared within 1e-6 degrees.
        assertEquals(31.2304, Config.lat, 1e-6);
        assertEquals(121.4737, Config.lon, 1e-6);
        // The city event reaches the home tab's city label.
        assertEquals("上海", ((TextView) home.findViewById(R.id.tv_city_name)).getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only warns.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // 2100 ms of looper time goes past the two-second window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // After the reset, a new toast proves the late press started the window again.
        assertEquals("too late: asks again", "再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The third press comes inside the window and finishes home.
        assertTrue(home.isFinishing());
    }

    // ---------------------------------------------------------------- 1001

    @Test
    public void expiredTicketSendsTheUserToLogin() {
        // Logged in on this device, but the server knows no such ticket (it restarted).
        PreferencesUtils.putBoolean(app, "isLogin", true);
        // The server does not know this ticket, so it rejects the request that the "me" tab makes.
        PreferencesUtils.putString(app, "ticket", "expired-ticket");
        HomeActivity home = open(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.rl_click_four));
        TestApp.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The rejection sends the user to the login page, shows the expiry toast and clears the
        // login flag.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("您的账号已过期，需要重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferencesUtils.getBoolean(app, "isLogin"));
    }

    // ---------------------------------------------------------------- push

    @Test
    public void pushMessageNotifiesAndOpensHome() {
        // A screen is open when the push message arrives.
        open(WelcomeActivity.class, new Intent());
        // The message is JSON whose extMap carries the notification's title and content.
        PushManager.getInstance().deliverMessage(app,
                "{\"extMap\":{\"title\":\"拼团成功\",\"content\":\"您的拼团已成功，请及时到院使用\"}}".getBytes());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        // Exactly one notification is posted for the message.
        assertEquals(1, all.size());
        Notification n = all.get(0);
        assertEquals("拼团成功", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您的拼团已成功，请及时到院使用", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.icon, n.getSmallIcon().getResId());
        // The pending intent's saved intent shows what a tap would start.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        // The tapped intent marks home to be created afresh.
        assertTrue(params(tap).isMainCreate());

        // Tapping it restarts home as the only screen, which then shows the home tab.
        HomeActivity relaunch = open(HomeActivity.class, tap);
        // The relaunched home finishes at once after starting a new home.
        assertTrue(relaunch.isFinishing());
        Activity home = next(relaunch, HomeActivity.class);
        // The new home's flag is false, so it stays and shows the home tab.
        assertFalse(params(home.getIntent()).isMainCreate());
        assertEquals(HomeFragment.class, shown((HomeActivity) home).getClass());
    }

    /** Logs the seeded user in on the app's login page. */
    private void logIn(Activity login) {
        ((EditText) login.findViewById(R.id.et_login_pwd_account)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        // The helper click runs the looper, so the request starts; the login flag is set only once
        // the server's answer arrives.
        click(login.findViewById(R.id.tv_login_commit));
        TestApp.waitUntil(() -> PreferencesUtils.getBoolean(app, "isLogin"));
    }
}
