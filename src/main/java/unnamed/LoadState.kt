package unnamed

import androidx.compose.runtime.Immutable

/**
 * Sealed, so a when over LoadState is exhaustive: idle, loading, done, or how a screen's load
 * ended (DEFAULT is a load that ended normally).
 */
@Immutable
sealed class LoadState {
    object Idle : LoadState()
    object Loading : LoadState()
    object Done : LoadState()
    object DEFAULT : LoadState()
    object GET_DETAIL_FAIL : LoadState()
    object GET_AVAILS_FAIL : LoadState()
    object NETWORK_TIMEOUT : LoadState()
    object NETWORK_ISSUE : LoadState()
    object ARRIVAL_DAY_OUT_OF_RANGE_ERROR : LoadState()
    /** A fetch is waiting for its answer. */
    object Pending : LoadState()
    /** The fetched item is ready. */
    object Ready : LoadState()
    /** The fetched item exists but is not ready yet. */
    object NotReady : LoadState()
}

/** The fetch status that a screen draws over its content. */
typealias FetchStatus = LoadState
