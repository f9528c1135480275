/*
 * Maps a finished PendingTask to a continuation result; then may throw any Exception.
 */
package unnamed;

public interface TaskContinuation<TResult, TContinuationResult> {
    TContinuationResult then(final PendingTask<TResult> task) throws Exception;
}
