/*
 * Process-wide singleton that keeps a stack of activities pushed by addActivity.
 * finishCurrentActivity first pops entries that are already finishing, then finishes the top one.
 * finishAllActivity empties the stack and finishes each activity that is not already finishing.
 */
package com.galmeno.base.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Finishes the top screen. Screens already closed another way (the back key) are dropped
     * first.
     */
    public void finishCurrentActivity() {
        // Without this loop, an activity closed by the back key would stay on top, and the wrong
        // screen would be finished.
        while (!activityStack.isEmpty() && activityStack.peek().isFinishing()) {
            activityStack.pop();
        }
        if (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            // Activities already finishing are still popped, but finish is not called on them a
            // second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void exitApplication(Context context) {
        finishAllActivity();
    }
}
