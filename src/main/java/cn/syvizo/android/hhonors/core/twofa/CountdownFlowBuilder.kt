/*
 * Builds a cold flow that, on each collection, counts down from seconds to 0 through
 * CountdownFlowEmitter.
 */
package cn.syvizo.android.hhonors.core.twofa

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

internal class CountdownFlowBuilder(
    private val seconds: Int,
) {
    operator fun invoke(scope: CoroutineScope) = flow {
        CountdownFlowEmitter(seconds).invoke(this)
    }
}
