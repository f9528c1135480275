/*
 * No-argument Kotlin function object that returns SemanticsSortKt.c(). The int constructor ignores
 * its argument.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsSortKt;

import kotlin.jvm.functions.Function0;

public final class SortOrderSupplier implements Function0 {

    public SortOrderSupplier() {
    }

    @Override
    public final Object invoke() {
        return SemanticsSortKt.c();
    }

    public SortOrderSupplier(int i) {
    }
}
