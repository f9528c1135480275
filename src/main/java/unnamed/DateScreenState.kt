/*
 * Holds a holiday-check LiveData that starts at EmptyResource.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

data class DateScreenState(
    val holidayCheckNotify: MutableLiveData<Resource<Boolean>> = MutableLiveData(EmptyResource),
)
