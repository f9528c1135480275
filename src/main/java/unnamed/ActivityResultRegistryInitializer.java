/*
 * A no-argument callback whose invoke calls LocalActivityResultRegistryOwner.a() and then returns
 * null. The int constructor ignores its argument.
 */
package unnamed;

import androidx.activity.compose.LocalActivityResultRegistryOwner;

import kotlin.jvm.functions.Function0;

public final class ActivityResultRegistryInitializer implements Function0 {
    public ActivityResultRegistryInitializer() {}

    @Override
    public final Object invoke() {
        LocalActivityResultRegistryOwner.a();
        return null;
    }

    public ActivityResultRegistryInitializer(int i) {}
}
