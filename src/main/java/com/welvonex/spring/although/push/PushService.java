/*
 * Declares an Android Service that refuses binding: onBind returns null, so a bindService caller
 * gets no binder.
 */
package com.welvonex.spring.although.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务(PushManager.initialize 传入的服务类)，不提供绑定
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
