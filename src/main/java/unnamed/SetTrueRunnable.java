/*
 * Runnable that sets a shared AtomicBoolean to true, so any holder of the same flag can see that
 * it ran.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SetTrueRunnable implements Runnable {
    public final AtomicBoolean flag;

    public SetTrueRunnable(AtomicBoolean atomicBoolean) {
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        this.flag.set(true);
    }
}
