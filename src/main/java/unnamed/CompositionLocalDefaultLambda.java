/*
 * Function0 whose invoke calls AndroidCompositionLocals_androidKt.b() and then throws
 * NullPointerException through throw null, so it never returns a value.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;

public final class CompositionLocalDefaultLambda implements Function0 {

    public CompositionLocalDefaultLambda() {}

    @Override
    public final Object invoke() {
        AndroidCompositionLocals_androidKt.b();
        throw null;
    }

    public CompositionLocalDefaultLambda(int i) {}
}
