/*
 * A Function that casts its argument to the m.b type and returns its c(); the int constructor
 * ignores its argument.
 */
package unnamed;

import java.util.function.Function;

public final class ElementFunction implements Function {
    public ElementFunction() {}

    @Override
    public final Object apply(Object o) {
        return ((com.google.common.collect.m.b) o).c();
    }

    public ElementFunction(int i) {}
}
