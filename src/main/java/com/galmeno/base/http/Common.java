/*
 * Response wrapper with code, msg and a typed values field, all parsed with one shared Gson
 * instance.
 */
package com.galmeno.base.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 返回数据外壳：{"code":"0","msg":"...","values":{...}}
 */
public class Common<T> {
    private static final Gson GSON = new Gson();

    private String code;
    private String msg;
    private T values;

    /**
     * values is parsed as cls.
     */
    public static Common fromJson(String json, Class cls) {
        // Builds the runtime type Common<cls>, so Gson fills values as cls instead of a generic
        // map; the returned Common is raw.
        return GSON.fromJson(json, TypeToken.getParameterized(Common.class, cls).getType());
    }

    public static <T> T fromJsonWithTypeToken(String json, TypeToken typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }

    public String getCode() {
        return code;
    }

    public T getValues() {
        return values;
    }
}
