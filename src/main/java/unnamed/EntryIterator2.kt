package unnamed

/** Iterates map entries stored as alternating keys and values in one array. */
internal class EntryIterator2<K, V> : AbstractMapIterator<K, V, Map.Entry<K, V>>() {
  override fun next(): Map.Entry<K, V> {
    val current = index
    // Keys sit at even slots with values right after, so index 0 yields slots 0 and 1, then 2 and
    // 3.
    index = current + 2
    return _SimpleEntry<K, V>(keysAndValues[current] as K, keysAndValues[current + 1] as V)
  }
}
