/*
 * Function that casts its argument to KeyHolder and returns getKey(); the int constructor behaves
 * like the no-argument one.
 */
package unnamed;

import java.util.function.Function;

public final class KeyHolderFunction implements Function {
    public KeyHolderFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((KeyHolder) obj).getKey();
    }

    public KeyHolderFunction(int unused) {}
}
