/*
 * FloatProducer that calls NavigationDrawerKt.i on every invocation, discards any result, and
 * always returns 0.0f.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;

public final class ZeroFloatProducer implements FloatProducer {
    public ZeroFloatProducer() {
    }

    public ZeroFloatProducer(int i) {
    }

    @Override
    public final float invoke() {
        NavigationDrawerKt.i();
        return 0.0f;
    }
}
