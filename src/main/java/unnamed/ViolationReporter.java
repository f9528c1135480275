/*
 * Runnable holding a tag and a Violation. run passes both to FragmentStrictMode.a, and then throw
 * null raises NullPointerException, so run never completes normally.
 */
package unnamed;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

public final class ViolationReporter implements Runnable {
    public final String tag;
    public final Violation violation;

    public ViolationReporter(String tag, Violation violation) {
        this.tag = tag;
        this.violation = violation;
    }
    @Override
    public final void run() {
        FragmentStrictMode.a(this.tag, this.violation);
        throw null;
    }
}
