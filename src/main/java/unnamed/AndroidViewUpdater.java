/*
 * Kotlin two-argument function that casts its arguments to LayoutNode and Function1 and returns
 * the result of AndroidView_androidKt.j for them; neither constructor keeps state.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AndroidViewUpdater implements Function2 {
    public AndroidViewUpdater() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return AndroidView_androidKt.j((LayoutNode) obj, (Function1) obj2);
    }

    public AndroidViewUpdater(int i) {}
}
