/*
 * Defines a top-level function with an empty body, so a call does nothing.
 */
package unnamed

fun doNothing() {}
