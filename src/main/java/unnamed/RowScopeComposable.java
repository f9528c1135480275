/*
 * Function3 that casts its arguments to RowScope, Composer and Integer, passes them to
 * DateUpdateDialogSingletons.selectDateLabelContent and returns its result. A wrong type throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class RowScopeComposable implements Function3 {
    public RowScopeComposable() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return DateUpdateDialogSingletons.selectDateLabelContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
    }

    public RowScopeComposable(int i) {
    }
}
