/*
 * One-argument function that casts its argument to DrawerValue and hands it to
 * NavigationDrawerKt.b. It discards that call's result and always returns Boolean.TRUE.
 */
package unnamed;

import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;

import kotlin.jvm.functions.Function1;

public final class DrawerValueHandler implements Function1 {
    public DrawerValueHandler() {}

    @Override
    public final Object invoke(Object obj) {
        NavigationDrawerKt.b((DrawerValue) obj);
        return Boolean.TRUE;
    }

    public DrawerValueHandler(int i) {}
}
