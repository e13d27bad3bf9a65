package com.welvonex.spring.although.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galmeno.base.utils.DeviceUtils;
import com.galmeno.base.utils.PreferencesUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.TestApp;
import com.welvonex.spring.although.activity.HomeActivity;
import com.welvonex.spring.although.activity.WelcomeActivity;
import com.welvonex.spring.although.activity.adviser.AdviserBaseActivity;
import com.welvonex.spring.although.activity.common.CommonWebActivity;
import com.welvonex.spring.although.activity.home.MoreTagsActivity;
import com.welvonex.spring.although.activity.setting.FeedBackActivity;
import com.welvonex.spring.although.activity.setting.HelpActivity;
import com.welvonex.spring.although.activity.setting.SettingActivity;
import com.welvonex.spring.although.fragment.HomeFragmentController;
import com.welvonex.spring.although.model.inner.MeBaseModel;
import com.welvonex.spring.although.utils.SkipUtils;
import com.welvonex.spring.although.widgets.user.LeftTextAndEditView;
import com.welvonex.yimeixin.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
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

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs through the app's own screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final StubServer server = TestApp.server();

    /** The home tabs' controller is one per process and keeps the fragment manager of the home screen that made it. */
    @Before
    @After
    public void resetHomeTabs() {
        TestApp.settle();
        HomeFragmentController.getInstance(null, 0).onDestroy();
    }

    /**
     * EventBus hands events posted off the main thread (the cache tasks') to one main-looper message; a test that ends
     * with that message still queued leaves the bus waiting for it in every later test. A fresh bus starts clean.
     */
    @Before
    public void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The "我的" tab opens the login page when logged out; a wrong password is refused, the right one logs in. */
    @Test
    public void passwordLogin() throws Exception {
        LoginActivity login = loginPage();
        type(login, R.id.et_login_pwd_account, "13800000000");
        type(login, R.id.et_login_pwd, "654321");
        click(login, R.id.tv_login_commit);
        TestApp.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PreferencesUtils.getBoolean(login, "isLogin"));

        passwordLogin(login, "13800000000", "123456");
        assertEquals(10001L, PreferencesUtils.getLong(login, "uid"));
    }

    /** Quick login through the captcha dialog and the SMS code creates the user, who goes on to the first profile. */
    @Test
    public void smsLoginCreatesUser() throws Exception {
        LoginActivity login = smsLogin("13711110001");
        assertEquals("13711110001", PreferencesUtils.getString(login, "phone", ""));
        assertEquals(AdviserBaseActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** WeChat is not installed, so the request goes nowhere; an answer that did come back is refused by the server. */
    @Test
    public void weChatLoginEndsOnLoginPage() throws Exception {
        LoginActivity login = loginPage();
        click(login, R.id.iv_wx_login);
        assertNull(shadowOf(login).getNextStartedActivity());

        // the answer WeChat would bring back to its entry screen
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code";
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(resp);
        TestApp.waitUntil(() -> "微信登录暂不可用，请使用手机号登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PreferencesUtils.getBoolean(login, "isLogin"));
        assertFalse(login.isFinishing());
    }

    /** A signed-in user binds a phone with a code; the new phone is stored and the first profile follows. */
    @Test
    public void bindPhone() throws Exception {
        smsLogin("13711110005");
        drain();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(bind, R.id.et_bind_phone, "13711110055");
        click(bind, R.id.et_bind_get_ver);
        answerCaptcha();
        TestApp.waitUntil(() -> server.smsCode("13711110055") != null);
        type(bind, R.id.et_bind_code, server.smsCode("13711110055"));
        click(bind, R.id.tv_bind_phone);
        TestApp.waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(AdviserBaseActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13711110055", PreferencesUtils.getString(bind, "phone", ""));
    }

    /** Register with code, password and an inviter; then log in with the new password. */
    @Test
    public void registerThenLogIn() throws Exception {
        LoginActivity login = loginPage();
        click(login, R.id.tv_register);
        RegisterActivity reg = (RegisterActivity) next(login);
        type(reg, R.id.et_register_phone, "13711110004");
        click(reg, R.id.et_register_get_ver);
        answerCaptcha();
        TestApp.waitUntil(() -> server.smsCode("13711110004") != null);
        type(reg, R.id.et_register_code, server.smsCode("13711110004"));
        type(reg, R.id.et_register_pwd, "abc123");
        type(reg, R.id.et_invite_code, "13800000000");
        click(reg, R.id.iv_click_check);
        assertTrue(reg.findViewById(R.id.tv_register).isClickable());
        click(reg, R.id.tv_register);
        TestApp.waitUntil(() -> shadowOf(reg).peekNextStartedActivity() != null);
        assertEquals(AdviserBaseActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferencesUtils.getBoolean(reg, "isLogin"));

        passwordLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13711110004", "abc123");
    }

    /** A user without a password resets it by SMS code from the login page, then logs in with it. */
    @Test
    public void forgotPassword() throws Exception {
        smsLogin("13711110006");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) next(login);
        type(forget, R.id.et_forget_phone, "13711110006");
        click(forget, R.id.et_register_get_ver);
        answerCaptcha();
        TestApp.settle();
        type(forget, R.id.et_forget_code, server.smsCode("13711110006"));
        type(forget, R.id.et_forget_pwd, "reset66");
        click(forget, R.id.tv_forget);
        TestApp.waitUntil(forget::isFinishing);

        passwordLogin(login, "13711110006", "reset66");
    }

    /** The agreement address fetched at start opens in the web screen from the login page. */
    @Test
    public void userAgreement() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "first_code",
                DeviceUtils.getVersionCode(RuntimeEnvironment.getApplication()));
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TestApp.waitUntil(() -> !SkipUtils.getYmxAgreement(RuntimeEnvironment.getApplication()).isEmpty());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_user_agreement);
        Activity web = next(login);
        assertEquals(CommonWebActivity.class, web.getClass());
        WebView view = findView(web.getWindow().getDecorView(), WebView.class);
        assertEquals(SkipUtils.getYmxAgreement(web), shadowOf(view).getLastLoadedUrl());
    }

    /** A new user's first profile: nickname is required; sex and birthday are picked; fill-info then the questionnaire. */
    @Test
    public void firstProfile() throws Exception {
        LoginActivity login = smsLogin("13711110008");
        AdviserBaseActivity base = (AdviserBaseActivity) next(login);
        click(base, R.id.tv_adviser_confirm);
        assertEquals("请输入用户昵称", ShadowToast.getTextOfLatestToast());
        type(base, R.id.et_nick_name, "新人");
        click(base, R.id.ll_choose_female);
        click(base, R.id.tv_adviser_confirm);
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        click(base, R.id.tv_birthday);
        pickDate(1996, 4, 20);
        assertEquals("1996-05-20", ((TextView) base.findViewById(R.id.tv_birthday)).getText().toString());
        click(base, R.id.tv_adviser_confirm);
        TestApp.waitUntil(() -> shadowOf(base).peekNextStartedActivity() != null);
        assertEquals("QuestionOneStepActivity", shadowOf(base).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));

        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        TestApp.waitUntil(() -> TestApp.texts(info).contains("新人"));
        assertTrue(TestApp.texts(info).contains("女"));
    }

    /** Edit the profile from the me page: avatar upload, nickname, sex, birthday, a done project; saved and read back. */
    @Test
    public void editProfile() throws Exception {
        smsLogin("13711110009");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = me();
        click(home, R.id.iv_icon_my_setting);
        PersonInfoActivity info = (PersonInfoActivity) next(home);
        TestApp.waitUntil(() -> TestApp.texts(info).contains("13711110009"));
        AdapterView rows = (AdapterView) info.findViewById(R.id.lv_person_info);

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地上传");
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(info.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestApp.waitUntil(() -> avatarUrl(rows) != null);

        ((EditText) rows.getChildAt(2).findViewById(R.id.et_person_value)).setText("改名");
        rows.performItemClick(rows.getChildAt(3), 3, 3);
        Dialog sex = ShadowDialog.getLatestDialog();
        findView(sex.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        clickText(sex.getWindow().getDecorView(), "确定");
        rows.performItemClick(rows.getChildAt(4), 4, 4);
        pickDate(1990, 0, 2);

        click(info, R.id.view_already_project);
        MoreTagsActivity tags = (MoreTagsActivity) next(info);
        AdapterView content = (AdapterView) tags.findViewById(R.id.lv_content);
        TestApp.waitUntil(() -> content.getCount() > 0);
        clickRow(tags, R.id.lv_left_tab, 1);
        content.getChildAt(0).findViewById(R.id.ll_other_title).performClick();
        tags.findViewById(R.id.ll_right).performClick();
        shadowOf(info).receiveResult(started, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());

        info.findViewById(R.id.ll_right).performClick();
        TestApp.waitUntil(() -> "个人资料修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(info.isFinishing());

        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        TestApp.waitUntil(() -> TestApp.texts(again).contains("1990-01-02"));
        String shown = TestApp.texts(again);
        assertTrue(shown, shown.contains("女") && shown.contains("改名"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.fl_already_tags).getVisibility());
        assertTrue(avatarUrl((AdapterView) again.findViewById(R.id.lv_person_info)).contains("/img/u"));
    }

    /** From settings a code-only user sets a password, then changes it (old one checked), then logs in with it. */
    @Test
    public void setThenChangePassword() throws Exception {
        smsLogin("13711110010");
        SettingActivity setting = settings();
        assertTrue(TestApp.texts(setting).contains("设置密码"));
        clickRow(setting, R.id.lv_setting, 0);
        AddPasswordActivity add = (AddPasswordActivity) next(setting);
        field(add, R.id.ap_new_password, "first1");
        field(add, R.id.ap_check_password, "first1");
        click(add, R.id.btn_add_password);
        TestApp.waitUntil(add::isFinishing);
        assertEquals("添加密码成功", ShadowToast.getTextOfLatestToast());
        shadowOf(setting).receiveResult(started, shadowOf(add).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestApp.texts(setting).contains("修改密码"));

        clickRow(setting, R.id.lv_setting, 0);
        UpdatePasswordActivity update = (UpdatePasswordActivity) next(setting);
        field(update, R.id.ci_old_password, "wrong1");
        field(update, R.id.ci_new_password, "second2");
        field(update, R.id.ci_check_password, "second2");
        click(update, R.id.btn_update_password);
        TestApp.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        field(update, R.id.ci_old_password, "first1");
        click(update, R.id.btn_update_password);
        TestApp.waitUntil(update::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        SkipUtils.clear(update);
        passwordLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13711110010", "second2");
    }

    /** Settings show the cache size and clear it; logging out ends the ticket and opens the login page. */
    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        smsLogin("13711110012");
        File cached = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "picture");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = settings();
        TestApp.waitUntil(() -> TestApp.texts(setting).matches("(?s).*清除缓存\\s+[0-9.]+\\s*[KMG]?B.*"));
        clickRow(setting, R.id.lv_setting, 1);
        TestApp.waitUntil(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());

        click(setting, R.id.tv_logout);
        TestApp.waitUntil(() -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferencesUtils.getBoolean(setting, "isLogin"));
        assertEquals("", PreferencesUtils.getString(setting, "ticket", ""));
        assertTrue(home.get().isFinishing());
    }

    /** Feedback from the me page: empty is refused, text is sent and the screen closes. */
    @Test
    public void feedback() throws Exception {
        smsLogin("13711110013");
        HomeActivity home = me();
        clickRow(home, R.id.lv_me_list, 4);
        FeedBackActivity fb = (FeedBackActivity) next(home);
        click(fb, R.id.tv_feed_back_commit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(fb, R.id.et_feed_back, "希望增加夜间模式");
        click(fb, R.id.tv_feed_back_commit);
        TestApp.waitUntil(fb::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    /** The help center from the me page shows the phone row and opens the agreement. */
    @Test
    public void helpCenter() throws Exception {
        smsLogin("13711110016");
        HomeActivity home = me();
        clickRow(home, R.id.lv_me_list, 5);
        HelpActivity help = (HelpActivity) next(home);
        String shown = TestApp.texts(help);
        assertTrue(shown, shown.contains("帮助中心") && shown.contains("010-55501234") && shown.contains("用户协议"));
        clickRow(help, R.id.lv_setting, 1);
        assertEquals(CommonWebActivity.class, next(help).getClass());
    }

    // ---- helpers

    /** The home screen; it stays below the screens it opens, as in the app. */
    private ActivityController<HomeActivity> home;

    /** "我的" on the home screen when logged out opens the login page. */
    LoginActivity loginPage() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        click(home.get(), R.id.rl_click_four);
        LoginActivity login = (LoginActivity) next(home.get());
        drain(); // the home screen's location permission request
        return login;
    }

    /** Back on the home screen after logging in: it shows the "我的" tab again. */
    HomeActivity me() {
        drain();
        home.pause().stop().restart().start().resume();
        TestApp.settle();
        return home.get();
    }

    /** Settings from the me page's "设置" row. */
    SettingActivity settings() throws Exception {
        HomeActivity me = me();
        clickRow(me, R.id.lv_me_list, 3);
        return (SettingActivity) next(me);
    }

    /** Quick login of this phone (new users are created); returns the login screen after success. */
    LoginActivity smsLogin(String phone) throws Exception {
        LoginActivity login = loginPage();
        click(login, R.id.tv_phone_quick_login);
        type(login, R.id.iv_quick_login_phone, phone);
        click(login, R.id.tv_phone_get_ver);
        answerCaptcha();
        TestApp.waitUntil(() -> server.smsCode(phone) != null);
        type(login, R.id.rl_quick_login_code, server.smsCode(phone));
        click(login, R.id.tv_login_commit);
        TestApp.waitUntil(() -> PreferencesUtils.getBoolean(login, "isLogin"));
        return login;
    }

    static void passwordLogin(LoginActivity login, String phone, String password) {
        type(login, R.id.et_login_pwd_account, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.tv_login_commit);
        TestApp.waitUntil(login::isFinishing);
        assertTrue(PreferencesUtils.getBoolean(login, "isLogin"));
        assertEquals(phone, PreferencesUtils.getString(login, "phone", ""));
    }

    /** Types the text of the last captcha the server handed out into the open captcha dialog and confirms. */
    void answerCaptcha() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.ivCaptchaDialog);
        TestApp.waitUntil(() -> server.lastCaptcha() != null && image.getDrawable() != null);
        ((EditText) dialog.findViewById(R.id.etCaptchaCode)).setText(server.lastCaptcha());
        dialog.findViewById(R.id.btnPositive).performClick();
    }

    /** Sets the date on the open date picker (month from 0) and confirms. */
    static void pickDate(int year, int month, int day) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findView(root, DatePicker.class).updateDate(year, month, day);
        clickText(root, "确定");
    }

    private static String avatarUrl(AdapterView rows) {
        return ((MeBaseModel) rows.getAdapter().getItem(0)).getUrl();
    }

    static void clickRow(Activity a, int listId, int position) {
        AdapterView list = a.findViewById(listId);
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The intent of the screen next() opened last. */
    static Intent started;

    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started earlier that the test does not open
        }
    }

    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        started = intent;
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void field(Activity a, int id, String text) {
        ((LeftTextAndEditView) a.findViewById(id)).getTvInputContent().setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
