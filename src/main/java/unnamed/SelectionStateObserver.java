/*
 * The constructor and invoke each run throw null, which raises NullPointerException, so neither
 * returns normally and state is never assigned.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import kotlin.jvm.functions.Function1;

public final class SelectionStateObserver implements Function1 {
    public TextFieldSelectionState state;

    public SelectionStateObserver(TextFieldSelectionState state) {
        throw null;
    }

    @Override
    public final Object invoke(Object obj) {
        throw null;
    }
}
