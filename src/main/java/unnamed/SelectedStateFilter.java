package unnamed;

import androidx.compose.foundation.style.StyleState;
import androidx.compose.foundation.style.StyleStateKey;

import kotlin.jvm.functions.Function2;

/**
 * Answers whether a style state is selected; the Boolean is returned boxed as Object.
 */
public final class SelectedStateFilter implements Function2 {
    public SelectedStateFilter() {}

    @Override
    public final Object invoke(Object key, Object value) {
        // The key is only type-checked; the result depends on the state alone.
        StyleStateKey stateKey = (StyleStateKey) key;
        return ((StyleState) value).isSelected();
    }

    /**
     * The int argument is ignored.
     */
    public SelectedStateFilter(int i) {}
}
