/*
 * A Kotlin no-argument function that calls onRelease on the SelectionManager supplied at
 * construction and returns Unit, so the release can be passed around as a callback.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionReleaseAction implements Function0 {
    public final SelectionManager selectionManager;

    public SelectionReleaseAction(SelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    @Override
    public final Object invoke() {
        this.selectionManager.onRelease();
        return Unit.INSTANCE;
    }
}
