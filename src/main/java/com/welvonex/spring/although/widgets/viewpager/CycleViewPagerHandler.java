/*
 * A Handler subclass that only keeps the Context handed to its constructor and adds no message
 * handling of its own.
 */
package com.welvonex.spring.although.widgets.viewpager;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {

    Context context;


    public CycleViewPagerHandler(Context context) {
        this.context = context;
    }


}
