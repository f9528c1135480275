/*
 * Kotlin Function0 whose invoke returns Defaults.defaultValue(); the int constructor ignores its
 * argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultValueFunction implements Function0<Object> {
    public DefaultValueFunction() {}

    @Override
    public final Object invoke() {
        return Defaults.defaultValue();
    }

    public DefaultValueFunction(int i) {}
}
