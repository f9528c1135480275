/*
 * Links a child job to its owner job: owner cancellation reaches the child through
 * onParentCancelled, and child failures go up through cancelFromChild.
 */
package unnamed

import kotlin.jvm.JvmField

class ChildJobHandle(@JvmField val childJob: CancellableChildJob) : CancellableHandle(), ChildCancelHandle {
    override val isTransparent: Boolean
        get() = true
    override fun notifyParent(cause: Throwable?) {
        childJob.onParentCancelled(ownerJob())
    }

    override fun cancelChild(cause: Throwable): Boolean = ownerJob().cancelFromChild(cause)
    override val parent: CoroutineJob
        get() = ownerJob()
}
