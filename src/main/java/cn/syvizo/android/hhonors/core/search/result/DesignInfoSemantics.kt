/*
 * Semantics block that sets a ConstraintLayout Measurer as the design-info provider, so each node
 * it is applied to carries that measurer.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
