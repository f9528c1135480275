package unnamed;

import androidx.compose.material3.InteractiveComponentSizeKt;

import kotlin.jvm.functions.Function0;

/**
 * Runs InteractiveComponentSizeKt.b for its effect and always returns true. The int constructor
 * ignores its argument.
 */
public final class InteractiveSizeCheck implements Function0 {
    public InteractiveSizeCheck() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InteractiveComponentSizeKt.b();
        return Boolean.TRUE;
    }

    public InteractiveSizeCheck(int i) {
    }
}
