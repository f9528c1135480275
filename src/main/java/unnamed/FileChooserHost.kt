package unnamed

import android.app.Activity
import android.net.Uri

/**
 * What a web page's file chooser needs from the screen that shows it: the camera, the video
 * recorder and the document picker, each of which hands its result back to [ChatWebChromeClient].
 */
interface FileChooserHost {
    /** Takes a picture into [uri]. */
    fun takePicture(uri: Uri)

    /** Records a video into [uri]. */
    fun captureVideo(uri: Uri)

    /** Lets the user pick documents of the given MIME types. */
    fun pickFiles(acceptTypes: Array<String>)

    /** Asks for the camera permission. */
    fun requestCameraPermission()

    fun getActivity(): Activity
}
