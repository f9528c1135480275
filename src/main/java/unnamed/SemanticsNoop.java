/*
 * Kotlin one-argument function built with a flag and an int. invoke casts its argument to
 * SemanticsPropertyReceiver and calls getClass, so null throws NullPointerException, then returns
 * Unit.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsNoop implements Function1 {
    public final boolean flag;
    public final int value;

    public SemanticsNoop(boolean flag, int value) {
        this.flag = flag;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((SemanticsPropertyReceiver) obj).getClass();
        return Unit.INSTANCE;
    }
}
