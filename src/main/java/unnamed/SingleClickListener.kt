package unnamed

import android.os.SystemClock
import android.view.View

/** Passes on a click only when the previous one was at least [intervalMillis] earlier. */
abstract class SingleClickListener(private val intervalMillis: Long = 500L) : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMillis) return
        lastClickTime = now
        onSingleClick(v)
    }
}
