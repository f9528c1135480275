/*
 * Kotlin no-argument function that returns WideNavigationRailKt.f(); the int constructor ignores
 * its argument.
 */
package unnamed;

import androidx.compose.material3.WideNavigationRailKt;

import kotlin.jvm.functions.Function0;

public final class WideNavigationRailSupplier implements Function0 {
    public WideNavigationRailSupplier() {
    }

    @Override
    public final Object invoke() {
        return WideNavigationRailKt.f();
    }

    public WideNavigationRailSupplier(int i) {
    }
}
