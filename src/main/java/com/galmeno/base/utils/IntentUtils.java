/*
 * Starts the system dialer to place a call, or the messaging app to write an SMS, for a given
 * number.
 */
package com.galmeno.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 系统 Intent：拨号、短信
 */
public class IntentUtils {

    public static void callPhone(Activity activity, String phone) {
        // ACTION_CALL places the call at once, without showing the dialer first, and needs the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    public static void sendSMS(Activity activity, String phone, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        // sms_body fills in the message text beforehand.
        intent.putExtra("sms_body", content);
        activity.startActivity(intent);
    }
}
