// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): not served by Maven Central; only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /** Marks the given title view, which lies in the title container, as the selected one. */
    void onPageSelected(View selectedTitle);
}
