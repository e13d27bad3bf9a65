/*
 * Success and failure callbacks for a finished task, each passing a Message.
 */
package com.galmeno.base.callback;

import android.os.Message;

public interface OnTaskFinishListener {
    void onTaskSuccess(Message msg);
    void onTaskFault(Message msg);
}
