package cn.syvizo.android.hhonors.core.worker

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/** The download of the installation package (job 1 of §11). */
@RunWith(AppTestRunner::class)
class ApkWorkerTest {
    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    @Test
    fun downloadsThePackage() {
        assertEquals(WorkInfo.State.SUCCEEDED, Workers.run(OneTimeWorkRequestBuilder<ApkWorker>().build())?.state)
        assertNotNull(request("static/app-release.apk"))
    }

    @Test
    fun aServerErrorFailsTheWork() {
        StubServer.failures["static/app-release.apk"] = 500
        assertEquals(WorkInfo.State.FAILED, Workers.run(OneTimeWorkRequestBuilder<ApkWorker>().build())?.state)
    }
}
