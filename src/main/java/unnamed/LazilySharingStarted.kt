package unnamed

import kotlinx.coroutines.flow.flow

internal class LazilySharingStarted : SharingStarted {
    // emits START once, as soon as the first subscriber appears
    override fun share(subscriptionCount: ValueProvider<Int>): Flow<SharingCommand> = flow {
        // This state is per collection, so each collector gets its own single START.
        var started = false
        subscriptionCount.collect {
            // When the count falls back to zero nothing is emitted, so sharing stays started.
            if (it > 0 && !started) {
                started = true
                emit(SharingCommand.START)
            }
        }
    }

    override fun toString(): String = "SharingStarted.Lazily"
}
