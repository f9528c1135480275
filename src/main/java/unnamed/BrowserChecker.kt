package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Whether the device has an app that opens web pages. */
object BrowserChecker {
    @JvmStatic
    fun canHandle(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
        return intent.resolveActivity(context.packageManager) != null
    }
}
