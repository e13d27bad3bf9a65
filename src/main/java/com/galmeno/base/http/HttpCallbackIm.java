/*
 * OkHttpUtils callback that turns a response body into a JSON string, then parses it into a Common
 * or CommonList for an HttpCallback. parseNetworkResponse gunzips the body when needed and keeps
 * it as it is when the text contains "code". Otherwise it decrypts the body with the ticket stored
 * in preferences. onResponse reads the integer code field and switches the target class to
 * BaseUpload when code is not 0. It then calls onSuccess whenever it gets past the empty and
 * "code" checks, even if parsing threw. Errors reported through onError go to onFail.
 */
package com.galmeno.base.http;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.galmeno.base.callback.HttpCallback;
import com.galmeno.base.model.BaseUpload;
import com.galmeno.base.utils.CrcUtils;
import com.galmeno.base.utils.LogUtil;
import com.galmeno.base.utils.PreferencesUtils;
import com.galmeno.base.utils.ZipUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpCallbackIm extends Callback<String> {

    /**
     * 1表示解析为 Common
     * 2表示解析为 CommonList
     */
    private int type = 1;
    /**
     * Optional: every notification is skipped while this is null, so set it before the request
     * runs.
     */
    private HttpCallback mRequestDataListener;
    /**
     * The class the data is parsed into. onResponse overwrites it with BaseUpload on any non-zero
     * code, and it stays BaseUpload for the rest of this instance's life.
     */
    private Class mSubCls;
    /**
     * Needed only to read the stored ticket for bodies that are not plain JSON. When it is null,
     * such bodies produce an empty string and an onFail call.
     */
    private Context context;
    private final String CODE = "code";
    private final int TYPE_COMMON = 1;
    private final int CODE_SUCCESS =0;

    /**
     * type selects the parse in onResponse: 1 gives Common and 2 gives CommonList. Any other value
     * sends a Message with what 0 and obj null.
     */
    public HttpCallbackIm(int type, Class cls, Context context) {
        this.type = type;
        this.context = context;
        this.mSubCls = cls;
    }

    public HttpCallbackIm(Class cls, Context context) {
        this(1, cls, context);
    }

    public void setmRequestDataListener(HttpCallback listener) {
        this.mRequestDataListener = listener;
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        String varJson = "";
        // A response that is not successful yields an empty string, which onResponse ignores.
        if (!response.isSuccessful()) {
            return varJson;
        }
        // The whole body is read into memory, and gzip is detected from the bytes themselves
        // rather than from headers.
        byte[] result = response.body().bytes();
        if (ZipUtils.isBytesGZIPCompressed(result)) {
            result = ZipUtils.unGzip(result);
        }
        byte[] decoded;
        String rawJson = new String(result, "UTF-8");
        // This is a substring test: any text containing "code" anywhere is kept as plain JSON, and
        // anything else goes to decryption.
        if (rawJson.contains(CODE)) {
            LogUtil.logE("raw  ---->   " + rawJson);
            varJson = rawJson;
        } else {
            // 响应不是明文Json时，用保存的ticket解密（跳过前4个字节）
            if (context != null) {
                // The ticket is read from shared preferences under the key "ticket", with a fixed
                // fallback when nothing is stored.
                String ticket = PreferencesUtils.getString(context, "ticket", "zelly");
                String ticket1 = new String(ticket.getBytes(), "utf-8");
                // For a 20-byte body, decryption covers offsets 4 through 19, which is 16 bytes.
                decoded = CrcUtils.decrypt(result, ticket1, 4, result.length - 4);
                String decodedJson = new String(decoded, "UTF-8");
                LogUtil.logE("json  ---->   " + decodedJson);
                varJson = decodedJson;
            } else {
                // Without a context the body cannot be decoded, so the failure is reported here
                // and the empty string is still returned.
                Message message = new Message();
                message.obj = "context init fail";
                if (mRequestDataListener != null) {
                    mRequestDataListener.onFail(message);
                }
            }
        }
        return varJson;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Only a fixed retry message is passed on; the Exception itself never reaches the
        // listener.
        Message message = new Message();
        message.obj = "网络请求出现问题,请重试";
        if (mRequestDataListener != null) {
            mRequestDataListener.onFail(message);
        }
    }

    @Override
    public void onResponse(String response, int id) {
        // Empty strings come from unsuccessful or context-less responses, and none of them reaches
        // the listener.
        if (TextUtils.isEmpty(response)) {
            return;
        }
        // Decrypted text without a "code" key is also dropped without notifying anyone.
        if (!response.contains(CODE)) {
            return;
        }
        // Created before parsing so that the finally block always has something to send. If
        // parsing fails, it goes out with what 0 and obj null.
        Message message = new Message();
        try {
            JSONObject jObj = new JSONObject(response);
            int code = jObj.getInt(CODE);
            // Error responses are parsed as BaseUpload instead of the caller's class, so listeners
            // should read the code instead of assuming the data type.
            if (code != CODE_SUCCESS) {
                mSubCls = BaseUpload.class;
            }
            // For example, type 2 with code 0 gives what 1 and a CommonList of mSubCls.
            switch (type) {
                case TYPE_COMMON:
                    Common mCommon = Common.fromJson(response, mSubCls);
                    message.what = 1;
                    message.obj = mCommon;
                    break;

                case 2:
                    CommonList mCommonList = CommonList.fromJson(response, mSubCls);
                    message.what = 1;
                    message.obj = mCommonList;
                    break;
            }

        } catch (Exception e) {
            LogUtil.logE(e.getMessage());
        } finally {
            if (mRequestDataListener != null) {
                // This runs even after a JSON or parse exception, so onSuccess only means that a
                // response with a code field arrived.
                mRequestDataListener.onSuccess(message);
            }
        }
    }
}
