/*
 * Lazily created singleton that installs the shared OkHttpUtils client and offers POST helpers:
 * form posts, JSON string posts, multipart file uploads and an image fetch into an ImageView. Each
 * JSON-style helper builds a fresh HttpCallbackIm with the caller's type, target class and
 * context. It attaches the listener when one is given and runs the request asynchronously through
 * OkHttpUtils. Overloads that take no type pass 1, so results parse as Common unless 2 is given
 * for CommonList.
 */
package com.galmeno.base.http;

import android.content.Context;
import android.widget.ImageView;

import com.galmeno.base.callback.HttpCallback;
import com.galmeno.base.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class NetWorkUtils {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile NetWorkUtils mNetWorkUtils;

    /**
     * Creating the singleton replaces the OkHttpUtils client, so the first getInstance call sets
     * the timeouts for later requests made through OkHttpUtils.
     */
    private NetWorkUtils() {
        initClient();
    }

    public static NetWorkUtils getInstance() {
        // The outer check avoids locking on every call. The inner one, inside the lock, stops two
        // threads that both saw null from creating two instances.
        if (mNetWorkUtils == null) {
            synchronized (NetWorkUtils.class) {
                if (mNetWorkUtils == null) {
                    mNetWorkUtils = new NetWorkUtils();
                }
            }
        }
        return mNetWorkUtils;
    }

    /**
     * Static and public, so it can be called without the singleton, and each call installs a new
     * client. 600000 ms is 10 minutes, used for both connect and read.
     */
    public static void initClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(600000, TimeUnit.MILLISECONDS)
                .readTimeout(600000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    public void sendImg (String url, Map<String, String> map ,ImageView img){
        // Sends no extra headers by passing an empty map.
        sendImg(url,map,img,new HashMap<>());
    }

    /**
     * Post请求获取图片并显示到ImageView
     * @param url
     * @param map
     * @param img
     */
    public void sendImg(String url, Map<String, String> map, ImageView img, Map<String, String> hearders) {
        ImageCallback callback = new ImageCallback(img);
        // ImageCallback sets the bitmap when the response arrives.
        OkHttpUtils.post().url(url).params(map).headers(hearders).build().execute(callback);
    }

    /**
     * 发送普通的Post请求
     *
     * @param url    请求地址
     * @param map    Form参数值（key，value）的形式
     * @param listener 回调
     */
    public void sendPost(String url, Map<String, String> map, HttpCallback listener, Class clas, Context context) {
        // Passes type 1, so the response is parsed as Common.
        sendPost(url, map, listener, clas, 1, context);
    }


    /**
     * 发送Postjson
     *
     * @param url      url请求地址
     * @param content  Json字符串 参数值
     * @param listener 回调
     * @param clas     要解析的类
     */
    public void sendPostJson(String url, String content, Map<String, String> headers, HttpCallback listener, Class clas, int type, Context context) {
        LogUtil.logE("---content---" + content);
        LogUtil.logE("---url---" + url);


        // A new callback per request, because HttpCallbackIm can change its target class during
        // onResponse.
        HttpCallbackIm httpCallbackIm = new HttpCallbackIm(type, clas, context);
        // A null listener is allowed: the request still runs, but no result is reported.
        if (listener != null) {
            httpCallbackIm.setmRequestDataListener(listener);
        }
        PostStringBuilder postStringBuilder = OkHttpUtils.postString();
        // The content string is sent as the body, with a UTF-8 JSON media type.
        postStringBuilder
                .url(url)
                .content(content)
                .headers(headers)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(httpCallbackIm);
    }

    public void sendPostJson(String url, String content, Map<String, String> headers, HttpCallback listener, Class clas, Context context) {
        sendPostJson(url, content, headers, listener, clas, 1, context);
    }


    /**
     * 发送普通的Post请求
     *
     * @param url    请求地址
     * @param map    Form参数值（key，value）的形式
     * @param listener 回调
     */
    public void sendPost(String url, Map<String, String> map, HttpCallback listener, Class clas, int type, Context context) {

        HttpCallbackIm httpCallbackIm = new HttpCallbackIm(type, clas, context);
        if (listener != null) {
            httpCallbackIm.setmRequestDataListener(listener);
        }
        PostFormBuilder builder = OkHttpUtils.post();
        // Only form parameters are sent; unlike the other helpers, no headers are set here.
        builder.url(url).params(map).build().execute(httpCallbackIm);
    }


    /**
     * 上传文件
     *
     * @param url      地址
     * @param map      Form表单
     * @param listener 回调
     * @param fils     文件列表
     */
    public void uploadImage(String url, Map<String, String> map, Map<String, String> heads, HttpCallback listener, Class clas, Context context, List<File> fils) {
        uploadImage(url, map, heads, listener, clas, 1, context, fils);
    }

    /**
     * 上传文件
     *
     * @param url      地址
     * @param map      Form表单
     * @param listener 回调
     * @param fils     文件列表
     */
    public void uploadImage(String url, Map<String, String> map, Map<String, String> heads, HttpCallback listener, Class clas, int type, Context context, List<File> fils) {
        HttpCallbackIm httpCallback = new HttpCallbackIm(type, clas, context);
        if (listener != null) {
            httpCallback.setmRequestDataListener(listener);
        }
        PostFormBuilder builder = OkHttpUtils.post();
        // Every file goes under the form field "file" with a name built from its list position.
        // For three files the names are file0, file1 and file2.
        int i = 0;
        for (File fil : fils) {
            builder.addFile("file", "file" + i, fil);
            i++;
        }
        // An empty file list still sends the form fields and headers.
        builder.url(url).params(map).headers(heads).build().execute(httpCallback);

    }

    
}
