/*
 * Holds a -1 sentinel for no time and a default thread name.
 */
package unnamed

internal object ThreadConstants {

    const val NO_TIME = -1L

    const val EMPTY_THREAD_NAME = "Empty Thread"
}
