/*
 * Function that casts its argument to PlatformTextInputService and returns it unchanged, failing
 * with ClassCastException for other types.
 */
package unnamed;

import androidx.compose.ui.text.input.PlatformTextInputService;

import kotlin.jvm.functions.Function1;

public final class PlatformTextInputCast implements Function1 {
    public PlatformTextInputCast() {}

    @Override
    public final Object invoke(Object service) {
        return (PlatformTextInputService) service;
    }

    public PlatformTextInputCast(int i) {}
}
