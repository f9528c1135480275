/*
 * Adapts a static SaversKt call to Function2: invoke casts its arguments to SaverScope and
 * TextUnitType, then returns the result.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.unit.TextUnitType;

import kotlin.jvm.functions.Function2;

public final class TextUnitSaverFunction implements Function2 {
    public TextUnitSaverFunction() {
    }

    @Override
    public final Object invoke(Object scope, Object type) {
        return SaversKt.u((SaverScope) scope, (TextUnitType) type);
    }

    public TextUnitSaverFunction(int unused) {
    }
}
