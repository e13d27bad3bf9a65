/*
 * Drives the app from its launcher as a user would, printing each screen's name and visible texts
 * to standard output. On the first open, welcome hands on to the guide, the guide's enter button
 * leads to home, and two back presses leave. On the later open, welcome goes straight to home
 * after the splash, because the guide click stored the first-open mark. `controller` builds each
 * next screen from the intent the previous one started, and `show` runs the main looper before
 * printing.
 */
package com.welvonex.spring.although;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.welvonex.spring.although.activity.GuideActivity;
import com.welvonex.spring.although.activity.HomeActivity;
import com.welvonex.spring.although.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the stand-in server, then the app from its launcher on, printing each
 * screen it reaches with the texts it shows, on a first and on a later open.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgramTest {

    @Test
    public void startsFromWelcomeToHome() throws Exception {
        // TestApp.server() starts the server once and sets the app's base URL, so it must run
        // before any screen is built.
        System.out.println("Stand-in server at " + TestApp.server().baseUrl());
        // Granting storage up front keeps the welcome screen from stopping at its permission
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);

        System.out.println("---- first open");
        Activity welcome = show(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        Activity guide = show(next(welcome));
        assertEquals(GuideActivity.class, guide.getClass());
        guide.findViewById(R.id.btn_guide_enter).performClick();
        // The controller is kept, not just the activity, so the lifecycle can be driven to destroy
        // below.
        ActivityController<? extends Activity> home = controller(guide);
        assertEquals(HomeActivity.class, show(home.get()).getClass());
        // Leaving the app: back twice closes every screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        home.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.get().isFinishing());
        // Destroying home keeps it from receiving anything while the later open runs.
        home.pause().stop().destroy();

        System.out.println("---- later open");
        final Activity again = show(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        TestApp.waitUntil(() -> {
            // Each round advances the looper clock by 200 ms until the splash ends and welcome
            // starts its next screen.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return shadowOf(again).peekNextStartedActivity() != null;
        });
        assertEquals(HomeActivity.class, show(next(again)).getClass());
    }

    private static Activity next(Activity from) throws ClassNotFoundException {
        return controller(from).get();
    }

    private static ActivityController<? extends Activity> controller(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity consumes the intent, so each call moves on to the screen started
        // after the last one taken.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The screen is built with the started intent so its extras reach it, then set up to
        // resumed.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static Activity show(Activity activity) {
        // Running the looper first lets posted layout and callbacks fill in the texts that are
        // printed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.print(TestApp.texts(activity));
        return activity;
    }
}
