/*
 * A no-argument Kotlin function whose invoke returns the result of AndroidDialog_androidKt.f().
 * The int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.window.AndroidDialog_androidKt;

import kotlin.jvm.functions.Function0;

public final class DialogFactoryFunction implements Function0 {
    public DialogFactoryFunction() {
    }

    @Override
    public final Object invoke() {
        return AndroidDialog_androidKt.f();
    }

    public DialogFactoryFunction(int i) {
    }
}
