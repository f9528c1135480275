/*
 * A Kotlin no-argument function that passes the MutableState captured at construction to
 * WideNavigationRailKt.l and returns Boolean true whatever that call does.
 */
package unnamed;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class WideNavigationRailToggleAction implements Function0 {
    public final MutableState state;

    public WideNavigationRailToggleAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        WideNavigationRailKt.l(this.state);
        return Boolean.valueOf(true);
    }
}
