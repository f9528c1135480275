/*
 * Helper whose fail method always throws NoSuchElementException and never returns.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class NoSuchElementThrower {
    public static void fail() {
        throw new NoSuchElementException();
    }
}
