/*
 * Closes the open node on the first composer, then emits a Spacer sized to the given dp height
 * through the second composer and change flags.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class SpacerHelper {
    public static void emitSpacer(Composer c, float height, Modifier.Companion modifier, Composer $composer, int $changed) {
        c.endNode();
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(height)), $composer, $changed);
    }
}
