package unnamed

import androidx.lifecycle.MutableLiveData

/** Helpers for the text fields of a form held as LiveData. */
object FormFieldUtils {

    /** Clears every given field, e.g. the address lines after the country changed. */
    fun resetAll(vararg fields: MutableLiveData<String>) {
        for (field in fields) {
            field.value = null
        }
    }
}
