/*
 * Implements SelectionAdjustment by handing the SelectionLayout straight to
 * SelectionAdjustment.Companion.b and returning the Selection it gives, with no state, so every
 * instance behaves alike; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionLayout;

public final class DefaultSelectionAdjustment implements SelectionAdjustment {
    public DefaultSelectionAdjustment() {
    }

    @Override // androidx.compose.foundation.text.selection.SelectionAdjustment
    public final Selection adjust(SelectionLayout selectionLayout) {
        return SelectionAdjustment.Companion.b(selectionLayout);
    }

    public DefaultSelectionAdjustment(int i) {
    }
}
