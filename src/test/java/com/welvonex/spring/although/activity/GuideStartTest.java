/*
 * Checks the first-run path on its own. Welcome hands on to the guide and finishes, and the
 * guide's enter click both stores that the first open is done and starts home. Each test starts
 * from a fresh application, so welcome sees a first open.
 */
package com.welvonex.spring.although.activity;

import android.content.Intent;

import com.welvonex.spring.although.R;
import com.welvonex.spring.although.utils.SkipUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideStartTest {

    @Test
    public void firstOpenHandsOnToGuide() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void guideEnterStoresFirstOpenAndOpensHome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_guide_enter).performClick();
        // The first-open mark is written by the click itself, before home is started.
        assertFalse(SkipUtils.isFirstOpen(guide));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
