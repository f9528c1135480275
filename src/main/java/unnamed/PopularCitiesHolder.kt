package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The state of the popular-cities load of the location search screen: loading while it runs,
 * Success(true) once it has ended (the cities themselves go into the screen's UI state).
 */
class PopularCitiesHolder {

    val state = MutableLiveData<Resource<Boolean>>(Resource.Idle)

    val liveData: LiveData<Resource<Boolean>>
        get() = state
}
