/*
 * Stores an offset, a DrawerState and a MutableFloatState when constructed. Each call to invoke
 * passes all three unchanged to NavigationDrawerKt.c and returns its result, and because the
 * fields are final every call sees the same three references.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function0;

public final class DrawerOffsetThunk implements Function0 {
    public final float offset;
    public final DrawerState drawerState;
    public final MutableFloatState offsetState;

    public DrawerOffsetThunk(float offset, DrawerState drawerState, MutableFloatState offsetState) {
        this.offset = offset;
        this.drawerState = drawerState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke() {
        return NavigationDrawerKt.c(this.offset, this.drawerState, this.offsetState);
    }
}
