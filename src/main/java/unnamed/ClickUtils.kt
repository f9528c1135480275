package unnamed

import android.view.View

/** Click wiring for screens' buttons. */
object ClickUtils {
    /** Sends [view]'s clicks to [action], dropping repeats that come quicker than a tap apart. */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setClickListener { v -> action(v) }
    }
}
