/*
 * Two-outcome callback that receives an Android Message, either on success or for any other
 * result.
 */
package com.welvonex.spring.although.callback;

import android.os.Message;

public interface ResultCallback {
    void success(Message message);
    void other(Message message);
}
