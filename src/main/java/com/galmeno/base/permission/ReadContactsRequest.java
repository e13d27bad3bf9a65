/*
 * Asks for READ_CONTACTS through AndPermission and passes the outcome to a PermissionCallback.
 * request starts the prompt with this object as the target. AndPermission then picks yes or no by
 * matching the request code in their annotations.
 */
package com.galmeno.base.permission;

import android.Manifest;
import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * @desc: 读取联系人权限请求类
 */
public class ReadContactsRequest {

    private Context mContext;
    private PermissionCallback mCallback;

    public interface PermissionCallback {
        void onSuccessful();
        void onFailure();
    }

    public ReadContactsRequest(Context context, PermissionCallback callback){
        mContext = context;
        mCallback = callback;
    }

    public void request(){
        AndPermission.with(mContext)
                .requestCode(1004)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .start();
    }

    @PermissionYes(1004)
    public void yes(List<String> permissions){
        // mCallback is used without a null check, so the constructor must receive a non-null
        // callback.
        mCallback.onSuccessful();
    }

    @PermissionNo(1004)
    public void no(List<String> permissions){
        mCallback.onFailure();
    }
}
