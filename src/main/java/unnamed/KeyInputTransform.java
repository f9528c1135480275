/*
 * Function that casts its argument to TextFieldPreparedSelection and returns whatever
 * TextFieldKeyInput.h gives for it; the int constructor ignores its value.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;

import kotlin.jvm.functions.Function1;

public final class KeyInputTransform implements Function1 {
    public KeyInputTransform() {
    }

    public KeyInputTransform(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return TextFieldKeyInput.h((TextFieldPreparedSelection) obj);
    }
}
