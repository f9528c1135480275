/*
 * A Kotlin two-argument function object that casts its arguments to Composer and Integer, forwards
 * them to ComposableSingletons$RecomposerKt.a and returns its result.
 */
package unnamed;

import androidx.compose.runtime.ComposableSingletons$RecomposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RecomposerComposableLambda implements Function2 {
    public RecomposerComposableLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$RecomposerKt.a((Composer) obj, (Integer) obj2);
    }

    /**
     * The int argument is ignored.
     */
    public RecomposerComposableLambda(int i) {
    }
}
