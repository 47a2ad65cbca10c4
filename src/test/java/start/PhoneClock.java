/*
 * Replaces SystemClock.sleep so that background threads wait for the phone's clock instead of
 * moving it on. The main thread keeps Robolectric's paused-clock sleep. Any other thread checks
 * uptimeMillis every 10 ms of real time until the steps, run on the main thread, have moved the
 * clock past its deadline.
 */
package start;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * A phone's clock (StartApp's shadow): a thread other than the main one that sleeps waits until
 * the phone's clock (moved on by the steps) has gone on by that long, as on a phone. Robolectric's
 * sleep moves the clock on at once instead, so a polling thread (OpenAppListenService's) spins,
 * moving the phone's time on by itself and flooding the main thread with broadcasts.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class PhoneClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        // On the main thread the paused clock's own sleep is kept, because nothing else would move
        // the clock there and the wait would never end.
        if (Looper.getMainLooper().isCurrentThread()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        // Example: at uptime 1000, a sleep(500) returns once the clock reaches 1500 or more; while
        // nothing moves the clock, the thread keeps waiting.
        long until = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < until) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so the caller can see the interruption, and the
                // sleep ends early.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
