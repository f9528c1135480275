/*
 * Exposes AndroidContentCaptureManager.d as a one-argument Kotlin function: invoke casts its
 * argument to SemanticsNode and returns d's result unchanged.
 */
package unnamed;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.semantics.SemanticsNode;

import kotlin.jvm.functions.Function1;

public final class ContentCaptureNodeFunction implements Function1 {
    public ContentCaptureNodeFunction() {
    }

    @Override
    public final Object invoke(Object semanticsNode) {
        return AndroidContentCaptureManager.d((SemanticsNode) semanticsNode);
    }

    /**
     * The int argument is ignored.
     */
    public ContentCaptureNodeFunction(int i) {
    }
}
