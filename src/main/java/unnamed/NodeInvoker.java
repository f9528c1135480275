/*
 * Runs a composable lambda with the composer and change flags, then ends the current node.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NodeInvoker {
    public static void invokeInNode(int changed, Function2 function, Composer composer) {
        function.invoke(composer, changed);
        composer.endNode();
    }
}
