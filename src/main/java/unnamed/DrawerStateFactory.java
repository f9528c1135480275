/*
 * Turns a DrawerValue into a new DrawerState that carries the stored confirmValueChange callback;
 * any argument that is not a DrawerValue fails the cast.
 */
package unnamed;

import androidx.compose.material.DrawerState;
import androidx.compose.material.DrawerValue;

import kotlin.jvm.functions.Function1;

public final class DrawerStateFactory implements Function1 {
    public final Function1 confirmValueChange;

    public DrawerStateFactory(Function1 confirmValueChange) {
        this.confirmValueChange = confirmValueChange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        DrawerValue drawerValue = (DrawerValue) value;
        return new DrawerState(drawerValue, this.confirmValueChange);
    }
}
