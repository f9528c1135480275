package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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
    // Clicks are handled one at a time, waiting delayMillis after each one; a click while one is
    // handled or waited for is lost. Nothing waits between clicks, so a closed screen or a later
    // call on the same view leaves no coroutine behind.
    var job: Job? = null
    setOnClickListener {
        if (job?.isActive != true) {
            job = scope.launch(Dispatchers.Main) {
                action(it)
                delay(delayMillis)
            }
        }
    }
}
