/*
 * Copies any collection into a new mutable ArrayList, keeping its iteration order.
 */
package unnamed

public fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)
