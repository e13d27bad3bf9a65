/*
 * A pair of callbacks for a request's outcome, each passing the result as a Message.
 */
package com.galmeno.base.callback;

import android.os.Message;

public interface HttpCallback {
    /***
     * 请求成功
     */
    void onSuccess(Message msg);

    /***
     * 请求失败或者是后台返回的不是我们期望的数据
     */
    void onFail(Message msg);
}
