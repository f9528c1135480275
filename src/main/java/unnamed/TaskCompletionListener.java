/*
 * Callback handed the PendingTask whose completion it observes.
 */
package unnamed;

public interface TaskCompletionListener<TResult> {
    void onComplete(PendingTask<TResult> task);
}
