/*
 * Kotlin function that commits the pending composition in a TextFieldBuffer through
 * commitComposition$foundation and returns Unit, fitting a Function1 slot that expects no result.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldCommitter implements Function1<TextFieldBuffer, Unit> {
    public TextFieldCommitter() {
    }

    @Override
    public final Unit invoke(TextFieldBuffer textFieldBuffer) {
        textFieldBuffer.commitComposition$foundation();
        return Unit.INSTANCE;
    }

    public TextFieldCommitter(int i) {
    }
}
