/*
 * Shows a CommonDialog with a title, message and buttons, reusing one builder created in the
 * constructor for every dialog an instance shows. The confirm button runs the registered
 * DialogCommonCallback and the cancel button of showConfirmDialog runs the CommonCancelCallback,
 * each only when set, and both buttons then dismiss. Callbacks are read at click time, so they may
 * be set before or after showing.
 */
package com.welvonex.spring.although.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.dialog.CommonDialog;

/**
 * 描述:dialog 统一
 */
public class DialogUtils {
    Context context;
    /**
     * Created once per instance and reconfigured by each show call, so successive dialogs from one
     * instance share it.
     */
    CommonDialog.Builder builder;

    public DialogCommonCallback getCallback() {
        return callback;
    }

    public void setCallback(DialogCommonCallback callback) {
        this.callback = callback;
    }

    /**
     * Called from the positive button of both show methods; it may stay unset.
     */
    private DialogCommonCallback callback;

    public void setCancelCallback(CommonCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    /**
     * Called only from the cancel button of showConfirmDialog; the cancel button of showDialog
     * just dismisses.
     */
    private CommonCancelCallback cancelCallback;

    public DialogUtils(Context context) {
        this.context = context;
        builder = new CommonDialog.Builder(context);
    }

    /**
     * Default title for the shorter showDialog overloads; it is static and not final, so assigning
     * it changes the title for every instance.
     */
    public static String title = "提示";  //标题
    public static String yxm_permission_title = "使用伊美信须打开存储权限";
    public static String CONFIRM = "确认";
    public static String SETTING = "转至\"设置\"";
    public static String CANCEL = "取消";

    public static String MESSAGE1 = "未获取到经纬度，请开启定位功能。";
    public static String MESSAGE2 = "请在设置页面，找到权限设置选项，将拨打电话权限打开。";

    public void showDialog(String message) {
        // Passes false for isShowConfirm, so this dialog shows only a 取消 button and the 确定 text
        // never appears.
        showDialog("取消", "确定", title, message, false);
    }

    public void showDialog(String cancel, String confirm, String message) {
        // Shows both buttons under the default title.
        showDialog(cancel, confirm, title, message, true);
    }

    public void showDialog(final String cancelTitle, final String confirmNotice, final String title, final String message, boolean isShowConfirm) {
        builder.setTitle(title);
        builder.setMessage(message);
        // In showDialog the cancel button is always present and only dismisses.
        builder.setNegativeButton(cancelTitle,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // setNegativeButton
                        dialog.dismiss();
                    }
                });
        // 设置带有确认按钮
        if (isShowConfirm) {
            builder.setPositiveButton(confirmNotice,
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Skips the callback when none is set, and the dialog is dismissed
                            // either way.
                            if (EmptyUtils.isNotEmpty(callback)) {
                                callback.confirm();
                            }
                            dialog.dismiss();
                        }
                    });
        }
        builder.create().show();
    }

    /**
     * @description 显示确认对话框，可选是否带取消按钮
     **/
    public void showConfirmDialog(final String cancelTitle, final String confirmNotice, final String title, final String message,
                           boolean isShowCancel) {
        builder.setTitle(title);
        builder.setMessage(message);
        // Without a cancel button the dialog offers confirm only.
        if (isShowCancel) {
            builder.setNegativeButton(cancelTitle,
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (EmptyUtils.isNotEmpty(cancelCallback))cancelCallback.cancel();
                            dialog.dismiss();
                        }
                    });
        }
        builder.setPositiveButton(confirmNotice,
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            if (EmptyUtils.isNotEmpty(callback)) {
                                callback.confirm();
                            }
                            dialog.dismiss();
                        }
                    });
        // create() builds from the builder's current settings, which is why the title, message and
        // buttons are set first.
        builder.create().show();
    }

    public interface DialogCommonCallback {
        void confirm();
    }

    public interface CommonCancelCallback{
        void cancel();
    }
}
