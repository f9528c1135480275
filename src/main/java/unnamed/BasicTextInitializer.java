/*
 * Zero-argument function that calls BasicText_androidKt.b() on every invocation and returns null;
 * the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.foundation.text.BasicText_androidKt;

import kotlin.jvm.functions.Function0;

public final class BasicTextInitializer implements Function0 {
    public BasicTextInitializer() {}

    @Override
    public final Object invoke() {
        BasicText_androidKt.b();
        return null;
    }

    public BasicTextInitializer(int i) {}
}
