/*
 * Semantics block that sets the Measurer2 as the node's design info provider, so readers of the
 * semantics tree can get layout design information from it.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
