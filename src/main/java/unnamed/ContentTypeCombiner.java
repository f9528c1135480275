/*
 * Two-argument function that casts both arguments to ContentType, passes them to
 * SemanticsProperties.h and returns the first argument rather than anything h returns; the int
 * constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.semantics.SemanticsProperties;

import kotlin.jvm.functions.Function2;

public final class ContentTypeCombiner implements Function2 {
    public ContentTypeCombiner() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContentType type = (ContentType) obj;
        SemanticsProperties.h(type, (ContentType) obj2);
        return type;
    }

    public ContentTypeCombiner(int i) {
    }
}
