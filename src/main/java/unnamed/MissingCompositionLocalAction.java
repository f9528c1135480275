/*
 * Function0 whose invoke calls CompositionLocalsKt.t and never returns a value: if t returns,
 * throw null raises NullPointerException.
 */
package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function0;

public final class MissingCompositionLocalAction implements Function0 {
    public MissingCompositionLocalAction() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CompositionLocalsKt.t();
        throw null;
    }

    public MissingCompositionLocalAction(int i) {}
}
