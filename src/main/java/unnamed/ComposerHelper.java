/*
 * Stores value as the composer's remembered value, then calls apply with the changed flags and
 * block, in that order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposerHelper {
    public static void applyRemembered(int value, Composer $composer, final int $changed, Function2 block) {
        $composer.updateRememberedValue(value);
        $composer.apply($changed, block);
    }
}
