package unnamed

import android.view.View

/** Handles single clicks (see [setClickListener]) with [listener]; null removes the listener. */
fun View.clicks(listener: ((View) -> Unit)?) {
    if (listener == null) setOnClickListener(null) else setClickListener { listener(it) }
}

/** Handles single clicks (see [setClickListener]) with [action]. */
fun View.onSingleClick(action: (View) -> Unit) = setClickListener { action(it) }
