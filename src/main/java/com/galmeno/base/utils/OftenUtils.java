/*
 * Rate-limits repeated actions: a shared static timestamp records the latest call, and
 * isAllowFrequent returns true only when more than 500 ms have passed since it.
 */
package com.galmeno.base.utils;

/**
 * 处理重复请求问题
 */
public class OftenUtils {
    private static long lastClickTime;
    private static int TIME = 500;// 500毫秒

    public synchronized static boolean isAllowFrequent() {
        long time = System.currentTimeMillis();// 获得当前时间戳
        if (time - lastClickTime > TIME) {// 所以说这里的time和lastClickTime同为时间戳！时间戳！用来计算时间间隔。
            lastClickTime = time;
            return true;// 如果点击时间间隔大于我设定的值就是true
        }
        // The timestamp also moves on a refusal, so calls arriving every 400 ms keep being
        // refused.
        lastClickTime = time;
        return false;//如果点击时间间隔小于我设置的值就返回false
    }
}
