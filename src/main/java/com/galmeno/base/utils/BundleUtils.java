package com.galmeno.base.utils;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Bundle 中存取一个参数对象
 */
public class BundleUtils {
    private static final String KEY = "bundle_obj";

    public static void setObj(Bundle bundle, Serializable obj) {
        bundle.putSerializable(KEY, obj);
    }

    /**
     * Returns null when the bundle holds no object or one of another class.
     */
    public static <T> T getObj(Bundle bundle, Class<T> cls) {
        Object obj = bundle == null ? null : bundle.getSerializable(KEY);
        return cls.isInstance(obj) ? cls.cast(obj) : null;
    }
}
