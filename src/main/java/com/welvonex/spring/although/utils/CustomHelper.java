/*
 * Starts a photo pick through the TakePhoto library. Type 0 opens the gallery. Any other type
 * captures a new photo into a file under temp on external storage, named by the current
 * millisecond time.
 */
package com.welvonex.spring.although.utils;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;

import java.io.File;

/**
 * 选择照片：0 本地相册，1 拍照
 */
public class CustomHelper {

    public void takePhoto(int type, TakePhoto takePhoto) {
        if (type == 0) {
            takePhoto.onPickFromGallery();
        } else {
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            // The temp folder is created first, because the capture is written to this path and
            // the folder may not exist yet.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        }
    }
}
