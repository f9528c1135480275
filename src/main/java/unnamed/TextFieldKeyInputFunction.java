/*
 * Kotlin Function1 that casts its argument to TextFieldPreparedSelection and returns
 * TextFieldKeyInput.i's result for it. The int constructor ignores its argument and behaves like
 * the no-argument one.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;

import kotlin.jvm.functions.Function1;

public final class TextFieldKeyInputFunction implements Function1 {
    public TextFieldKeyInputFunction() {}

    @Override
    public final Object invoke(Object o) {
        return TextFieldKeyInput.i((TextFieldPreparedSelection) o);
    }

    public TextFieldKeyInputFunction(int i) {}
}
