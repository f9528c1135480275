/*
 * Declares a no-argument Kotlin function with a public TextFieldSelectionState field and a
 * constructor that takes such a state.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import kotlin.jvm.functions.Function0;

public final class SelectionStateCallback implements Function0 {
    public TextFieldSelectionState selectionState;

    public SelectionStateCallback(TextFieldSelectionState state) {
        throw null;
    }

    @Override
    public final Object invoke() {
        throw null;
    }
}
