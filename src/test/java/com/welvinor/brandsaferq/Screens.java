package com.welvinor.brandsaferq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would: the screens the app starts are taken from Robolectric and
 * built, while the main looper runs and the app's background requests reach the server stand-in.
 */
public final class Screens {
    private Screens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantAll() {
        shadowOf(app()).grantPermissions(standin.StartApp.PERMISSIONS);
    }

    /** Runs the main looper (and its clock) in steps until the condition holds, for at most 10 s of real time. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start a screen and returns its intent. */
    public static Intent nextIntent() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the app to start the given screen, then builds and shows it. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = nextIntent();
        assertNotNull(intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The reader's scan light blinks for ever. Robolectric moves the clock on with each frame it
        // schedules, so while the reader shows, frames come only as the clock moves: otherwise one
        // idle of the main looper could run that animation (and the reader's 5 s autofocus) for ever.
        ShadowChoreographer.setPaused(expected == com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity.class);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
