/*
 * Concurrent map whose keys are held weakly and matched by identity. Each stored key is wrapped in
 * an IdentityWeakReference registered with this object, which is itself the ReferenceQueue.
 * Lookups do not wrap the key: a subclass supplies a lookup object through getLookupKey and gets
 * it back in resetLookupKey after the map call, even when that call throws. Entries whose keys
 * were collected stay in the map until expungeStaleEntries or the run loop removes them, and
 * iteration skips them.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class WeakKeyMap<K, V, L> extends ReferenceQueue<K> implements Runnable, Iterable<Map.Entry<K, V>> {
    /**
     * Keys are IdentityWeakReference wrappers, enqueued on this object once their referents are
     * collected.
     */
    public final ConcurrentMap<IdentityWeakReference<K>, V> map;

    public static final class IdentityWeakReference<K> extends WeakReference<K> {
        public final int identityHash;

        public IdentityWeakReference(K key, ReferenceQueue<? super K> queue) {
            super(key, queue);
            // The identity hash is captured up front so the hash stays the same after the referent
            // is cleared, letting the entry still be found and removed.
            this.identityHash = System.identityHashCode(key);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof IdentityWeakReference) {
                // Two references are equal when they point at the same object by ==.
                return ((IdentityWeakReference) o).get() == get();
            }
            // Any other object decides for itself, which lets a lookup key that is not a reference
            // match a stored entry.
            return o.equals(this);
        }

        @Override
        public int hashCode() {
            return this.identityHash;
        }

        @Override
        public String toString() {
            return String.valueOf(get());
        }
    }

    /**
     * Pairs a strong key, captured during iteration, with the backing entry, so getValue and
     * setValue go straight to the map.
     */
    public class WeakEntry implements Map.Entry<K, V> {
        public final Map.Entry<IdentityWeakReference<K>, V> entry;
        public final K key;

        public WeakEntry(K key, Map.Entry<IdentityWeakReference<K>, V> entry) {
            this.key = key;
            this.entry = entry;
        }

        @Override
        public K getKey() {
            return this.key;
        }

        @Override
        public V getValue() {
            return this.entry.getValue();
        }

        @Override
        public V setValue(V value) {
            // getClass rejects a null value with NullPointerException before the write.
            value.getClass();
            return this.entry.setValue(value);
        }
    }

    public class EntryIterator implements Iterator<Map.Entry<K, V>> {
        /**
         * currentKey holds a strong reference to the next key, so that key cannot be collected
         * between hasNext and next.
         */
        public Map.Entry<IdentityWeakReference<K>, V> currentEntry;
        public K currentKey;
        public final Iterator<Map.Entry<IdentityWeakReference<K>, V>> delegate;

        public EntryIterator(Iterator<Map.Entry<IdentityWeakReference<K>, V>> delegate) {
            this.delegate = delegate;
            // Prefetches the first live entry so hasNext is a plain null check.
            advance();
        }

        // Moves to the next entry whose key has not been collected yet.
        public final void advance() {
            while (this.delegate.hasNext()) {
                this.currentEntry = this.delegate.next();
                // A cleared reference yields null and its entry is skipped; for example, with keys
                // A, a collected key, then B, the iterator returns A and then B.
                this.currentKey = this.currentEntry.getKey().get();
                if (this.currentKey != null) {
                    return;
                }
            }
            // Once the entries are exhausted, both fields go null and hasNext returns false.
            this.currentEntry = null;
            this.currentKey = null;
        }

        @Override
        public boolean hasNext() {
            return this.currentKey != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            K k = this.currentKey;
            if (k == null) {
                // NoSuchElementThrower.fail is called when no live entry remains.
                NoSuchElementThrower.fail();
                return null;
            }
            try {
                return new WeakEntry(k, this.currentEntry);
            } finally {
                // Advancing in finally moves to the following entry after the current one has been
                // wrapped.
                advance();
            }
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public WeakKeyMap() {
        this(new ConcurrentHashMap<>());
    }

    public WeakKeyMap(ConcurrentMap<IdentityWeakReference<K>, V> map) {
        this.map = map;
    }

    public abstract L getLookupKey(K key);

    public abstract void resetLookupKey(L lookupKey);

    /**
     * Counts entries whose keys were collected but not yet removed, so the result can exceed the
     * number of live keys.
     */
    public int approximateSize() {
        return this.map.size();
    }

    public boolean containsKey(K key) {
        // getClass rejects a null key with NullPointerException.
        key.getClass();
        L lookupKey = getLookupKey(key);
        try {
            // resetLookupKey runs in finally, so the lookup object is handed back even if the map
            // throws.
            return this.map.containsKey(lookupKey);
        } finally {
            resetLookupKey(lookupKey);
        }
    }

    public void clear() {
        this.map.clear();
    }

    public V defaultValue(K key) {
        // Returning null means get inserts nothing on a miss; subclasses can override this to
        // supply a value.
        return null;
    }

    // Drops all entries whose keys have already been collected.
    public void expungeStaleEntries() {
        while (true) {
            // poll does not block and returns null once no cleared reference is queued.
            Reference<? extends K> reference = poll();
            if (reference == null) {
                return;
            }
            // The reference's kept hash lets the map find the entry even though its referent is
            // gone.
            this.map.remove(reference);
        }
    }

    public V get(K key) {
        key.getClass();
        L lookupKey = getLookupKey(key);
        V value;
        try {
            value = this.map.get(lookupKey);
        } finally {
            resetLookupKey(lookupKey);
        }
        // On a miss, a default is computed without any lock; if another thread inserted first,
        // putIfAbsent returns that value and this call returns it instead of its own.
        if (value == null) {
            value = defaultValue(key);
            if (value != null) {
                V previous = this.map.putIfAbsent(new IdentityWeakReference<>(key, this), value);
                if (previous != null) {
                    value = previous;
                }
            }
        }
        return value;
    }

    public V getIfPresent(K key) {
        key.getClass();
        L lookupKey = getLookupKey(key);
        try {
            return this.map.get(lookupKey);
        } finally {
            resetLookupKey(lookupKey);
        }
    }

    public V put(K key, V value) {
        // Null keys or values throw before any map access.
        if (key == null || value == null) {
            throw new NullPointerException();
        }
        // A fresh reference is made on each call; because references compare by identity, it
        // replaces the value of an existing entry for the same key.
        return this.map.put(new IdentityWeakReference<>(key, this), value);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new EntryIterator(this.map.entrySet().iterator());
    }

    public V putIfAbsent(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException();
        }
        L lookupKey = getLookupKey(key);
        V previous;
        try {
            // Checking with a lookup key avoids allocating a reference when the key is present;
            // the later putIfAbsent still guards against a racing insert.
            previous = this.map.get(lookupKey);
        } finally {
            resetLookupKey(lookupKey);
        }
        if (previous == null) {
            return this.map.putIfAbsent(new IdentityWeakReference<>(key, this), value);
        }
        return previous;
    }

    public V putIfProbablyAbsent(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException();
        }
        // Skips the lookup pre-check and always allocates a new reference.
        return this.map.putIfAbsent(new IdentityWeakReference<>(key, this), value);
    }

    public V remove(K key) {
        key.getClass();
        L lookupKey = getLookupKey(key);
        try {
            return this.map.remove(lookupKey);
        } finally {
            resetLookupKey(lookupKey);
        }
    }

    @Override
    public void run() {
        try {
            while (!Thread.interrupted()) {
                // This remove() is the ReferenceQueue method, which blocks until a reference is
                // cleared, not remove(K); each returned reference is dropped from the map.
                this.map.remove(remove());
            }
        } catch (InterruptedException e) {
            // Interruption ends the cleanup loop.
        }
    }

    @Override
    public String toString() {
        // Each key prints through IdentityWeakReference.toString as its referent, or as null once
        // collected.
        return this.map.toString();
    }
}
