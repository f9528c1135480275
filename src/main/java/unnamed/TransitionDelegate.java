/*
 * p.k callback that forwards each d call to the given p.j's k method, with the same p and flag.
 */
package unnamed;

import androidx.transition.p;

public final class TransitionDelegate implements p.k {
    public TransitionDelegate() {
    }

    @Override // androidx.transition.p.k
    public final void d(p.j jVar, p pVar, boolean z) {
        jVar.k(pVar, z);
    }

    public TransitionDelegate(int i) {
    }
}
