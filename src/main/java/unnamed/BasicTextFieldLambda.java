/*
 * Adapts a three-argument Kotlin function call to a static helper on
 * ComposableSingletons$BasicTextFieldKt. It casts the arguments to Function2, Composer and
 * Integer, so a wrongly typed argument throws ClassCastException before the helper runs.
 */
package unnamed;

import androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldLambda implements Function3 {
    public BasicTextFieldLambda() {
    }

    @Override
    public final Object invoke(Object content, Object composer, Object changed) {
        return ComposableSingletons$BasicTextFieldKt.d((Function2)content, (Composer)composer, (Integer)changed);
    }

    public BasicTextFieldLambda(int i) {
    }
}
