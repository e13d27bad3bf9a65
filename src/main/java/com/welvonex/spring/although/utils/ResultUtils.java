/*
 * Extracts the IntentParams that a finished page passed back. It returns null when the Intent or
 * its extras are absent, so callers make one null check.
 */
package com.welvonex.spring.although.utils;

import android.content.Intent;

import com.galmeno.base.utils.BundleUtils;
import com.welvonex.spring.although.model.http.params.IntentParams;

/**
 * 页面返回结果
 */
public class ResultUtils {

    /**
     * 取出返回 Intent 里的 IntentParams；没有返回数据时为 null
     */
    public static IntentParams getParams(Intent data) {
        if (data == null || data.getExtras() == null) {
            return null;
        }
        return BundleUtils.getObj(data.getExtras(), IntentParams.class);
    }
}
