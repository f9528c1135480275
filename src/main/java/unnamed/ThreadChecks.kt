package unnamed

/**
 * Whether the thread is a worker of a [TaskScheduler].
 */
@JvmName("isSchedulerWorker")
fun isSchedulerWorker(thread: Thread): Boolean = thread is TaskScheduler.Worker

/**
 * Whether the thread is a [TaskScheduler] worker that currently holds a CPU permit and therefore must not block.
 */
@JvmName("mayNotBlock")
fun mayNotBlock(thread: Thread): Boolean =
    thread is TaskScheduler.Worker && thread.workerState == TaskScheduler.WorkerState.CPU_ACQUIRED
