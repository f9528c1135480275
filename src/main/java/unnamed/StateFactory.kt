package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object StateFactory {
    fun <T> create(value: T): MutableState<T> = mutableStateOf(value)
}
