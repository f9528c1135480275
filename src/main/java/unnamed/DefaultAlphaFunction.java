/*
 * Function0 that calls ContentAlphaKt.a, discards any result and always returns the boxed float
 * 1.0.
 */
package unnamed;

import androidx.compose.material.ContentAlphaKt;

import kotlin.jvm.functions.Function0;

public final class DefaultAlphaFunction implements Function0 {
    public DefaultAlphaFunction() {}

    @Override
    public final Object invoke(){
        ContentAlphaKt.a();
        return 1.0F;
    }

    public DefaultAlphaFunction(int i) {}
}
