package unnamed

import androidx.lifecycle.LiveData

/** Reads and compares the current values of LiveData. */
object LiveDataUtils {
    /** The current value, which must be set. */
    @JvmStatic
    fun <T> requireValue(liveData: LiveData<T>): T =
        checkNotNull(liveData.value) { "LiveData has no value" }

    @JvmStatic
    fun <T> valueEquals(liveData: LiveData<T>, value: T?): Boolean = liveData.value == value

    /** Compares two flags, a missing value counting as false. */
    @JvmStatic
    fun flagEquals(liveData: LiveData<Boolean>, value: Boolean?): Boolean =
        (liveData.value ?: false) == (value ?: false)
}
