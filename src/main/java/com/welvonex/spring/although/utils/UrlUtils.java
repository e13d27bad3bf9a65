/*
 * Builds page URLs whose query string carries the stored ticket, g and uid preferences, plus
 * optional order and share identifiers. The shorter overloads delegate to the five-argument form,
 * filling the missing arguments with empty strings.
 */
package com.welvonex.spring.although.utils;

import android.content.Context;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.PreferencesUtils;

public class UrlUtils {

    public static String getUrl(String url, Context context) {
        return getUrl(url, context, "");
    }

    /**
     * This id is passed on as orderId, not actionId, so the id query parameter stays empty when
     * this overload is used.
     */
    public static String getUrl(String url, Context context, String id) {
        return getUrl(url, context, id, "", "");
    }

    public static String getUrl(String url, Context context, String orderId, String actionId, String shareId) {
        StringBuffer sb = new StringBuffer();
        // Missing preferences fall back to "welvonex" for ticket and g, and to 0 for uid.
        String t = PreferencesUtils.getString(context, "ticket", "welvonex");
        String g = PreferencesUtils.getString(context, "g", "welvonex");
        String uid = String.valueOf(PreferencesUtils.getLong(context, "uid", 0L));

        // Values are appended as they are. With url page, an empty actionId, orderId 42 and no
        // shareId, the result is page?id=&t=...&uid=...&g=...&orderId=42; orderId and shareId are
        // appended only when they are non-empty.
        sb.append(url)
                .append("?id=").append(actionId)
                .append("&t=").append(t).append("&uid=").append(uid)
                .append("&g=").append(g);
        if (EmptyUtils.isNotEmpty(orderId)) {
            sb.append("&orderId=").append(orderId);
        }

        if (EmptyUtils.isNotEmpty(shareId)) {
            sb.append("&shareId=").append(shareId);
        }
        return sb.toString();
    }
}
