package unnamed

/**
 * Holds a single debounce interval of 700 milliseconds as a constant.
 */
object TimingConstants {

    const val DEBOUNCE_MILLIS = 700L
}
