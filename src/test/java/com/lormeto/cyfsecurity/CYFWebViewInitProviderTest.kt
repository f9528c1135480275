package com.lormeto.cyfsecurity

import android.net.Uri
import cn.syvizo.android.hhonors.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The WebView set-up provider of the CYF security service (job 8 of §9), which the system creates for its authority. */
@RunWith(AppTestRunner::class)
class CYFWebViewInitProviderTest {

    @Test
    fun theSystemCreatesTheProviderOfTheManifestAndItServesNoData() {
        val app = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://${app.packageName}.cyfwebviewinit/")
        assertEquals(CYFWebViewInitProvider::class.java.name, app.packageManager.resolveContentProvider(uri.authority!!, 0)!!.name)
        assertNull(app.contentResolver.query(uri, null, null, null, null))
        assertEquals("", app.contentResolver.getType(uri))
    }
}
