/*
 * Implements p.k so that d forwards the transition to the listener's onTransitionCancel and
 * ignores the boolean.
 */
package unnamed;

import androidx.transition.p;

public final class TransitionCancelCallback implements p.k {
    public TransitionCancelCallback() {
    }

    @Override
    public final void d(p.j listener, p transition, boolean z) {
        listener.onTransitionCancel(transition);
    }

    public TransitionCancelCallback(int i) {
    }
}
