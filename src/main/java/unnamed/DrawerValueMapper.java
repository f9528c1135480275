/*
 * Function1 that casts its argument to DrawerValue and returns DrawerKt.c of it; other argument
 * types fail with ClassCastException.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerValue;

import kotlin.jvm.functions.Function1;

public final class DrawerValueMapper implements Function1 {
    public DrawerValueMapper() {}

    @Override
    public final Object invoke(Object value) {
        return DrawerKt.c((DrawerValue) value);
    }

    public DrawerValueMapper(int i) {}
}
