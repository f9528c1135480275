/*
 * Function that casts its argument to com.google.common.collect.e0.a and returns its d() result;
 * the int constructor ignores its argument.
 */
package unnamed;

import java.util.function.Function;

public final class ValueFromEntry implements Function {
    public ValueFromEntry() {}

    @Override
    public final Object apply(Object unused) {
        com.google.common.collect.e0.a unusedError = (com.google.common.collect.e0.a) unused;
        return unusedError.d();
    }

    public ValueFromEntry(int i) {}
}
