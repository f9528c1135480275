package unnamed

import java.util.Observable

/**
 * The confirmation number of the stay a screen asked to show. Setting one notifies the observers
 * (the main screen switches to its stays tab).
 */
class StayNumberObservable private constructor() : Observable() {

    @Volatile
    private var stayNumber: String = ""

    private fun update(number: String) {
        stayNumber = number
        setChanged()
        notifyObservers(number)
    }

    companion object {
        private val instance = StayNumberObservable()

        @JvmStatic
        fun getInstance(): StayNumberObservable = instance

        @JvmStatic
        fun setStayNumber(number: String) = instance.update(number)

        @JvmStatic
        fun getStayNumber(): String = instance.stayNumber
    }
}
