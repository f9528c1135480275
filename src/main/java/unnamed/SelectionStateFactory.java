/*
 * A no-argument function whose invoke returns SelectionStateKt.a(). The int constructor ignores
 * its argument.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionStateKt;

import kotlin.jvm.functions.Function0;

public final class SelectionStateFactory implements Function0 {
    public SelectionStateFactory() {}

    @Override
    public final Object invoke() {
        return SelectionStateKt.a();
    }

    public SelectionStateFactory(int i) {}
}
