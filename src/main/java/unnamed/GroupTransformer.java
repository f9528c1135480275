/*
 * Function2 that casts its first argument to GroupComponent and its second to Float and returns
 * VectorComposeKt.n for them; arguments of other types fail with ClassCastException.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VectorComposeKt;

import kotlin.jvm.functions.Function2;

public final class GroupTransformer implements Function2 {
    public GroupTransformer() {}

    @Override
    public final Object invoke(final Object group, final Object value) {
        GroupComponent component = (GroupComponent) group;
        return VectorComposeKt.n(component, (Float) value);
    }

    public GroupTransformer(int i) {}
}
