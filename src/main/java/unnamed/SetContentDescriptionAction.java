/*
 * One-argument Kotlin function object that sets the stored content-description string on the given
 * SemanticsPropertyReceiver and returns Unit.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetContentDescriptionAction implements Function1 {
    /**
     * Captured once at construction and applied unchanged on every invoke.
     */
    public final String contentDescription;

    public SetContentDescriptionAction(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, this.contentDescription);
        return Unit.INSTANCE;
    }
}
