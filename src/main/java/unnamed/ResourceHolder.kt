package unnamed

import androidx.lifecycle.MutableLiveData

/** A screen's state as a [Resource] that its activity observes: loading, loaded or failed. */
class ResourceHolder {
    val liveData = MutableLiveData<Resource<*>?>(null)
}
