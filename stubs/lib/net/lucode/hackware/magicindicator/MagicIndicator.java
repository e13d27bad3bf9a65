// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): not served by Maven Central; only the members this app calls.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Holds one navigator and passes the selected page on to it, also a page selected before the
 * navigator was set.
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator mNavigator;
    private int mSelected;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        removeAllViews();
        mNavigator = navigator;
        addView(navigator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        navigator.onAttachToMagicIndicator();
        navigator.onPageSelected(mSelected);
    }

    public void onPageSelected(int position) {
        mSelected = position;
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }
}
