// Stand-in for BasePopup 1.x (razerdp.util): not served by Maven Central; only the members this app calls.
package razerdp.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

/** Slides measured at run time, since the popup panel has no height before it is laid out. */
public class SimpleAnimUtil {
    private static final long DURATION = 300;

    /** The view slides down into place from one height above. */
    public static Animator getSlideFromUpToDown(View target) {
        return slide(target, 1f, 0f);
    }

    /** The view slides up out of place by its height. */
    public static AnimatorSet getDefaultSlideFromUpAnimationSet(View target) {
        AnimatorSet set = new AnimatorSet();
        set.play(slide(target, 0f, 1f));
        return set;
    }

    private static Animator slide(final View target, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                target.setTranslationY(-target.getHeight() * (Float) animation.getAnimatedValue());
            }
        });
        return animator;
    }
}
