/*
 * A semantics block that publishes the given measurer as the node's designInfoProvider property
 * each time it is invoked.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class DesignInfoLambda(
    val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(propertyReceiver: SemanticsPropertyReceiver) {
        propertyReceiver.designInfoProvider = measurer
    }
}
