/*
 * Adapts a two-argument function call into a call to a static member of the bottom sheet scaffold
 * composable singletons, passing a Composer and an Integer.
 */
package unnamed;

import androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BottomSheetScaffoldComposableLambda implements Function2 {
    public BottomSheetScaffoldComposableLambda() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast unchecked, so any other argument types throw ClassCastException
        // here.
        return ComposableSingletons$BottomSheetScaffoldKt.b((Composer) obj, (Integer) obj2);
    }

    public BottomSheetScaffoldComposableLambda(int i) {}
}
