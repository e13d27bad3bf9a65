/*
 * Wraps a JSON string together with either a Class or a Gson TypeToken, and parses it through
 * Common or CommonList. Each parse method prints and swallows any exception, so a failed parse
 * returns null instead of throwing.
 */
package com.galmeno.base.http;

import com.google.gson.reflect.TypeToken;

/**
 * Json解析类<p>
 */
public class FromJsonUtils {
    /**
     * Only the TypeToken constructor sets this field, and only the Class constructor sets cls, so
     * the parse method called must match the constructor used.
     */
    private TypeToken typeToken;
    private String json;
    private Class cls;

    public FromJsonUtils(Class cls, String json) {
        this.cls = cls;
        this.json = json;
    }

    public FromJsonUtils(TypeToken typeToken, String json) {
        this.typeToken = typeToken;
        this.json = json;
    }

    /**
     * Relies on cls, which only the Class constructor sets.
     */
    public Common fromJson() {
        Common common = null;
        try {
            common = Common.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return common;
    }

    /**
     * Relies on typeToken, which only the TypeToken constructor sets. The result type T is taken
     * from the caller's assignment.
     */
    public <T> T fromJsonWithTypeToken(){
        T object = null;
        try {
            object = Common.fromJsonWithTypeToken(json,typeToken);
        }catch (Exception e){
            e.printStackTrace();
        }
        return object;
    }

    public CommonList fromJsonList() {
        CommonList commonList = null;
        try {
            commonList = CommonList.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return commonList;
    }

}
