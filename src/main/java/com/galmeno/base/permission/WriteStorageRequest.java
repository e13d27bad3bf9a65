/*
 * Asks for WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE together through AndPermission and
 * passes the outcome to a PermissionCallback. request makes this object the result target.
 * AndPermission then calls yes or no, whichever annotation matches the request code.
 */
package com.galmeno.base.permission;

import android.Manifest;
import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * @desc: 读写存储卡权限请求类
 */
public class WriteStorageRequest {

    private Context mContext;
    private PermissionCallback mCallback;

    public interface PermissionCallback {
        void onSuccessful();
        void onFailure();
    }

    public WriteStorageRequest(Context context, PermissionCallback callback){
        mContext = context;
        mCallback = callback;
    }

    public void request(){
        AndPermission.with(mContext)
                .requestCode(1003)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(this)
                .start();
    }

    @PermissionYes(1003)
    public void yes(List<String> permissions){
        mCallback.onSuccessful();
    }

    @PermissionNo(1003)
    public void no(List<String> permissions){
        // The list of refused permissions is not passed on, so callers cannot tell which of the
        // two was refused.
        mCallback.onFailure();
    }
}
