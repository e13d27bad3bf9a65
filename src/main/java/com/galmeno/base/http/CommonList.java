/*
 * List response wrapper whose RECORDS array is parsed into a List of the given class.
 */
package com.galmeno.base.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 列表外壳：{"code":"0","msg":"...","RECORDS":[...]}
 */
public class CommonList<T> {
    private static final Gson GSON = new Gson();

    private String code;
    private String msg;
    private List<T> RECORDS;

    public static <T> CommonList<T> fromJson(String json, Class<T> cls) {
        // The parameterized type CommonList<cls> lets Gson build each record as cls; a response
        // without RECORDS leaves getRECORDS null.
        return GSON.fromJson(json, TypeToken.getParameterized(CommonList.class, cls).getType());
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getRECORDS() {
        return RECORDS;
    }
}
