/*
 * Starts activity cls with the stored activity as the Intent's context. It can put one
 * Serializable argument in the Intent extras through BundleUtils.setObj. Every start method builds
 * its Intent through getIntent; the overloads differ only in whether a request code is passed and
 * whether the activity or a fragment starts it.
 */
package com.galmeno.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 * 页面跳转：参数经 BundleUtils 放入 Intent，目标页用 BundleUtils.getObj 取出
 */
public class ActivitySkip {
    private Class<?> cls;
    private Activity activity;

    public ActivitySkip(Class<?> cls, Activity activity) {
        this.cls = cls;
        this.activity = activity;
    }

    private Intent getIntent(Serializable params) {
        Intent intent = new Intent(activity, cls);
        // With null params the Intent gets no extras, so BundleUtils.getObj in the target returns
        // null.
        if (params != null) {
            Bundle bundle = new Bundle();
            BundleUtils.setObj(bundle, params);
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void startActivity() {
        startActivity(null);
    }

    public void startActivity(Serializable params) {
        activity.startActivity(getIntent(params));
    }

    public void startActivityForResult(int requestCode) {
        startActivityForResult(null, requestCode);
    }

    public void startActivityForResult(Serializable params, int requestCode) {
        activity.startActivityForResult(getIntent(params), requestCode);
    }

    /**
     * The result goes to the fragment's onActivityResult.
     */
    public void startActivityForResult(Fragment fragment, Serializable params, int requestCode) {
        // The Intent still uses the stored activity as context and cls as target; only the caller
        // that gets the result changes.
        fragment.startActivityForResult(getIntent(params), requestCode);
    }
}
