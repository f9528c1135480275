/*
 * Wraps a TextFieldDecoratorModifierNode as a two-argument Kotlin function that forwards each call
 * to the node class's static d.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipMetadata;

import kotlin.jvm.functions.Function2;

public final class ClipEntryHandler implements Function2 {
    public final TextFieldDecoratorModifierNode node;

    public ClipEntryHandler(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object clipEntry, Object clipMetadata) {
        // Arguments of other types throw ClassCastException at the casts; otherwise TRUE is
        // returned no matter what d does.
        TextFieldDecoratorModifierNode.d(this.node, (ClipEntry) clipEntry, (ClipMetadata) clipMetadata);
        return Boolean.TRUE;
    }
}
