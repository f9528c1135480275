/*
 * Kotlin function object that casts its argument to SemanticsPropertyReceiver and returns ChipKt.f
 * of it; other types throw ClassCastException.
 */
package unnamed;

import androidx.compose.material.ChipKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class ChipSemanticsLambda implements Function1 {
    public ChipSemanticsLambda() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ChipKt.f((SemanticsPropertyReceiver) obj);
    }

    public ChipSemanticsLambda(int unused) {
    }
}
