/*
 * A one-argument function that passes its input, cast to FocusTargetNode, to AndroidComposeView.j
 * and returns Boolean.TRUE once that call returns; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function1;

public final class FocusTargetNodeConsumer implements Function1 {
    public FocusTargetNodeConsumer() {
    }

    @Override
    public final Object invoke(Object obj) {
        AndroidComposeView.j((FocusTargetNode) obj);
        return Boolean.TRUE;
    }

    public FocusTargetNodeConsumer(int i) {
    }
}
