/*
 * A semantics block that registers a Measurer2 as the node's design info provider, so semantics
 * consumers can query it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.syvizo.android.hhonors.core.search.rate

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

/**
 * Semantics block that registers [measurer] as the design info provider.
 */
@Suppress("ktlint:standard:function-naming")
internal class DesignInfoSemantics(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Every invocation registers the same measurer passed in at construction.
        receiver.setDesignInfoProvider(measurer)
    }
}
