package unnamed

import android.app.Activity
import android.view.WindowManager
import org.zenmenex.hohoplayer.core.adapter.BaseAdapter
import org.zenmenex.hohoplayer.support.message.HoHoMessage

/**
 * On the full-screen video page ([fullScreenPage] true) the window hides the status bar while the
 * video plays; on any other page the window is left as it is.
 */
class ActivityScreenAdapter(
    private val activity: Activity,
    private val fullScreenPage: Boolean,
) : BaseAdapter() {

    override fun onPlayerEvent(message: HoHoMessage) {
        if (fullScreenPage && message.what == ActivityAdapter.EVENT_START) {
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
