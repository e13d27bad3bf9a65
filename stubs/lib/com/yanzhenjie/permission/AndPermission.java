// Stand-in for AndPermission 1.x: not served by Maven Central; only the members this app calls.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks the permissions through Android's runtime permissions. When all are granted the
 * callback's @PermissionYes method for the request code runs at once. Otherwise the system
 * request is shown (when the context is an Activity) and the answer is read back right after:
 * still denied calls the @PermissionNo method with the denied ones. The app's activities do not
 * pass their onRequestPermissionsResult here, so a grant given in the system dialog takes
 * effect on the next request.
 */
public class AndPermission {
    private Context context;
    private int requestCode;
    private String[] permissions = new String[0];
    private Object callback;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public AndPermission requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public AndPermission permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public AndPermission callback(Object callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        List<String> denied = denied();
        if (!denied.isEmpty() && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[denied.size()]), requestCode);
            denied = denied();
        }
        if (denied.isEmpty()) {
            call(PermissionYes.class, Arrays.asList(permissions));
        } else {
            call(PermissionNo.class, denied);
        }
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void call(Class<? extends Annotation> type, List<String> list) {
        if (callback == null) {
            return;
        }
        for (Method method : callback.getClass().getMethods()) {
            Annotation annotation = method.getAnnotation(type);
            int code = annotation instanceof PermissionYes ? ((PermissionYes) annotation).value()
                    : annotation instanceof PermissionNo ? ((PermissionNo) annotation).value() : -1;
            if (annotation != null && code == requestCode) {
                try {
                    method.invoke(callback, list);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }
}
