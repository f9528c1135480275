package cn.syvizo.android.hhonors.core.web.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.webkit.WebChromeClient
import android.webkit.WebView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The customer-service chat (job 3 of §9), opened from the main screen's support tab item. */
@RunWith(AppTestRunner::class)
class ChatWebViewScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    private fun openChat(): Activity {
        // A device with a web view, which the in-app chat needs.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        openMain()
        clickView(R.id.nav_support)
        return launch(awaitStarted("cn.syvizo.android.hhonors.core.web.chat.ChatWebViewScreenActivity")!!).get()
    }

    /** What the page's file input for several images (with capture when [capture]) asks of the web view. */
    private fun fileInput(capture: Boolean) = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN_MULTIPLE
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = capture
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent()
    }

    @Test
    fun supportItemOpensTheChatPage() {
        val chat = openChat()
        assertTrue(shows(app.getString(R.string.arguments_title_chat)))
        val web = chat.findViewById<WebView>(R.id.webView)
        assertEquals(app.getString(R.string.arguments_url_chat), shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }

    @Test
    fun aFileInputOfTheChatGetsTheDocumentsPickedForIt() {
        val chat = openChat()
        val web = chat.findViewById<WebView>(R.id.webView)
        var given: Array<Uri>? = null
        assertTrue(shadowOf(web).webChromeClient!!.onShowFileChooser(web, { given = it }, fileInput(capture = false)))
        val pick = startedIntents().last { it.action == Intent.ACTION_OPEN_DOCUMENT }
        assertArrayEquals(arrayOf("image/*"), pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        val photo = Uri.parse("content://media/external/images/media/7")
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        assertArrayEquals(arrayOf(photo), given)
    }

    @Test
    fun aCameraInputAsksForTheCameraThenGetsThePictureTaken() {
        val chat = openChat()
        val web = chat.findViewById<WebView>(R.id.webView)
        val given = mutableListOf<Array<Uri>?>()
        val chrome = shadowOf(web).webChromeClient!!
        assertTrue(chrome.onShowFileChooser(web, { given += it }, fileInput(capture = true)))
        assertEquals("without the camera the page gets nothing", listOf<Array<Uri>?>(null), given)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(chat).lastRequestedPermission.requestedPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(chrome.onShowFileChooser(web, { given += it }, fileInput(capture = true)))
        val camera = startedIntents().last { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        @Suppress("DEPRECATION")
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null)
        assertArrayEquals(arrayOf(photo), given.last())
    }
}
