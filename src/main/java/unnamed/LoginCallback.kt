package unnamed

import kotlinx.coroutines.CompletableDeferred

/** A result that is completed once, with a value or a failure, and awaited by its callers. */
typealias LoginCallback<T> = CompletableDeferred<T>
