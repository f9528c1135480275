package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.setClickListener(listener: View.OnClickListener?) {
    setOnClickListener(object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // With a null listener, clicks do nothing.
            listener?.onClick(v)
        }
    })
}

fun View.throttleClicks(
    scope: CoroutineScope = ApplicationScope.Dispatcher,
    delayMillis: Long = 500L,
    action: (View) -> Unit,
) {
    // Clicks are handled one at a time, waiting delayMillis after each one.
    val channel = Channel<View>()
    scope.launch(Dispatchers.Main) {
        for (v in channel) {
            action(v)
            delay(delayMillis)
        }
    }
    // trySend never suspends the click callback; its result is ignored, so a click the channel
    // refuses is lost.
    setOnClickListener { channel.trySend(it) }
}
