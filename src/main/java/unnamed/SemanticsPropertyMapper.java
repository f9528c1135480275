/*
 * Kotlin function object that casts its argument to SemanticsPropertyReceiver and returns the
 * result of AccountPageLoggedInHeaderViewKt.invoke; other argument types throw ClassCastException.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class SemanticsPropertyMapper implements Function1 {
    public SemanticsPropertyMapper() {
    }

    @Override
    public final Object invoke(Object receiver) {
        return AccountPageLoggedInHeaderViewKt.invoke((SemanticsPropertyReceiver) receiver);
    }

    public SemanticsPropertyMapper(int unused) {
    }
}
