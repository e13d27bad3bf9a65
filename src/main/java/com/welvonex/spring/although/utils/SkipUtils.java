/*
 * Keeps the login state and a few flags in shared preferences and decides where to send the user.
 * Login checks read the isLogin flag. When a guarded action finds no login, loginPage first clears
 * the stored login data and then opens LoginActivity.
 */
package com.welvonex.spring.although.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galmeno.base.utils.DeviceUtils;
import com.galmeno.base.utils.PreferencesUtils;
import com.welvonex.spring.although.activity.user.LoginActivity;

/**
 * 登录状态与页面跳转判断。登录状态保存在偏好设置 isLogin、ticket、uid、phone、userName 中。
 */
public class SkipUtils {

    /**
     * 首次打开(或升级后首次打开)：GuideActivity 进入首页时写入的 first_code 与当前版本号不同。
     */
    public static boolean isFirstOpen(Context context) {
        // A stored default of 0 makes a fresh install count as a first open, as does any version
        // code change; for example, a stored 12 with a current 13 returns true.
        return PreferencesUtils.getInt(context, "first_code", 0) != DeviceUtils.getVersionCode(context);
    }

    /**
     * 是否已登录
     */
    public static boolean isAlreadyLogin(Context context) {
        return PreferencesUtils.getBoolean(context, "isLogin");
    }

    /**
     * 已登录返回 true；未登录则打开登录页并返回 false。
     */
    public static boolean isAllowLoadingData(Context context) {
        if (isAlreadyLogin(context)) {
            return true;
        }
        // The caller gets false after the login page has already been started, so it only needs to
        // stop its own work.
        loginPage(context);
        return false;
    }

    /**
     * 已登录且有在用订单(usingCount 由 HomeActivity.orderCountUsing 写入)
     */
    public static boolean isHaveUsingCountOrder(Context context) {
        // Login is required too, so a usingCount left after logout cannot report open orders;
        // clear also resets usingCount to 0.
        return isAlreadyLogin(context) && PreferencesUtils.getInt(context, "usingCount", 0) > 0;
    }

    /**
     * 退出登录、跳转到登录页面
     */
    public static void loginPage(Context context) {
        // State is cleared before the page opens, so any login check made while the login page is
        // up sees the user as logged out.
        clear(context);
        Intent intent = new Intent(context, LoginActivity.class);
        // A context that is not an Activity has no task to start into, so NEW_TASK is added;
        // without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 用户协议地址，启动时由 GetUrlPresenter 保存
     */
    public static String getYmxAgreement(Context context) {
        // Returns an empty string when the address was never saved.
        return PreferencesUtils.getString(context, "userServiceAgreement", "");
    }

    /**
     * 退出登录：清除登录信息
     */
    public static void clear(Context context) {
        // Each login key is set to false, an empty string or zero rather than removed, so later
        // reads get these values instead of the getters' defaults.
        PreferencesUtils.putBoolean(context, "isLogin", false);
        PreferencesUtils.putString(context, "ticket", "");
        PreferencesUtils.putLong(context, "uid", 0L);
        PreferencesUtils.putString(context, "phone", "");
        PreferencesUtils.putString(context, "userName", "");
        PreferencesUtils.putInt(context, "usingCount", 0);
    }
}
