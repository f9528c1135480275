/*
 * Callback whose d method calls onTransitionPause on the given listener with the given transition
 * and ignores flag. Both constructors do nothing, and the int argument is unused.
 */
package unnamed;

import androidx.transition.p;

public final class PauseCallback implements p.k {
    public PauseCallback() {
    }

    @Override
    public final void d(p.j listener, p transition, boolean flag) {
        listener.onTransitionPause(transition);
    }

    public PauseCallback(int i) {
    }
}
