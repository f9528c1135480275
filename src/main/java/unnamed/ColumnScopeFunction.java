/*
 * Adapts PreviewTextHelper.columnContent to Function3. invoke casts the arguments to ColumnScope,
 * Composer and Integer, in order, and returns the call's result.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ColumnScopeFunction implements Function3 {
    public ColumnScopeFunction() {}

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return PreviewTextHelper.columnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }

    /**
     * The int argument is unused.
     */
    public ColumnScopeFunction(int i) {}
}
