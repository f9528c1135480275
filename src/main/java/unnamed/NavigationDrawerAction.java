/*
 * A zero-argument function that stores a Function0 and, on each call, passes it to
 * NavigationDrawerKt.z and then returns Boolean.TRUE.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;

import kotlin.jvm.functions.Function0;

public final class NavigationDrawerAction implements Function0 {
    public final Function0 action;

    public NavigationDrawerAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        NavigationDrawerKt.z(this.action);
        return Boolean.TRUE;
    }
}
