/*
 * Function2 that casts its arguments to SaverScope and ParagraphStyle and returns SaversKt.e0's
 * result for them; both constructors build the same stateless object.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.SaversKt;

import kotlin.jvm.functions.Function2;

public final class ParagraphStyleSaver implements Function2 {
	public ParagraphStyleSaver() {
	}

	@Override
	public final Object invoke(Object scope, Object paragraphStyle) {
		return SaversKt.e0((SaverScope)scope, (ParagraphStyle)paragraphStyle);
	}

	public ParagraphStyleSaver(int unused) {
	}
}
