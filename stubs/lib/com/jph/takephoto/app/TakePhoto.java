// Stand-in for TakePhoto (com.jph.takephoto): not served by Maven Central; only the members this app calls.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.TResult;

/**
 * Picks a photo from the gallery or takes one with the camera; the result arrives through
 * onActivityResult at the TakeResultListener.
 */
public interface TakePhoto {

    void onCreate(Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Opens the system gallery (ACTION_PICK, image/*).
     */
    void onPickFromGallery();

    /**
     * Opens the system camera (ACTION_IMAGE_CAPTURE) writing the photo to outPutUri.
     */
    void onPickFromCapture(Uri outPutUri);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
