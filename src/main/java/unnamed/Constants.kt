/*
 * Holds one compile-time Int constant, inlined wherever it is read.
 */
package unnamed

const val SEVEN = 7
