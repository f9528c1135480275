/*
 * Function1 adapter that casts its argument to CompositionLocalAccessorScope and returns
 * AndroidCompositionLocals_androidKt.f applied to it; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

public final class CompositionLocalAccessor implements Function1 {
    public CompositionLocalAccessor() {
    }

    @Override
    public final Object invoke(Object obj) {
        return AndroidCompositionLocals_androidKt.f((CompositionLocalAccessorScope) obj);
    }

    public CompositionLocalAccessor(int i) {
    }
}
