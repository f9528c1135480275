/*
 * Function1 that casts its argument to SelectionMovementDeletionContext and returns
 * TextFieldKeyEventHandler.b for it; arguments of other types fail with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;

import kotlin.jvm.functions.Function1;

public final class SelectionDeletionHandler implements Function1 {
    public SelectionDeletionHandler() {}

    @Override
    public final Object invoke(final Object value) {
        return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) value);
    }

    public SelectionDeletionHandler(int i) {}
}
