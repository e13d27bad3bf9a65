/*
 * Forwards a runnable to View.postOnAnimation, which runs it on the next animation frame and needs
 * API 16.
 */
package com.galmeno.library.zoom;

import android.annotation.TargetApi;
import android.view.View;

/**
 * ClassName: SDK16</br>
 * 包名:com.galmeno.library.zoom</br>
 */
@TargetApi(16)
public class SDK16{

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

}
