package cn.syvizo.android.hhonors.core.base

import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import java.net.URL
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The PDF viewer of an issued invoice (job 6 of §8). */
@RunWith(AppTestRunner::class)
class PdfScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    /**
     * The screen fetches the invoice's PDF from its address, which the server answers with the invoice as a PDF.
     * Drawing its pages needs the platform's PDF renderer (native), which this host lacks, so the pages and the
     * download button that follows them are not checked here.
     */
    @Test
    fun invoicePdfIsFetchedFromItsAddress() {
        PdfScreenActivity.start(host(), StubServer.url() + "static/invoice-41.pdf", "SHARVHI")
        launch(awaitStarted("PdfScreenActivity")!!)
        assertNotNull(awaitRequest("static/invoice-41.pdf"))
        val pdf = String(URL(StubServer.url() + "static/invoice-41.pdf").readBytes(), Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("Riverside Grand Shanghai") && pdf.contains("Example Trading Co., Ltd."))
    }

    @Test
    fun aPdfThatCannotBeFetchedShowsTheErrorAndTheScreenCloses() {
        PdfScreenActivity.start(host(), StubServer.url() + "static/invoice-99.pdf", "SHARVHI")
        val screen = launch(awaitStarted("PdfScreenActivity")!!).get()
        assertTrue(awaitText(app.getString(R.string.error_unknown)))
        clickText(app.getString(R.string.hh_confirm))
        assertTrue(waitUntil { screen.isFinishing })
    }
}
