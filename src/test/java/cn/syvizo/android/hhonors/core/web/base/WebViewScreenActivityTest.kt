package cn.syvizo.android.hhonors.core.web.base

import android.net.Uri
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import cn.syvizo.android.hhonors.AppTestRunner
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.nodes
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** The in-app browser (job 1 of §9), opened with its start helper as the app's screens open it. */
@RunWith(AppTestRunner::class)
class WebViewScreenActivityTest {

    @Before
    fun setUp() = server()

    /** Opens [url] titled [title] as the app's screens do, and gives the screen's web view. */
    private fun open(title: String, url: String): WebView {
        WebViewScreenActivity.start(host(), title, url)
        val screen = launch(awaitStarted("cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity")!!).get()
        return screen.findViewById(R.id.webView)
    }

    /**
     * Plays the part of the platform's web engine, which this host lacks: fetches the address that the web view was
     * given and reports the page to the screen's clients as the engine does. Gives the HTTP status.
     */
    private fun loadPage(web: WebView): Int {
        val shadow = shadowOf(web)
        val url = shadow.lastLoadedUrl
        val client = shadow.webViewClient
        client.onPageStarted(web, url, null)
        val connection = URL(url).openConnection() as HttpURLConnection
        val status = connection.responseCode
        if (status >= 400) {
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            client.onReceivedHttpError(web, request,
                WebResourceResponse(connection.contentType, "utf-8", status, connection.responseMessage, emptyMap(), connection.errorStream))
        }
        shadow.webChromeClient?.onProgressChanged(web, 100)
        client.onPageFinished(web, url)
        idle()
        return status
    }

    @Test
    fun showsTheTitleAndThePageOnceLoaded() {
        val web = open("Program Terms and Conditions", StubServer.url() + "static/example-tiers.json")
        assertTrue(shows("Program Terms and Conditions"))
        assertFalse("the page is hidden behind the loading view while it loads", web.isShown)
        assertEquals(200, loadPage(web))
        assertNotNull(request("static/example-tiers.json"))
        assertTrue(web.isShown)
        assertEquals(View.GONE, web.rootView.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun anErrorPageEndsTheLoading() {
        val web = open("Program Terms and Conditions", StubServer.url() + "static/terms-missing.html")
        assertEquals(404, loadPage(web))
        assertTrue("the server's error page is shown, not the loading view", web.isShown)
    }

    /** The platform's answer to a page's sign-in challenge: keeps what the screen gives it. */
    private class Answer : HttpAuthHandler() {
        val given = mutableListOf<String>()
        override fun useHttpAuthUsernamePassword() = true
        override fun proceed(username: String, password: String) { given += "$username:$password" }
        override fun cancel() { given += "cancel" }
    }

    private fun challenge(web: WebView, answer: Answer) {
        shadowOf(web).webViewClient.onReceivedHttpAuthRequest(web, answer, "intranet.example", "staff")
        idle()
    }

    @Test
    fun aSignInChallengeTakesTheTypedNameAndPasswordAndReusesThem() {
        val web = open("Staff pages", StubServer.url() + "static/example-tiers.json")
        val answer = Answer()
        challenge(web, answer)
        assertTrue(awaitText("intranet.example"))
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("agent"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("s3cret"))
        idle()
        clickComposeText("Sign In")
        assertEquals(listOf("agent:s3cret"), answer.given)
        challenge(web, answer)
        assertEquals("the next challenge is answered without asking", listOf("agent:s3cret", "agent:s3cret"), answer.given)
    }

    @Test
    fun cancellingTheSignInCancelsTheChallenge() {
        val web = open("Staff pages", StubServer.url() + "static/example-tiers.json")
        val answer = Answer()
        challenge(web, answer)
        assertTrue(awaitText("intranet.example"))
        clickComposeText("Cancel")
        assertEquals(listOf("cancel"), answer.given)
    }

    /** A rotation with the sign-in open closes it, as its challenge went with the old page; the new page asks anew. */
    @Test
    fun aRotationClosesTheSignInOfTheOldPage() {
        WebViewScreenActivity.start(host(), "Staff pages", StubServer.url() + "static/example-tiers.json")
        val screen = launch(awaitStarted("cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity")!!)
        challenge(screen.get().findViewById(R.id.webView), Answer())
        assertTrue(awaitText("intranet.example"))
        screen.recreate()
        assertTrue("the sign-in closes", waitUntil { !shows("intranet.example") })
        val answer = Answer()
        challenge(screen.get().findViewById(R.id.webView), answer)
        assertTrue(awaitText("intranet.example"))
        clickComposeText("Cancel")
        assertEquals(listOf("cancel"), answer.given)
    }
}
