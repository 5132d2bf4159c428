/*
 * Sleeper that blocks the calling thread with Thread.sleep, so an interrupt surfaces as
 * InterruptedException.
 */
package unnamed;

import com.google.api.client.util.Sleeper;

public final class ThreadSleeper implements Sleeper {

    @Override
    public final void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }
}
