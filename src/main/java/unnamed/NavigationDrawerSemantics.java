/*
 * Kotlin Function1 adapter that casts its argument to SemanticsPropertyReceiver and returns the
 * result of NavigationDrawerKt.u on it.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class NavigationDrawerSemantics implements Function1 {
    public NavigationDrawerSemantics() {
    }

    @Override
    public final Object invoke(Object receiver) {
        // An argument of any other type fails with ClassCastException before the call.
        return NavigationDrawerKt.u((SemanticsPropertyReceiver) receiver);
    }

    public NavigationDrawerSemantics(int i) {
    }
}
