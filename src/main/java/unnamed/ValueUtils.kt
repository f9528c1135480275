package unnamed

import androidx.lifecycle.LiveData

/** Reads the current value of a holder: a LiveData's value, a function's result, or the object itself. */
object ValueUtils {
    @JvmStatic
    fun valueOf(source: Any?): Any? = when (source) {
        is LiveData<*> -> source.value
        is Function0<*> -> source.invoke()
        else -> source
    }
}
