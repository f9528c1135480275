/*
 * Saver function for a Compose DrawerState that keeps only the drawer's current value and ignores
 * the SaverScope argument.
 */
package unnamed;

import androidx.compose.material.DrawerState;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class DrawerStateSaver implements Function2<SaverScope, DrawerState, Object> {
    public DrawerStateSaver() {
    }

    @Override
    public final Object invoke(SaverScope saverScope, DrawerState drawerState) {
        // No other drawer field is kept in the saved object.
        return drawerState.getCurrentValue();
    }

    public DrawerStateSaver(int i) {
    }
}
