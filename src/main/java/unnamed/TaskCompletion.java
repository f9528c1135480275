/*
 * Producer side of a task: setResult or setException finishes the single TaskImpl, and getTask()
 * hands the same object to consumers. The CancelSignal constructor registers a callback that
 * cancels it; the no-arg constructor links no cancellation.
 */
package unnamed;

public class TaskCompletion <TResult>{
	public final TaskImpl<TResult> source = new TaskImpl<>();

	public TaskCompletion(CancelSignal signal) {
		signal.onCancel(new Runnable() {
			@Override
			public void run() {
				TaskCompletion.getSource(TaskCompletion.this).cancel();
			}
		});
	}

	public static TaskImpl getSource(TaskCompletion it) {
		return it.source;
	}

	public PendingTask<TResult> getTask() {
		return this.source;
	}

	public void setException(Exception it) {
		this.source.fail(it);
	}

	public void setResult(TResult result) {
		this.source.complete(result);
	}

	public TaskCompletion() {
	}
}
