/*
 * Asks for SEND_SMS and READ_SMS together through AndPermission and passes the outcome to a
 * PermissionCallback. request makes this object the result target. AndPermission routes the result
 * to yes or no by matching the request code in their annotations.
 */
package com.galmeno.base.permission;

import android.Manifest;
import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * @desc: 发送短信权限请求类
 */
public class SendSmsRequest {

    private Context mContext;
    private PermissionCallback mCallback;

    public interface PermissionCallback {
        void onSuccessful();
        void onFailure();
    }

    public SendSmsRequest(Context context, PermissionCallback callback){
        mContext = context;
        mCallback = callback;
    }

    /**
     * Both permissions share request code 1001, which must match the annotations below. The
     * callback reports one combined outcome, never a per-permission result.
     */
    public void request(){
        AndPermission.with(mContext)
                .requestCode(1001)
                .permission(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS)
                .callback(this)
                .start();
    }

    @PermissionYes(1001)
    public void yes(List<String> permissions){
        mCallback.onSuccessful();
    }

    @PermissionNo(1001)
    public void no(List<String> permissions){
        // The list of refused permissions is not passed on.
        mCallback.onFailure();
    }
}
