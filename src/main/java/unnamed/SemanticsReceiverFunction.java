/*
 * Kotlin Function1 that casts its argument to SemanticsPropertyReceiver and returns
 * AndroidPopup_androidKt.j's result for it. The int constructor ignores its argument and behaves
 * like the no-argument one.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.window.AndroidPopup_androidKt;

import kotlin.jvm.functions.Function1;

public final class SemanticsReceiverFunction implements Function1 {
    public SemanticsReceiverFunction() {}

    @Override
    public final Object invoke(Object o) {
        return AndroidPopup_androidKt.j((SemanticsPropertyReceiver) o);
    }

    public SemanticsReceiverFunction(int i) {}
}
