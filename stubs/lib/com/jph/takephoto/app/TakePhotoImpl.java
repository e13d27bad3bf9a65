// Stand-in for TakePhoto (com.jph.takephoto): not served by Maven Central; only the members this app calls.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts Android's own gallery and camera intents. A picked content Uri is copied into a file in
 * the cache dir; a camera photo written to a file Uri is used in place. Other request codes are
 * ignored, so an activity may pass every result here.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int RC_PICK = 0x3301;
    private static final int RC_CAPTURE = 0x3302;

    private Activity activity;
    private TakeResultListener listener;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Nothing is kept across the activity being recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RC_PICK);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, RC_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK && requestCode != RC_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri uri = requestCode == RC_PICK ? (data == null ? null : data.getData()) : outPutUri;
        if (uri == null) {
            listener.takeFail(null, "没有获取到照片");
            return;
        }
        try {
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
            listener.takeSuccess(TResult.of(TImage.of(path)));
        } catch (IOException e) {
            listener.takeFail(null, "读取照片失败");
        }
    }

    private String copyToCache(Uri uri) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        File file = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            out.close();
            in.close();
        }
        return file.getPath();
    }
}
