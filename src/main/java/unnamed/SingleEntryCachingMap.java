/*
 * Wraps a map and adds a one-entry cache holding the most recently iterated entry, so a lookup for
 * that exact key object can skip the backing map. The key set's iterator fills the cache, and each
 * put, remove and clear empties it, so a write made through this class never leaves a stale cached
 * entry. Keys and values passed to the writing methods must be non-null.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

@ClassMarker
public class SingleEntryCachingMap<K, V> {
   public final Map<K, V> backingMap;
   /**
    * Declared volatile so a reader sees an entry recorded by an iterator on another thread.
    */
   @NullableObject
   public transient volatile Map.Entry<K, V> lastEntry;

   public SingleEntryCachingMap(Map<K, V> backingMap) {
      // rejects a null map
      backingMap.getClass();
      this.backingMap = backingMap;
   }

   public final void clear() {
      this.clearLastEntry();
      backingMap.clear();
   }

   public void clearLastEntry() {
      this.lastEntry = null;
   }

   public final boolean containsKey(@NullableObject Object key) {
      // The cache is checked first; the backing map is consulted only when the cache gives no
      // value.
      return this.getLastEntryValue(key) != null || backingMap.containsKey(key);
   }

   @NullableObject
   public V get(Object key) {
      key.getClass();
      V result = this.getLastEntryValue(key);
      return (V)(result == null ? backingMap.get(key) : result);
   }

   @NullableObject
   public V getLastEntryValue(@NullableObject Object key) {
      Map.Entry<K, V> entry = this.lastEntry;
      // The field is read once into a local so the key check and the value read use the same
      // entry. Keys match by reference, so an equal but distinct key object misses the cache. For
      // example, a new String with the same text falls through to the backing map.
      return (V)(entry != null && entry.getKey() == key ? entry.getValue() : null);
   }

   @NullableObject
   public final V getFromBacking(Object key) {
      key.getClass();
      return (V)backingMap.get(key);
   }

   @NullableObject
   @ReturnValueIgnored
   public final V put(K key, V value) {
      key.getClass();
      value.getClass();
      // The cache is cleared before the write, so a later get cannot return the old value for this
      // key.
      this.clearLastEntry();
      return backingMap.put(key, value);
   }

   @NullableObject
   @ReturnValueIgnored
   public final V remove(Object key) {
      key.getClass();
      this.clearLastEntry();
      return backingMap.remove(key);
   }

   public final Set<K> keySet() {
      return new KeySet(this);
   }
}
