/*
 * Handler bound to the main looper that passes each message's obj to the callback's success, so
 * results sent from a background thread are delivered on the UI thread.
 */
package com.galmeno.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 主线程 Handler：把后台任务的结果 msg.obj 交给回调
 */
public class CommonHandler extends Handler {
    private HandlerCallbackIm callback;

    public CommonHandler(HandlerCallbackIm callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // With a null callback, the message is dropped silently.
        if (callback != null) {
            callback.success(msg.obj);
        }
    }

    public interface HandlerCallbackIm {
        void success(Object obj);
    }
}
