// Stand-in for MarqueeViewLibrary (com.gongwen.marqueen): not served by Maven Central; only the members this app calls.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/** Makes one view per data item; a MarqueeView observing it shows the new views on setData. */
public abstract class MarqueeFactory<T extends View, E> extends Observable {
    private List<T> mViews = new ArrayList<>();

    public MarqueeFactory(Context context) {
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        List<T> views = new ArrayList<>();
        for (E data : datas) {
            views.add(generateMarqueeItemView(data));
        }
        mViews = views;
        setChanged();
        notifyObservers(views);
    }

    List<T> getMarqueeViews() {
        return mViews;
    }
}
