package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * A [Job] that exposes the cause of its cancellation.
 */
@Deprecated(message = "This is internal API and may be removed in the future releases", level = DeprecationLevel.ERROR)
@InternalApi
public interface CoroutineJob : Job {
    /**
     * Reports why this job was cancelled, as a CancellationException.
     */
    public fun cancellationCause(): CancellationException
}
