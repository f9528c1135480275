package unnamed

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface TrackerDecorator {

    /**
     * Decorates the [tracker] with some implementation, enhancing its functionality.
     *
     * @param tracker [Tracker] to decorate
     * @return decorated [Tracker]
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun decorate(tracker: Tracker): Tracker
}
