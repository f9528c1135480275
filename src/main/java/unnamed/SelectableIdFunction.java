/*
 * A Function1 that maps a Selectable to its selectable id, boxed as a Long. An argument that is
 * not a Selectable throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selectable;

import kotlin.jvm.functions.Function1;

public final class SelectableIdFunction implements Function1 {
    public SelectableIdFunction() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Long.valueOf(((Selectable) obj).getSelectableId());
    }

    /**
     * The int argument is unused.
     */
    public SelectableIdFunction(int i) {}
}
