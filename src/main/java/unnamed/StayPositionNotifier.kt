package unnamed

import java.util.Observable

/**
 * The stays page a screen asked to show: its index ([position], -1 for none) and confirmation
 * number. Once the stays list has first loaded, observers are told the index to move to.
 */
class StayPositionNotifier private constructor() : Observable() {

    /** The stays list has loaded for the first time: a pending index is sent to the observers. */
    fun onFirstLoad() {
        if (position >= 0) {
            setChanged()
            notifyObservers(position)
        }
    }

    companion object {
        @JvmStatic
        var position: Int = -1

        @JvmStatic
        var confNumber: String = ""

        private val instance = StayPositionNotifier()

        @JvmStatic
        fun instance(): StayPositionNotifier = instance
    }
}
