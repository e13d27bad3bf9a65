// Stand-in for TakePhoto (com.jph.takephoto): not served by Maven Central; only the members this app calls.
package com.jph.takephoto.model;

import android.app.Activity;

public class TContextWrap {
    private Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
