/*
 * Two-argument Kotlin function that ignores its first argument and returns the isChecked() value
 * of the StyleState passed second, boxed as a Boolean.
 */
package unnamed;

import androidx.compose.foundation.style.StyleState;

import kotlin.jvm.functions.Function2;

public final class CheckedStateFunction implements Function2 {
    public CheckedStateFunction() {
    }

    public CheckedStateFunction(int ignored) {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object key, Object state) {
        boolean checked = ((StyleState) state).isChecked();
        return Boolean.valueOf(checked);
    }
}
