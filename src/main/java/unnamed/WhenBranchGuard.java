/*
 * Helper that always throws Kotlin's NoWhenBranchMatchedException.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class WhenBranchGuard {
    public static void throwNoBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
