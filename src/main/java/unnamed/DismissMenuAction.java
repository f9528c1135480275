/*
 * Zero-argument callback that dismisses the given AppBarMenuState on each invoke and returns Unit,
 * for use where a Kotlin () -> Unit is expected.
 */
package unnamed;

import androidx.compose.material3.AppBarMenuState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissMenuAction implements Function0 {
    public final AppBarMenuState menuState;

    public DismissMenuAction(AppBarMenuState menuState) {
        this.menuState = menuState;
    }

    @Override
    public final Object invoke() {
        this.menuState.dismiss();
        return Unit.INSTANCE;
    }
}
