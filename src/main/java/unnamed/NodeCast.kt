/*
 * Casts a Span2 to Unwrappable, throwing ClassCastException when it is not one.
 */
package unnamed

public fun Span2.asComposeNode(): Unwrappable = this as Unwrappable
