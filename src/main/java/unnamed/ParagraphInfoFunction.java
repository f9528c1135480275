/*
 * Kotlin Function1 that passes each ParagraphInfo to MultiParagraphKt.a and returns its result
 * unchanged; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.text.MultiParagraphKt;
import androidx.compose.ui.text.ParagraphInfo;

import kotlin.jvm.functions.Function1;

public final class ParagraphInfoFunction implements Function1<ParagraphInfo, Object> {
    public ParagraphInfoFunction() {}

    @Override
    public final Object invoke(ParagraphInfo paragraphInfo) {
        return MultiParagraphKt.a(paragraphInfo);
    }

    public ParagraphInfoFunction(int i) {}
}
