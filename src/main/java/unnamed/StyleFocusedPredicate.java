/*
 * Two-argument style predicate: it casts the first argument to StyleStateKey without using it, and
 * returns the StyleState's focused flag as a boxed Boolean.
 */
package unnamed;

import androidx.compose.foundation.style.StyleState;
import androidx.compose.foundation.style.StyleStateKey;

import kotlin.jvm.functions.Function2;

/**
 * Returns `true` when the element has focused state.
 */
public final class StyleFocusedPredicate implements Function2 {
    public StyleFocusedPredicate() {}

    @Override
    public final Object invoke(Object styleStateKey, Object styleState) {
        StyleStateKey key = (StyleStateKey) styleStateKey;
        return ((StyleState) styleState).isFocused();
    }

    public StyleFocusedPredicate(int i) {}
}
