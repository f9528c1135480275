package unnamed

import android.app.Activity
import android.view.WindowManager
import org.zenmenex.hohoplayer.core.adapter.BaseAdapter
import org.zenmenex.hohoplayer.support.message.HoHoMessage

/**
 * Keeps the [activity]'s screen on while its video plays: set when playback starts, cleared when
 * it completes or stops.
 */
class ActivityAdapter(private val activity: Activity) : BaseAdapter() {

    override fun onPlayerEvent(message: HoHoMessage) {
        when (message.what) {
            EVENT_START -> activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            EVENT_COMPLETE, EVENT_STOP -> activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    companion object {
        const val EVENT_START = -99016
        const val EVENT_COMPLETE = -99001
        const val EVENT_STOP = -99015
    }
}
