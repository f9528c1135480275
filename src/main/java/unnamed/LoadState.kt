package unnamed

import androidx.compose.runtime.Immutable

/**
 * Sealed, so a when over LoadState is exhaustive; Idle is its only state.
 */
@Immutable
sealed class LoadState { object Idle : LoadState() }
