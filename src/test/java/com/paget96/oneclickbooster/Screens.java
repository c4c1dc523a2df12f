/*
 * Launches the app from SplashScreen as a launcher tap would, keeps the intent it sends and builds
 * MainActivity from it, driving the main looper while work off the main thread completes.
 */
package com.paget96.oneclickbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

/** Test helpers: the app's start as the launcher does it, and waiting for background work. */
final class Screens {

    /** Runs the main looper, its clock moving on, until the condition holds; fails after 30 s. */
    static void waitFor(BooleanSupplier condition) {
        // The 30 s limit is wall-clock time; each pass moves the looper clock 100 ms and sleeps 20
        // ms so other threads progress.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts SplashScreen, waits until it opens MainActivity, and starts that. */
    static MainActivity launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowApplication app = shadowOf(splash.getApplication());
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one non-null result is kept
        // in the array the lambda can assign.
        waitFor(() -> (next[0] = app.getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }
}
