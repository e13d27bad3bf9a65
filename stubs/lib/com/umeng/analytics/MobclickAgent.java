// Stand-in for Umeng analytics (com.umeng.analytics): a service SDK; nothing is counted or sent; only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
