/*
 * Abstract adapter whose other method does nothing, so subclasses only have to implement success.
 */
package com.welvonex.spring.although.callback;

import android.os.Message;

public abstract class ResultCallbackIm implements ResultCallback {

    @Override
    public void other(Message message) {

    }
}
