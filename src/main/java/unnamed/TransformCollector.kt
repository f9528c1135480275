/*
 * Runs the transform for each upstream value in its own job, first cancelling and awaiting the
 * previous job. A newer value therefore abandons any unfinished transform of the older one, and
 * the two never emit at the same time. job is the only shared state and is replaced on every emit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

internal class TransformCollector<T, R>(
    private val scope: CoroutineScope,
    private val transformFlow: TransformFlow<T, R>,
    private val collector: FlowCollector<R>
) : FlowCollector<T> {

    private var job: Job? = null

    override suspend fun emit(value: T) {
        job?.let {
            it.cancel(ChildCancelledException())
            it.join()
        }

        //使用 CoroutineStart.UNDISPATCHED 启动一个新的协程，并立即执行预设的函数（即 transform 挂起块）。
        //UNDISPATCHED 启动模式确保协程块在当前调用栈中立即执行，而不是先被调度。
        job = scope.launch(start = CoroutineStart.UNDISPATCHED) { transformFlow.transform(collector, value) }
    }
}
