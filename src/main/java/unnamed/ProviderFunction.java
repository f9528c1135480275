/*
 * Function whose every invoke returns the result of a new ValueFactory.create() call. The int
 * constructor ignores its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderFunction implements Function0 {
    public ProviderFunction() {
    }

    @Override
    public final Object invoke() {
        return ValueFactory.create();
    }

    public ProviderFunction(int i) {
    }
}
