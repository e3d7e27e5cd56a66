/*
 * Test helpers for a Robolectric main looper that runs only when told to. idle moves the looper's
 * clock on, and waitFor repeats that with short real sleeps until a condition holds, so work
 * posted to the main thread and work on other threads can both finish. online marks the active
 * network as having internet.
 */
package com.lanrinor.statussaver.savevideos.downloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** What the job tests share: idling the main looper, waiting on the app's background work, an online network. */
final class Waits {
    private Waits() {
    }

    /** Runs the main looper's tasks due within {@code ms}. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** One step of a wait: the main looper 100 ms on, the app's own threads a moment to run. */
    static void idle() throws InterruptedException {
        idle(100);
        // The real sleep is needed because idling the looper runs nothing on the app's own
        // threads.
        Thread.sleep(20);
    }

    /** Steps until {@code done} holds (at most 300 steps), then asserts it. */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // At most 300 steps: 30 s of looper time and at least 6 s of real sleep before the assert
        // below fails with the message what.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle();
        assertTrue(what, done.getAsBoolean());
    }

    /** The device is online: its active network has internet. */
    static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
