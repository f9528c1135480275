package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class HeightModifiers {
    // Opens a replaceable group that the caller is expected to end.
    public static Modifier heightModifier(Composer composer, int key, float dp, Modifier.Companion companion) {
        composer.startReplaceGroup(key);
        return SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(dp));
    }
}
