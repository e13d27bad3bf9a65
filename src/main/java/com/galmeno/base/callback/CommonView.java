/*
 * Callbacks for progress display, failure messages, verification results and login prompting,
 * implemented by both base classes.
 */
package com.galmeno.base.callback;

import android.content.Context;
import android.os.Message;

public interface CommonView {

    void showProgress();

    void hideProgress();

    void fail(Message msg);

    void verifyIsThough(boolean isThough);

    void clientVerify(Context context,int TYPE);

    void needUserLogin();
}
