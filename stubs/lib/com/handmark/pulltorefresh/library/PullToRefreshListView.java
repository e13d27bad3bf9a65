// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): not served by Maven Central; only the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        // As in the library, the list's first row is the (empty) refresh header: items start at 1.
        listView.addHeaderView(new View(context), null, false);
        return listView;
    }
}
