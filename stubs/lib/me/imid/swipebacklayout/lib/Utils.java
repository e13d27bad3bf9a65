// Stand-in for SwipeBackLayout (me.imid): not served by Maven Central; only the members this app calls.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Build;

public class Utils {

    /**
     * Makes the window translucent, so the activity below shows while this one slides away.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            activity.setTranslucent(true);
        }
    }
}
