package cn.syvizo.android.hhonors.core.twofa

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CountdownFlowEmitter(
    private val seconds: Int,
) {
    // Emits the remaining seconds down to 0, one value per second.
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        var counter = seconds
        // With seconds = 3 it emits 3, 2, 1, 0 over four seconds. A negative start emits nothing.
        while (counter > -1) {
            collector.emit(counter)
            delay(1000)
            counter--
        }
    }
}
