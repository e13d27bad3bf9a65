/*
 * Asks for the CALL_PHONE permission through AndPermission and passes the grant or denial to a
 * PermissionCallback. request starts the prompt with this object as the result target.
 * AndPermission then calls the method annotated with the matching request code: yes on grant, no
 * on denial.
 */
package com.galmeno.base.permission;

import android.Manifest;
import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * @desc: 拨打电话权限请求类
 */
public class CallPhoneRequest {

    private Context mContext;
    private PermissionCallback mCallback;

    public interface PermissionCallback {

        void onSuccessful();

        void onFailure();
    }

    public CallPhoneRequest(Context context, PermissionCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void request() {
        AndPermission.with(mContext)
                .requestCode(1002)
                .permission(Manifest.permission.CALL_PHONE)
                .callback(this)
                .start();
    }

    @PermissionYes(1002)
    public void yes(List<String> permissions) {
        // The granted list is ignored, and the callback is called without a null check.
        mCallback.onSuccessful();
    }

    @PermissionNo(1002)
    public void no(List<String> permissions) {
        mCallback.onFailure();
    }
}
