package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope a launched request block runs in. */
typealias LaunchScope = CoroutineScope
