/*
 * Presents an ObjectMap's values as a read-only Collection that forwards size, emptiness and
 * lookups to the map, so it reflects the map's current contents. The iterator scans the metadata
 * Longs group by group, each packing eight slot bytes, and yields the value at every occupied
 * slot.
 */
package unnamed

class MapValues<K, V>(val map: ObjectMap<K, V>) : Collection<V> {
    override val size: Int
        get() = map.size

    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    override fun containsAll(elements: Collection<V>): Boolean {
        // An empty argument is trivially contained.
        if (elements.isEmpty()) return true

        for (o in elements) if (!map.containsValue(o)) {
            return false
        }

        return true
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun iterator(): Iterator<V> = iterator {
        val table = map.values
        val status = map.metadata
        val max = status.size - 2
        var i = 0

        while (i <= max) {
            var next: Long = status[i]

            // Groups in which every slot is empty or deleted are skipped
            if (((next.inv() shl 7) and next and -0x7f7f7f7f7f7f7f80L)
                != -0x7f7f7f7f7f7f7f80L
            ) {
                var j = 0
                // Groups before max scan 8 slots. At i == max, (0).inv() is -1, and -1 ushr 31 is
                // 1, so only 7 slots are scanned.
                val bound = 8 - ((i - max).inv() ushr 31)

                while (j < bound) {
                    // A slot holds a value when the high bit of its metadata byte is clear
                    if ((next and 0xff.toLong()) < 128) {
                        // Slot j of group i maps to value index i * 8 + j.
                        yield(table[(i shl 3) + j] as V)
                    }
                    next = next shr 8
                    ++j
                }

                // A bound below 8 only occurs at the last group, so the scan ends there.
                if (bound != 8) break
            }

            if (i == max) break
            ++i
        }
    }
}
