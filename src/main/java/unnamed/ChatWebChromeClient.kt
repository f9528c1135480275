package unnamed

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat

/**
 * Answers the chat page's file inputs: a capture input opens the camera (or the video recorder for
 * video types), any other input opens the document picker. The chosen files go back to the page
 * through the callback it gave; a cancelled or failed choice gives the page null, so it can ask
 * again.
 */
class ChatWebChromeClient(private val host: FileChooserHost) : WebChromeClient() {
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var captureUri: Uri? = null

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A chooser still open from an earlier input is answered with nothing first.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        captureUri = null

        val acceptTypes = fileChooserParams?.acceptTypes?.filter { it.isNotBlank() }.orEmpty()
        if (fileChooserParams?.isCaptureEnabled == true) {
            val activity = host.getActivity()
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                host.requestCameraPermission()
                deliver(null)
                return true
            }
            val isVideo = acceptTypes.any { it.startsWith("video") }
            val collection = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val uri = activity.contentResolver.insert(collection, ContentValues())
            if (uri == null) {
                deliver(null)
                return true
            }
            captureUri = uri
            if (isVideo) host.captureVideo(uri) else host.takePicture(uri)
        } else {
            host.pickFiles(if (acceptTypes.isEmpty()) arrayOf("*/*") else acceptTypes.toTypedArray())
        }
        return true
    }

    /** The documents the picker returned; an empty array when it was cancelled. */
    fun onFilesChosen(uris: Array<Uri>) {
        deliver(if (uris.isEmpty()) null else uris)
    }

    /** The camera finished; the picture is at the capture URI when [success] is true. */
    fun onPictureTaken(success: Boolean) {
        val uri = captureUri
        deliver(if (success && uri != null) arrayOf(uri) else null)
    }

    /** The recorder finished; the video itself is at the capture URI. */
    fun onVideoTaken(thumbnail: Bitmap?) {
        val uri = captureUri
        deliver(if (uri != null && hasContent(uri)) arrayOf(uri) else null)
    }

    private fun hasContent(uri: Uri): Boolean = try {
        host.getActivity().contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize > 0 } ?: false
    } catch (e: Exception) {
        false
    }

    private fun deliver(uris: Array<Uri>?) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
        captureUri = null
    }
}
