/*
 * Abstract base whose subclasses each supply one Long through value.
 */
package unnamed

abstract class NumberSource {
    abstract val value: Long
}
