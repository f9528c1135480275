package unnamed;

import androidx.compose.ui.text.input.PlatformTextInputService;

import kotlin.jvm.functions.Function1;

public final class PlatformTextInputCast implements Function1 {
    public PlatformTextInputCast() {}

    @Override
    public final Object invoke(Object unused) {
        // Unchecked cast: null passes through, and any other type throws ClassCastException.
        return (PlatformTextInputService) unused;
    }

    public PlatformTextInputCast(int i) {}
}
