/*
 * Two-argument function that casts its arguments to a GroupComponent and a String, passes both to
 * VectorComposeKt.d and returns its result.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VectorComposeKt;

import kotlin.jvm.functions.Function2;

public final class GroupNameSetter implements Function2 {
    public GroupNameSetter() {}

    @Override
    public final Object invoke(Object p1, Object p2) {
      return VectorComposeKt.d((GroupComponent) p1, (String) p2);
    }

    public GroupNameSetter(int i) {}
}
