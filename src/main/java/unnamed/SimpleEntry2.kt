/*
 * Immutable Map.Entry whose key and value are fixed at construction.
 */
package unnamed

public class SimpleEntry2<K, V>(override val key: K, override val value: V) : Map.Entry<K, V>
