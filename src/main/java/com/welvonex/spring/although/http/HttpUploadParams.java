/*
 * Builds the parameter map for a request: callers add entries with put and read the same map back
 * with getParams. A private routine fills shared fields from saved preferences and device info,
 * falling back to defaults, and adds a fresh MD5 cid. It then logs the map without the ticket and
 * stores an MD5 signature of the sorted values under sign.
 */
package com.welvonex.spring.although.http;

import android.content.Context;

import com.google.gson.Gson;
import com.galmeno.base.utils.DeviceUtils;
import com.galmeno.base.utils.DigestUtils;
import com.galmeno.base.utils.LogUtil;
import com.galmeno.base.utils.PreferencesUtils;
import com.galmeno.base.utils.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static com.welvonex.spring.although.http.HttpParamsDefinition.*;

/**
 * 业务公共参数
 */
public class HttpUploadParams {
    /**
     * A raw HashMap, so put accepts any value and a repeated key replaces the earlier value;
     * getParams hands out this same instance, not a copy.
     */
    private Map map = new HashMap();
    private Context context;

    public HttpUploadParams(Context context) {
        if (context != null) {
            this.context = context;
        }
    }

    public void put(String key, Object text) {
        map.put(key, text);
    }


    public Map<String, Object> getParams() {
        return map;
    }

    //     初始化公共参数
    private void initBaseParams() {
        String mDevice = PreferencesUtils.getString(context, DEVICE, DEFAULT);
        map.put(DEVICE, mDevice);
        String mPhone = PreferencesUtils.getString(context, PHONE, DEFAULT);
        map.put(MOBILE, mPhone);
        int terminal = PreferencesUtils.getInt(context, "terminal", 5);
        map.put(TERMINAL, String.valueOf(terminal));
        String mTicket = PreferencesUtils.getString(context, TICKET, DEFAULT);
        map.put(T, mTicket);

        String imei = PreferencesUtils.getString(context, IMEI, IMEI);
        map.put(IMEI, imei);
        String mVersion = DeviceUtils.getVersion(context);
        map.put(VERSION, mVersion);

        String mOsVersion = PreferencesUtils.getString(context, OS_VERSION, DEFAULT);
        map.put(OS_VERSION, mOsVersion);
        // 用户号码
        int uid = PreferencesUtils.getInt(context, UID, 0);
        map.put(UID, String.valueOf(uid));
        // 渠道号
        String channel = PreferencesUtils.getString(context, CHANNEL, CHANNEL);
        map.put(CHANNEL, channel);
        // 版本号
        String terminalVersion = DeviceUtils.getVersion(context);
        map.put(TERMINAL_VERSION, terminalVersion);
        // 唯一标志
        String mImsi = PreferencesUtils.getString(context, IMSI, IMSI);
        map.put(IMSI, mImsi);
        // g参数
        String mG = PreferencesUtils.getString(context, G, DEFAULT);
        map.put(G, mG);
        // cid
        String cidSource = System.currentTimeMillis() + RandomUtil.getRandString(10);
        String cid = DigestUtils.md5(cidSource);
        map.put(CID, cid);

        // 签名
        Gson gson = new Gson();
        // 日志中不输出登录票据
        Map logMap = new HashMap(map);
        logMap.remove(T);
        String json = gson.toJson(logMap);
        LogUtil.logE(json);
        // Signed after cid is added but before SIGN is put, so the digest covers each non-null
        // field present at that point, with sign not included.
        String signValue = buildSignValue();
        String digest = DigestUtils.md5(signValue);
        map.put(SIGN, digest);
    }

    /**
     * Joins values of non-null entries in ascending key order with no separator; key names are
     * left out. For example, {uid=0, device=welvonex, t=abc} gives "zelyyabc0".
     */
    private String buildSignValue() {
        ArrayList<String> singKeys = new ArrayList<>();
        singKeys.addAll(map.keySet());
        Collections.sort(singKeys);
        StringBuilder builder = new StringBuilder();
        int countSing = singKeys.size();
        StringBuffer buffer = new StringBuffer();
        for (int k = 0; k < countSing; k++) {
            // Null values are skipped, so a key put with null changes neither the signed string
            // nor its order; e.g. {cid=ab, g=x, uid=7} joins to "abx7".
            if (map.get(singKeys.get(k)) != null) {
                buffer.append(singKeys.get(k) + ",");
                String buildValue = String.valueOf(map.get(singKeys.get(k)));
                builder.append(buildValue);
            }
        }
        return builder.toString();
    }
}
