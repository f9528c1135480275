/*
 * Declares a single tagged debug-logging call for implementers to provide.
 */
package unnamed

interface DebugLogger {
    fun debug(tag: String, message: String)
}
