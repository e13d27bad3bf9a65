/*
 * Wraps runtime permission requests for an Activity. Each method builds a request object with a
 * callback and starts it. On success the callback launches the SMS or dial intent through
 * IntentUtils; on failure it shows a toast.
 */
package com.galmeno.base.utils;

import android.app.Activity;

import com.galmeno.base.permission.CallPhoneRequest;
import com.galmeno.base.permission.SendSmsRequest;

/**
 * 二次封装申请权限
 *
 */
public class PermissionHelper {
    private Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }
    /**
     * The phone and template are final so the anonymous callback can capture them for the SMS
     * intent.
     */
    public void sendSms(final String phone, final String template){
        SendSmsRequest sendSmsRequest = new SendSmsRequest(activity, new SendSmsRequest.PermissionCallback() {
            @Override
            public void onSuccessful() {
                IntentUtils.sendSMS(activity,phone, template);
            }
            @Override
            public void onFailure() {
                ToastUtils.show(activity, "获取短信权限失败");
            }
        });
        // The SMS intent is launched from the success callback, so this method itself never sends
        // anything.
        sendSmsRequest.request();

    }
    /**
     * 拨打电话权限
     */
    public void callPhone(final String phone) {
        // The dial intent is started only from onSuccessful, after the request reports the
        // permission granted.
        final CallPhoneRequest contactsRequest = new CallPhoneRequest(activity, new CallPhoneRequest.PermissionCallback() {
            @Override
            public void onSuccessful() {
                IntentUtils.callPhone(activity, phone);
            }

            @Override
            public void onFailure() {
                ToastUtils.show(activity, "获取短信权限失败");
            }
        });
        contactsRequest.request();
    }
}
