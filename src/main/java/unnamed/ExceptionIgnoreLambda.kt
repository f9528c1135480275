/*
 * Holds an exception handler that discards any exception it is given.
 */
package unnamed

private val ignoreException: (Exception) -> Unit = { exception -> }
