/*
 * Kotlin two-argument function that casts both arguments to String, passes them to
 * SemanticsPropertiesAndroid.c, and returns the first argument.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesAndroid;

import kotlin.jvm.functions.Function2;

public final class SemanticsStringSetter implements Function2 {
    public SemanticsStringSetter() {
    }

    @Override
    public final Object invoke(Object o, Object value) {
        String str = (String) o;
        SemanticsPropertiesAndroid.c(str, (String) value);
        return str;
    }

    public SemanticsStringSetter(int i) {
    }
}
