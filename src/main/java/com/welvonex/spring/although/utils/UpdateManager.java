/*
 * Downloads an APK over HTTP into a fixed folder on external storage while a progress dialog shows
 * the percentage, then opens the system installer on the saved file. Callers reach the download
 * only through showDownloadDialog, which creates and shows the dialog first, because the callbacks
 * in downloadApk use mProgressDialog. On success the dialog is cancelled and installApk opens the
 * file. On failure the dialog is cancelled, a toast is shown, and the DownloadCallback is told if
 * one was supplied.
 */
package com.welvonex.spring.although.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.SdcardUtils;
import com.galmeno.base.utils.ToastUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.dialog.ProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class UpdateManager {

    /**
     * downloadApk and installApk both build the file path from APP_NAME and FILE_DIR_NAME, so
     * changing either one changes where the download is saved and where the installer looks.
     */
    public static final String APP_NAME = "welvonex-ymx-official.apk";
    public static final String FILE_DIR_NAME = "welvonex";
    private Context mContext;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the last whole percentage sent to the dialog; starting at -1 lets the first update of
     * 0 through.
     */
    private int mProcess = -1;
    private SdcardUtils sdcardUtils;
    private DownloadCallback downloadCallback;

    public UpdateManager(Context context, DownloadCallback callback) {
        mContext = context;
        sdcardUtils = new SdcardUtils();
        downloadCallback = callback;
    }

    private void downloadApk(String url) {

        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new FileCallBack(sdcardUtils.getSDPATH() + "/" + FILE_DIR_NAME, APP_NAME) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // progress is a fraction. Multiplying by 100 and truncating turns 0.456
                        // into 45, and the dialog is updated only when that integer changes, which
                        // skips repeated calls for the same percentage.
                        int fProgress = (int) (progress * 100);
                        if (fProgress != mProcess) {
                            mProcess = fProgress;
                            mProgressDialog.setProgress(fProgress);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProgressDialog.cancel();
                        ToastUtils.show(mContext, "下载失败，请重试");
                        // The failure callback runs only when EmptyUtils reports a callback was
                        // supplied to the constructor.
                        if (EmptyUtils.isNotEmpty(downloadCallback)) {
                            downloadCallback.downloadFail();
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        mProgressDialog.cancel();
                        // installApk builds its own path instead of using response, so it relies
                        // on that path matching the target given to FileCallBack.
                        installApk();
                    }
                });
    }
    /**
     * 显示软件下载对话框
     */
    public void showDownloadDialog(String url) {
        //构造软件下载对话框
        mProgressDialog = new ProgressDialog(mContext, R.style.dialog);
        mProgressDialog.show();
        // 下载文件
        downloadApk(url);
    }

    /**
     * 下载完成的 指令跳转
     * 安装
     */
    private void installApk() {
        File apkfile = new File(sdcardUtils.getSDPATH() + "/" + FILE_DIR_NAME + "/" + APP_NAME);
        // If the file is missing, the method returns quietly, with no toast and no callback.
        if (!apkfile.exists()) {
            return;
        }
        //通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The install intent uses a file-scheme URI with the package-archive MIME type and is
        // started from mContext.
        intent.setDataAndType(Uri.parse("file://" + apkfile.getAbsolutePath()),
                "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    /**
     * Only failure is reported to the caller; a successful download goes straight to installation.
     */
    public interface DownloadCallback {
        void downloadFail();
    }
}
