/*
 * An internal interface joining SelectInstance and InstanceMarker, with no members of its own.
 */
package unnamed

internal interface Recordable<R> : SelectInstance<R>, InstanceMarker
