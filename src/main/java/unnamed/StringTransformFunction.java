/*
 * Function1 that casts its argument to String and returns EfapiaoTextInputKt.ignoreTextValue for
 * it. The int constructor ignores its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StringTransformFunction implements Function1 {
    public StringTransformFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return EfapiaoTextInputKt.ignoreTextValue((String) obj);
    }

    public StringTransformFunction(int i) {
    }
}
