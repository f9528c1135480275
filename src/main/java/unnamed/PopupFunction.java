/*
 * Function0 whose invoke returns the result of AndroidPopup_androidKt.n(); the int constructor
 * ignores its argument.
 */
package unnamed;

import androidx.compose.ui.window.AndroidPopup_androidKt;

import kotlin.jvm.functions.Function0;

public final class PopupFunction implements Function0 {
    public PopupFunction() {}

    @Override
    public final Object invoke() {
        return AndroidPopup_androidKt.n();
    }

    public PopupFunction(int i) {}
}
