/*
 * Asks for READ_PHONE_STATE through AndPermission and passes the outcome to a PermissionCallback.
 * request makes this object the result target. AndPermission then calls the yes or no method whose
 * annotation carries the same request code.
 */
package com.galmeno.base.permission;

import android.Manifest;
import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * @desc: 读取手机状态权限请求类
 */
public class ReadPhoneStateRequest {

    private Context mContext;
    private PermissionCallback mCallback;

    public interface PermissionCallback {
        void onSuccessful();
        void onFailure();
    }

    public ReadPhoneStateRequest(Context context, PermissionCallback callback){
        mContext = context;
        mCallback = callback;
    }

    /**
     * Request code 1005 links this call to the annotated yes and no methods below; all three
     * values must stay equal.
     */
    public void request(){
        AndPermission.with(mContext)
                .requestCode(1005)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .callback(this)
                .start();
    }

    @PermissionYes(1005)
    public void yes(List<String> permissions){
        mCallback.onSuccessful();
    }

    @PermissionNo(1005)
    public void no(List<String> permissions){
        // The denied list is dropped, so callers learn only that the permission was refused.
        mCallback.onFailure();
    }
}
