/*
 * Function2 that casts its arguments to SaverScope and FontSynthesis and returns SaversKt.i's
 * result; both constructors build the same stateless object.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.font.FontSynthesis;

import kotlin.jvm.functions.Function2;

public final class FontSynthesisSaver implements Function2 {
	public FontSynthesisSaver() {
	}

	@Override
	public final Object invoke(Object scope, Object fontSynthesis) {
		return SaversKt.i((SaverScope)scope, (FontSynthesis)fontSynthesis);
	}

	public FontSynthesisSaver(int unused) {
	}
}
