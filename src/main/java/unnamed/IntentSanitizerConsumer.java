/*
 * Consumer that casts each accepted value to String and passes it to IntentSanitizer.a. The int
 * constructor ignores its argument.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer implements Consumer {
    public IntentSanitizerConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        IntentSanitizer.a((String) obj);
        throw null;
    }

    public IntentSanitizerConsumer(int i) {
    }
}
