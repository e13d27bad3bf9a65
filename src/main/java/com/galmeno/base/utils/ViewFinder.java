/*
 * Finds views by id, either inside a root view or in an activity, and casts them to the caller's
 * type.
 */
package com.galmeno.base.utils;

import android.app.Activity;
import android.view.View;

/**
 * findViewById 的泛型封装
 */
public class ViewFinder {
    private View view;
    private Activity activity;

    public ViewFinder(View view) {
        this.view = view;
    }

    public ViewFinder(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {
        // The root view is used when it is set. An unknown id gives null, and a wrong type fails
        // with ClassCastException where the result is assigned.
        return (T) (view != null ? view.findViewById(id) : activity.findViewById(id));
    }
}
