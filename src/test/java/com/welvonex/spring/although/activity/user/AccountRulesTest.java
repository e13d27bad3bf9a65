/*
 * Drives the login, registration, password and phone-binding screens under Robolectric, typing
 * into their fields and clicking their views to check which toast each validation step shows, in
 * the order each screen checks its fields. The private helpers carry every step: set and field
 * type text, click performs a click and then idles the main looper, and expect clears the last
 * toast before clicking so a stale message cannot satisfy the assertion. Two tests call
 * TestApp.server() before building a screen and poll with TestApp.waitUntil for the server's
 * replies. They then check the toast, the countdown label, the started activity and the isLogin
 * preference.
 */
package com.welvonex.spring.although.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeno.base.utils.PreferencesUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.TestApp;
import com.welvonex.spring.although.activity.setting.FeedBackActivity;
import com.welvonex.spring.although.widgets.user.LeftTextAndEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The input checks of the account screens, and the refusals of the server they pass on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void loginChecks() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView commit = (TextView) login.findViewById(R.id.tv_login_commit);
        // With empty fields commit is not clickable, yet expect still reaches its handler, because
        // performClick runs the listener without looking at the clickable flag; so the messages
        // below come from the handler's own checks.
        assertFalse(commit.isClickable());
        expect(login, R.id.tv_login_commit, "请输入手机号");
        set(login, R.id.et_login_pwd_account, "13800000000");
        expect(login, R.id.tv_login_commit, "请输入密码");
        set(login, R.id.et_login_pwd, "abc-123");
        assertTrue(commit.isClickable());
        expect(login, R.id.tv_login_commit, "密码只能输入字符和数字");

        // Switching to quick login makes commit unclickable again, since that mode's code field is
        // still empty.
        click(login, R.id.tv_phone_quick_login);
        assertFalse(commit.isClickable());
        expect(login, R.id.tv_phone_get_ver, "请输入手机号");
        set(login, R.id.iv_quick_login_phone, "1380000000");
        expect(login, R.id.tv_phone_get_ver, "请输入正确的手机号");
        assertNull(ShadowDialog.getLatestDialog());
        expect(login, R.id.tv_login_commit, "请输入验证码");

        set(login, R.id.iv_quick_login_phone, "13800000000");
        // With 11 digits the phone passes, so this click opens the captcha dialog instead of a
        // toast.
        click(login, R.id.tv_phone_get_ver);
        Dialog captcha = ShadowDialog.getLatestDialog();
        captcha.findViewById(R.id.btnPositive).performClick();
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        // Confirming with an empty captcha only toasts, and the dialog stays open for another try.
        assertTrue(captcha.isShowing());
    }

    @Test
    public void registerChecks() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView button = (TextView) reg.findViewById(R.id.tv_register);
        // The register button and the get-code view both check the phone first.
        expect(reg, R.id.tv_register, "请输入手机号");
        expect(reg, R.id.et_register_get_ver, "请输入手机号");
        set(reg, R.id.et_register_phone, "1370000000");
        expect(reg, R.id.et_register_get_ver, "请输入正确的手机号");
        expect(reg, R.id.tv_register, "请输入正确的手机号");
        set(reg, R.id.et_register_phone, "13700000001");
        expect(reg, R.id.tv_register, "请输入密码");
        set(reg, R.id.et_register_pwd, "abc12");
        expect(reg, R.id.tv_register, "密码长度为6~20位");
        set(reg, R.id.et_register_pwd, "abc12!");
        expect(reg, R.id.tv_register, "密码只能输入字符和数字");
        set(reg, R.id.et_register_pwd, "abc123");
        expect(reg, R.id.tv_register, "请输入验证码");
        set(reg, R.id.et_register_code, "123456");
        set(reg, R.id.et_invite_code, "12345");
        // A 5-digit invite code is treated as the inviter's phone and fails its format check.
        expect(reg, R.id.tv_register, "请输入邀请人的手机号");
        set(reg, R.id.et_invite_code, "13700000001");
        // An inviter number equal to the user's own phone is refused.
        expect(reg, R.id.tv_register, "邀请人手机号不能是自己的手机号");

        // the button waits for the agreement tick as well as the three fields
        assertFalse(button.isClickable());
        click(reg, R.id.iv_click_check);
        assertTrue(button.isClickable());
        set(reg, R.id.et_register_code, "");
        // Clearing the code turns the button off again, so clickability follows the field
        // contents, not just the tick.
        assertFalse(button.isClickable());
    }

    @Test
    public void resetAndBindChecks() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // This screen reuses the id et_register_get_ver for its get-code view, and it checks the
        // code before the password, unlike registration.
        expect(forget, R.id.et_register_get_ver, "请输入手机号");
        expect(forget, R.id.tv_forget, "请输入手机号");
        set(forget, R.id.et_forget_phone, "13700000002");
        expect(forget, R.id.tv_forget, "请输入验证码");
        set(forget, R.id.et_forget_code, "123456");
        expect(forget, R.id.tv_forget, "请输入密码");
        set(forget, R.id.et_forget_pwd, "12345");
        expect(forget, R.id.tv_forget, "密码长度为6~20位");
        set(forget, R.id.et_forget_pwd, "123 456");
        // The space in "123 456" fails the character check even though the length is 6.
        expect(forget, R.id.tv_forget, "密码只能输入字符和数字");

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        expect(bind, R.id.tv_bind_phone, "请输入手机号");
        set(bind, R.id.et_bind_phone, "137000000");
        expect(bind, R.id.tv_bind_phone, "请输入正确的手机号");
        set(bind, R.id.et_bind_phone, "13700000002");
        expect(bind, R.id.tv_bind_phone, "请输入验证码");
    }

    @Test
    public void passwordFormChecks() {
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        expect(update, R.id.btn_update_password, "请输入旧密码");
        // The field helper is used here because these screens wrap their inputs in
        // LeftTextAndEditView.
        field(update, R.id.ci_old_password, "old123");
        expect(update, R.id.btn_update_password, "请输入新密码");
        field(update, R.id.ci_new_password, "new123");
        // With the old and new passwords filled but the confirm field empty, the screen repeats
        // the new-password prompt.
        expect(update, R.id.btn_update_password, "请输入新密码");
        field(update, R.id.ci_check_password, "new12");
        // The length rule is applied to the confirm field: "new12" has 5 characters.
        expect(update, R.id.btn_update_password, "密码长度为6~20位");
        field(update, R.id.ci_check_password, "new124");
        // "new123" and "new124" pass every single-field check but differ.
        expect(update, R.id.btn_update_password, "密码不一致");

        AddPasswordActivity add = Robolectric.buildActivity(AddPasswordActivity.class).setup().get();
        expect(add, R.id.btn_add_password, "请输入新密码");
        field(add, R.id.ap_new_password, "abc_123");
        expect(add, R.id.btn_add_password, "密码只能输入字符和数字");
        field(add, R.id.ap_new_password, "abc123");
        expect(add, R.id.btn_add_password, "请输入确认密码");
        // 23 characters exceed the maximum of 20, which has its own message rather than the "6~20"
        // one.
        field(add, R.id.ap_check_password, "abc1234567890abc1234567");
        expect(add, R.id.btn_add_password, "密码的字符长度不能超过二十位");
        field(add, R.id.ap_check_password, "abc124");
        expect(add, R.id.btn_add_password, "密码不一致");
    }

    /** A wrong captcha gets the server's message and starts no countdown; a wrong SMS code is refused too. */
    @Test
    public void serverRefusalsAreShown() {
        // The server is reached through TestApp.server() before the screen exists, so the screen's
        // requests can be answered.
        TestApp.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_phone_quick_login);
        set(login, R.id.iv_quick_login_phone, "13700000003");
        click(login, R.id.tv_phone_get_ver);
        Dialog captcha = ShadowDialog.getLatestDialog();
        // Wait until the server has handed out a captcha, so the dialog's fetch has finished
        // before a code is submitted.
        TestApp.waitUntil(() -> TestApp.server().lastCaptcha() != null);
        ((EditText) captcha.findViewById(R.id.etCaptchaCode)).setText("!!!!");
        captcha.findViewById(R.id.btnPositive).performClick();
        TestApp.waitUntil(() -> "图形验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // The label keeps its initial text, which shows no countdown began after the refused
        // captcha.
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.tv_phone_get_ver)).getText().toString());

        set(login, R.id.rl_quick_login_code, "000000");
        click(login, R.id.tv_login_commit);
        TestApp.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused SMS code, isLogin is still false.
        assertFalse(PreferencesUtils.getBoolean(login, "isLogin"));
    }

    /** A request with a ticket the server no longer knows logs out and opens the login page. */
    @Test
    public void expiredTicketOpensLogin() {
        TestApp.server();
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The login flag and an unknown ticket are stored before the click, so the feedback
        // request carries that ticket.
        PreferencesUtils.putBoolean(fb, "isLogin", true);
        PreferencesUtils.putString(fb, "ticket", "gone");
        set(fb, R.id.et_feed_back, "你好");
        click(fb, R.id.tv_feed_back_commit);
        // peek leaves the intent queued; getNextStartedActivity below then removes it.
        TestApp.waitUntil(() -> shadowOf(fb).peekNextStartedActivity() != null);
        Intent next = shadowOf(fb).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("您的账号已过期，需要重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferencesUtils.getBoolean(fb, "isLogin"));
    }

    /**
     * Resetting first makes the assertion fail if the click shows no toast, instead of passing on
     * an earlier one.
     */
    private static void expect(Activity a, int id, String message) {
        ShadowToast.reset();
        click(a, id);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void field(Activity a, int id, String text) {
        ((LeftTextAndEditView) a.findViewById(id)).getTvInputContent().setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs work the click posted to the main looper, such as toasts, dialogs or page
        // switches, before any assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
