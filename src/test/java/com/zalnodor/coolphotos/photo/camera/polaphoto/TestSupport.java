/*
 * Helpers shared by the screen tests. They drive Robolectric's main looper, poll for conditions
 * and started activities, write two-colour photos to external storage, send synthetic touches and
 * compare colours loosely. waitUntil is the core loop; waitForStarted builds on it, and
 * assertNoneStarted is its negative form. resetState runs first in every setUp, because the app
 * passes bitmaps, paths and exit flags between screens through static fields.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import unnamed.AppState;
import unnamed.ExitState;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps for the screen tests: idling the main looper, waiting, photos on storage. */
public final class TestSupport {
    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        // Runs the tasks queued on the main looper. Tests call it wherever main-thread posts must
        // have run before an assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; background threads get time in between. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Ten-second deadline. The condition is checked before the deadline, so a condition met
        // exactly at timeout still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                // The short sleep gives background loaders real time to work, since idling the
                // looper runs only main-thread tasks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next started activity of the given class and returns its intent. */
    public static Intent waitForStarted(Class<?> activity) {
        // A one-element array holds the match, because the lambda can only capture effectively
        // final locals.
        final Intent[] found = new Intent[1];
        waitUntil(activity.getSimpleName() + " to start", () -> {
            Intent next;
            // Intents for other classes are consumed and dropped here, so a later check cannot see
            // them.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                // Intents with no component are skipped.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Idles, gives the screens' timer polls time to act, and checks that they started nothing. */
    public static void assertNoneStarted() {
        idle();
        try {
            // Sleeping and then idling again lets anything the screens' timers posted during the
            // pause run before the check.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** A PNG on external storage whose left half is left and right half is right. */
    public static File photo(String relativePath, int width, int height, int left, int right) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        // Creates missing parent folders, so a fresh storage root works.
        file.getParentFile().mkdirs();
        Bitmap bitmap = twoColour(width, height, left, right);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoded pixels keep the exact colours.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static Bitmap twoColour(int width, int height, int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(right);
        // The clip limits the second fill to columns below width / 2. For width 5, columns 0-1 get
        // left and columns 2-4 keep right.
        canvas.clipRect(0, 0, width / 2, height);
        canvas.drawColor(left);
        return bitmap;
    }

    /** A tap: DOWN then UP at the view's own coordinates, dispatched to the view. */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share the down time, and a metaState of 0 means no modifier keys.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A drag: DOWN at (x, y), MOVE and UP at (toX, toY), dispatched to the view. */
    public static void drag(View view, float x, float y, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A single MOVE jumps straight to the target, so the view sees the whole delta in one
        // step.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 5, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Taps the centre of a child, in its parent's coordinates. */
    public static void tapChild(View parent, View child) {
        // A child's left and top are relative to its parent, so the event goes to the parent,
        // which routes it as a real touch would.
        tap(parent, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f);
    }

    public static boolean near(int expected, int actual) {
        // Each RGB channel may differ by at most 11 and alpha is ignored, which absorbs rounding
        // from JPEG and filtering. For example, (245, 8, 3) is near Color.RED.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
    }

    /** Clears the static state that screens hand on, so each test starts as a fresh process. */
    public static void resetState() {
        AppState.pendingBitmap = null;
        AppState.pendingPath = null;
        AppState.previewBitmap = null;
        AppState.previewState = 999;
        FrameActivity.capturedBitmap = null;
        ExitState.adShown = ExitState.adClosed = false;
        ExitState.exitPending = ExitState.exitConfirmed = false;
        ExitState.readyToShare = ExitState.shareRequested = false;
    }
}
