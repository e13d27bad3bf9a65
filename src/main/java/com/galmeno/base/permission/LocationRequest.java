/*
 * Asks for ACCESS_FINE_LOCATION through AndPermission and passes the result to a
 * PermissionCallback. request registers this object as the result target. AndPermission then calls
 * yes or no, whichever carries the same request code as the request.
 */
package com.galmeno.base.permission;

import android.Manifest;
import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * @desc: 获取位置权限请求类
 */
public class LocationRequest {

    private Context mContext;
    private PermissionCallback mCallback;

    public interface PermissionCallback {
        void onSuccessful();
        void onFailure();
    }

    public LocationRequest(Context context, PermissionCallback callback){
        mContext = context;
        mCallback = callback;
    }

    /**
     * The code 1006 ties this request to the annotated yes and no methods; changing one without
     * the others leaves the result undelivered.
     */
    public void request(){
        AndPermission.with(mContext)
                .requestCode(1006)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .callback(this)
                .start();
    }

    @PermissionYes(1006)
    public void yes(List<String> permissions){
        mCallback.onSuccessful();
    }

    @PermissionNo(1006)
    public void no(List<String> permissions){
        // The denied list is not passed on, only the fact of denial.
        mCallback.onFailure();
    }
}
