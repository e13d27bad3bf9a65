// Stand-in for MarqueeViewLibrary (com.gongwen.marqueen): not served by Maven Central; only the members this app calls.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import java.util.Observable;
import java.util.Observer;

/** A ViewFlipper over its factory's views, refilled whenever the factory's data changes. */
public class MarqueeView extends ViewFlipper implements Observer {
    private MarqueeFactory<?, ?> mFactory;

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(MarqueeFactory<?, ?> factory) {
        if (mFactory != null) {
            mFactory.deleteObserver(this);
        }
        mFactory = factory;
        factory.addObserver(this);
        refill();
    }

    @Override
    public void update(Observable observable, Object data) {
        refill();
    }

    private void refill() {
        removeAllViews();
        for (View view : mFactory.getMarqueeViews()) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    public void setInAndOutAnim(int inAnimResId, int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
    }

    public void setAnimDuration(long animDuration) {
        Animation in = getInAnimation();
        Animation out = getOutAnimation();
        if (in != null) {
            in.setDuration(animDuration);
        }
        if (out != null) {
            out.setDuration(animDuration);
        }
    }
}
