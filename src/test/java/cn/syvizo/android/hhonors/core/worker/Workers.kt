package cn.syvizo.android.hhonors.core.worker

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import org.robolectric.RuntimeEnvironment

/** What the worker tests share: WorkManager set up for each test's app start, and waiting for its work. */
object Workers {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Forgets the WorkManager of an earlier test's app start (a device starts it once a process), so that the app's
     * next WorkManager.getInstance sets it up again from HHonorsApp's configuration.
     */
    fun fresh() {
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Waits until the work tagged [tag] has finished, and gives the state of the last one. */
    fun awaitTag(tag: String): WorkInfo.State? {
        var infos = emptyList<WorkInfo>()
        waitUntil(30) { infos = WorkManager.getInstance(app).getWorkInfosByTag(tag).get(); infos.isNotEmpty() && infos.all { it.state.isFinished } }
        return infos.lastOrNull { it.state != WorkInfo.State.CANCELLED }?.state
    }

    /** Waits until the unique work named [name] has finished, and gives the state of the last one. */
    fun awaitUnique(name: String): WorkInfo.State? {
        var infos = emptyList<WorkInfo>()
        waitUntil(30) { infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get(); infos.isNotEmpty() && infos.all { it.state.isFinished } }
        return infos.lastOrNull()?.state
    }

    /** Enqueues [request] as the app enqueues its own work and waits until it has finished. */
    fun run(request: WorkRequest): WorkInfo? {
        val manager = WorkManager.getInstance(app)
        manager.enqueue(request)
        var info: WorkInfo? = null
        waitUntil(30) { info = manager.getWorkInfoById(request.id).get(); info?.state?.isFinished == true }
        return info
    }
}
