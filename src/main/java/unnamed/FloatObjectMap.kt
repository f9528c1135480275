package unnamed

internal class FloatObjectMap<V : Any>(initialCapacity: Int = 6) :
    FloatObjectMapBase<V>() {

    internal var growthLeft: Int = 0

    init {
        if (initialCapacity < 0) {
            throwIllegalArgumentException("Capacity must be a positive value.")
        }
        allocateStorage(capacityToSize(initialCapacity))
    }

    /**
     * Compacts deleted slots in place when the table is sparse enough,
     * otherwise grows the storage to the next capacity.
     */
    private fun rehashIfNeeded() {
        // Rehashes in place when capacity exceeds 8 and size is at most 25/32 of capacity, since
        // deleted slots then take much of the room. For example, capacity 15 with size 11 gives
        // 352 <= 375, so it rehashes in place.
        if (capacity > 8 && size.toULong() * 32UL <= capacity.toULong() * 25UL) {
            rehash()
        } else {
            rehashTo(nextCapacity(capacity))
        }
    }

    /**
     * Clears the contents of this map and resets its size. The underlying storage is not freed.
     */
    fun clear() {
        size = 0
        if (metadata !== EmptyGroup) {
            // Every control byte becomes 0x80 (empty). Values are nulled too, so a fresh slot
            // never returns a stale value from put.
            metadata.fill(-0x7f7f7f7f7f7f7f80L)
            // Restore the sentinel control byte at the end of the table
            val m = metadata
            val cap = capacity
            val word = cap shr 3
            val sentinel = 0xFFL shl ((cap and 7) shl 3)
            m[word] = (m[word] and sentinel.inv()) or sentinel
        }
        values.fill(null, 0, capacity)
        updateGrowthLeft()
    }

    /**
     * Rehashes the map in place, turning deleted slots back into empty ones
     * and moving the remaining entries to their proper groups.
     */
    fun rehash() {
        val m = metadata
        val cap = capacity
        val k = keys
        val v = values

        // Marks full slots as deleted and every other slot as empty
        val groupCount = (cap + 7) shr 3
        for (i in 0 until groupCount) {
            val msb = m[i] and -0x7f7f7f7f7f7f7f80L
            m[i] = -0x101010101010102L and (msb.inv() + (msb ushr 7))
        }

        // Copy the trailing bytes
        val lastIndex = m.lastIndex
        // Restores the 0xFF sentinel in the top byte and recopies word 0 into the clone word, so
        // that group reads near the end wrap correctly.
        m[lastIndex - 1] = (m[lastIndex - 1] and 0xFFFFFFFFFFFFFFL) or -0x100000000000000L
        m[lastIndex] = m[0]

        var i = 0
        while (i != cap) {
            val word = i shr 3
            val shift = (i and 7) shl 3
            val slot = (m[word] shr shift) and 0xFFL
            // Only slots now marked as deleted hold entries that still need a place
            if (slot == 128L || slot != 254L) {
                i++
                continue
            }
            val hash = k[i].hashCode() * -862048943
            val hash1 = hash xor (hash shl 16)
            val hash2 = hash1 ushr 7
            val target = findEmptyIndex(hash2)
            val probeStart = hash2 and cap
            // If the target and the current slot fall in the same 8-slot group of this probe
            // start, moving would not shorten any lookup.
            if (((target - probeStart) and cap) / 8 == ((i - probeStart) and cap) / 8) {
                // Already in the right group: only mark the slot as full again
                m[word] = ((hash1 and 0x7F).toLong() shl shift) or ((0xFFL shl shift).inv() and m[word])
                m[m.lastIndex] = (m[0] and 0xFFFFFFFFFFFFFFL) or Long.MIN_VALUE
                i++
                continue
            }
            val targetWord = target shr 3
            val targetValue = m[targetWord]
            val targetShift = (target and 7) shl 3
            // If the target is empty, the entry moves there and its old slot becomes empty.
            if (((targetValue shr targetShift) and 0xFFL) == 128L) {
                m[targetWord] = ((hash1 and 0x7F).toLong() shl targetShift) or
                    (targetValue and (0xFFL shl targetShift).inv())
                m[word] = (m[word] and (0xFFL shl shift).inv()) or (128L shl shift)
                k[target] = k[i]
                k[i] = 0f
                v[target] = v[i]
                v[i] = null
            } else {
                // If the target holds another unplaced entry (0xFE), the two swap. The step then
                // stays on i so the swapped-in entry gets placed.
                m[targetWord] = ((hash1 and 0x7F).toLong() shl targetShift) or
                    (targetValue and (0xFFL shl targetShift).inv())
                val swappedKey = k[target]
                k[target] = k[i]
                k[i] = swappedKey
                val swappedValue = v[target]
                v[target] = v[i]
                v[i] = swappedValue
                // Manually re-run the loop after swapping
                i--
            }
            m[m.lastIndex] = (m[0] and 0xFFFFFFFFFFFFFFL) or Long.MIN_VALUE
            i++
        }

        updateGrowthLeft()
    }

    /**
     * Rehashes the map into new storage of the given capacity.
     *
     * @see rehash
     */
    @Suppress("DuplicatedCode")
    fun rehashTo(newCapacity: Int) {
        val oldMetadata = metadata
        val oldKeys = keys
        val oldValues = values
        val oldCapacity = capacity

        // Replaces metadata, keys and values. The growthLeft it computes already subtracts the
        // unchanged size.
        allocateStorage(newCapacity)

        val newMetadata = metadata
        val newKeys = keys
        val newValues = values
        val currentCapacity = capacity

        for (i in 0 until oldCapacity) {
            // Only full slots (control byte below 128) are copied. Keys are already unique, so no
            // equality check is needed.
            if (((oldMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 128L) {
                val unwrapped = oldKeys[i]
                val hash1 = unwrapped.hashCode() * -862048943
                val hash2 = hash1 xor (hash1 shl 16)
                // Reads the new metadata, which holds no deleted slots, so the first free slot is
                // the right place.
                val index = findEmptyIndex(hash2 ushr 7)
                val word = index shr 3
                val shift = (index and 7) shl 3
                val newWord = (newMetadata[word] and (0xFFL shl shift).inv()) or
                    ((hash2 and 0x7F).toLong() shl shift)
                newMetadata[word] = newWord
                // Keep the cloned control bytes at the end of the table in sync
                newMetadata[(((index - 7) and currentCapacity) + (currentCapacity and 7)) shr 3] = newWord
                newKeys[index] = unwrapped
                newValues[index] = oldValues[i]
            }
        }
    }

    operator fun minusAssign(key: Float) {
        remove(key)
    }

    /**
     * Removes all elements mapped out of the specified [keys] list from this map.
     *
     * @param keys The keys identifying the elements to be removed from this map.
     */
    fun removeAll(keys: FloatList) {
        val array = keys.elements
        for (index in 0 until keys.size) {
            remove(array[index])
        }
    }

    /**
     * Removes all elements mapped out of the specified [keys] set from this map.
     *
     * @param keys The keys identifying the elements to be removed from this map.
     */
    fun removeAllSet(keys: FloatSet) {
        val elements = keys.elements
        val metadata = keys.metadata
        val lastSlot = metadata.size - 2
        if (lastSlot >= 0) {
            var slot = 0
            while (true) {
                var m = metadata[slot]
                // Skip groups without any full slot
                if (((m.inv() shl 7) and m and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 7 on the last word, skipping the sentinel byte, and 8 on every other
                    // word.
                    val overflow: Int = 8 - ((slot - lastSlot).inv() ushr 31)
                    for (it in 0 until overflow) {
                        if ((m and 0xFFL) < 128L) {
                            val index = (slot shl 3) + it
                            remove(elements[index])
                        }
                        m = m shr 8
                    }
                    if (overflow != 8) return
                }
                if (slot == lastSlot) return
                slot++
            }
        }
    }

    /**
     * Removes all elements mapped out of the specified keys array from this map.
     *
     * @param keys The keys identifying the elements to be removed from this map.
     */
    fun removeAllArray(keys: FloatArray) {
        for (index in keys.indices) {
            remove(keys[index])
        }
    }

    /**
     * Trims the size of the storage to fit exactly the content of the map.
     *
     * @return The difference between the original capacity of the map and the new capacity
     */
    fun trim(): Int {
        val previous = capacity
        // For example, if capacity 31 shrinks to 15, the function returns 16. It returns 0 when no
        // smaller capacity fits.
        val minimumCapacity = capacityToSize(size)
        val newCapacity = sizeToCapacity(minimumCapacity)
        if (newCapacity < previous) {
            rehashTo(newCapacity)
        }
        return previous - capacity
    }

    /**
     * Returns the slot holding [key], or claims a free slot for it.
     */
    internal fun findSlot(key: Float): Int {
        // The upper bits (ushr 7) pick the probe start, and the low 7 bits are stored in the
        // control byte as a quick filter.
        val hash1 = key.hashCode() * -862048943
        val hash2 = hash1 xor (hash1 shl 16)
        val hash3 = hash2 ushr 7
        val hash2Lower = hash2 and 0x7F
        val cap = capacity
        // Masking with cap wraps indexes, which needs capacity to be a power of two minus one,
        // such as 7 or 15.
        var index = hash3 and cap
        var probeOffset = 0

        while (true) {
            val m = metadata
            val word = index shr 3
            val shift = (index and 7) shl 3
            // Reads the 8 control bytes starting at index, spanning two words when needed
            val group = ((m[word + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or (m[word] ushr shift)
            val lowBits = hash2Lower.toLong()
            val candidates = group xor (lowBits * 0x0101010101010101L)
            // This finds bytes equal to the 7-bit hash. It can report false positives, so each
            // candidate key is compared.
            var matches = candidates.inv() and (candidates - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val candidate = ((matches.countTrailingZeroBits() shr 3) + index) and cap
                if (keys[candidate] == key) return candidate
                matches = matches and (matches - 1L)
            }

            // Stop search when the group contains an empty slot
            if (((group.inv() shl 6) and group and -0x7f7f7f7f7f7f7f80L) != 0L) {
                var slot = findEmptyIndex(hash3)
                if (growthLeft == 0 && ((metadata[slot shr 3] shr ((slot and 7) shl 3)) and 0xFFL) != 254L) {
                    // Resize only if the slot we are about to take is not a deleted one
                    rehashIfNeeded()
                    // The slot is looked up again because rehashing replaced or reordered the
                    // metadata.
                    slot = findEmptyIndex(hash3)
                }

                size++
                val previousGrowthLeft = growthLeft
                val newMetadata = metadata
                val slotWord = slot shr 3
                val slotValue = newMetadata[slotWord]
                val slotShift = (slot and 7) shl 3
                // Taking an empty slot uses up growth budget
                growthLeft = previousGrowthLeft - if (((slotValue shr slotShift) and 0xFFL) == 128L) 1 else 0
                val currentCapacity = capacity
                val newWord = ((0xFFL shl slotShift).inv() and slotValue) or (lowBits shl slotShift)
                newMetadata[slotWord] = newWord
                // Keep the cloned control bytes at the end of the table in sync
                newMetadata[(((slot - 7) and currentCapacity) + (currentCapacity and 7)) shr 3] = newWord
                return slot
            }
            probeOffset += 8
            // Offsets grow by 8 each round, so the probe visits index+8, +24, +48, and so on,
            // modulo capacity+1.
            index = (index + probeOffset) and cap
        }
    }

    /**
     * Returns the first empty or deleted slot in the probe sequence of [hash1].
     */
    fun findEmptyIndex(hash1: Int): Int {
        val cap = capacity
        var index = hash1 and cap
        var probeOffset = 0
        while (true) {
            val m = metadata
            val word = index shr 3
            val shift = (index and 7) shl 3
            val group = ((m[word + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or (m[word] ushr shift)
            // Matches bytes with the high bit set and the low bit clear, meaning empty (0x80) or
            // deleted (0xFE) but not the sentinel.
            val emptyOrDeleted = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (emptyOrDeleted != 0L) {
                return (index + (emptyOrDeleted.countTrailingZeroBits() shr 3)) and cap
            }
            probeOffset += 8
            index = (index + probeOffset) and cap
        }
    }

    fun getOrPut(key: Float, defaultValue: () -> V): V {
        val value = get(key)
        // A null result counts as absent. Since V : Any, stored values are never null.
        if (value == null) {
            val newValue = defaultValue()
            set(key, newValue)
            return newValue
        }
        return value
    }

    fun updateGrowthLeft() {
        growthLeft = maxLoad(capacity) - size
    }

    /**
     * Creates the control bytes for [capacity] slots, all empty, followed by the sentinel.
     */
    fun initializeMetadata(capacity: Int) {
        val newMetadata = if (capacity == 0) {
            EmptyGroup
        } else {
            // The array holds capacity+1 control bytes (including the sentinel) plus a trailing
            // clone group. For example, capacity 7 gives 2 words.
            LongArray(((capacity + 15) and 7.inv()) shr 3).apply { fill(-0x7f7f7f7f7f7f7f80L) }
        }
        metadata = newMetadata
        val word = capacity shr 3
        val sentinel = 0xFFL shl ((capacity and 7) shl 3)
        newMetadata[word] = (newMetadata[word] and sentinel.inv()) or sentinel
        updateGrowthLeft()
    }

    fun allocateStorage(initialCapacity: Int) {
        val newCapacity = if (initialCapacity > 0) {
            // Any nonzero request gets at least 7 slots. A request of 0 shares EmptyGroup and
            // allocates no slots.
            maxOf(7, sizeToCapacity(initialCapacity))
        } else {
            0
        }
        capacity = newCapacity
        initializeMetadata(newCapacity)
        keys = FloatArray(newCapacity)
        values = arrayOfNulls(newCapacity)
    }

    operator fun plusAssign(from: FloatObjectMapBase<V>) {
        putAll(from)
    }

    /**
     * Associates [value] with [key] and returns the value previously mapped to it.
     */
    @Suppress("UNCHECKED_CAST")
    fun put(key: Float, value: V): V? {
        val index = findSlot(key)
        // This is null for a newly claimed slot, because free slots always hold null values.
        val oldValue = values[index]
        keys[index] = key
        values[index] = value
        return oldValue as V?
    }

    /**
     * Puts all elements in [from] into this map.
     */
    @Suppress("UNCHECKED_CAST")
    fun putAll(from: FloatObjectMapBase<V>) {
        val fromKeys = from.keys
        val fromValues = from.values
        val m = from.metadata
        val lastIndex = m.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var word = m[i]
                // Skip groups without any full slot
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((word and 0xFFL) < 128L) {
                            val index = (i shl 3) + j
                            set(fromKeys[index], fromValues[index] as V)
                        }
                        word = word shr 8
                    }
                    if (count != 8) return
                }
                if (i == lastIndex) return
                i++
            }
        }
    }

    /**
     * Removes [key] from this map and returns the value it was mapped to, if any.
     */
    fun remove(key: Float): V? {
        val hash = key.hashCode() * -862048943
        val hash1 = hash xor (hash shl 16)
        val hashLow = hash1 and 0x7F
        val cap = capacity
        var index = (hash1 ushr 7) and cap
        var probeOffset = 0
        var slot = -1
        search@ while (true) {
            val m = metadata
            val word = index shr 3
            val shift = (index and 7) shl 3
            val group = ((m[word + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or (m[word] ushr shift)
            val candidates = (hashLow * 0x0101010101010101L) xor group
            var matches = candidates.inv() and (candidates - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val candidate = ((matches.countTrailingZeroBits() shr 3) + index) and cap
                if (keys[candidate] == key) {
                    slot = candidate
                    break@search
                }
                matches = matches and (matches - 1L)
            }
            // As in findSlot, only an empty byte proves the key is absent.
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                break
            }
            probeOffset += 8
            index = (index + probeOffset) and cap
        }
        if (slot >= 0) {
            return removeValueAt(slot)
        }
        return null
    }

    /**
     * Removes [key] only if it is currently mapped to [value].
     */
    fun remove(key: Float, value: V): Boolean {
        val hash = key.hashCode() * -862048943
        val hash1 = hash xor (hash shl 16)
        val hashLow = hash1 and 0x7F
        val cap = capacity
        var index = (hash1 ushr 7) and cap
        var probeOffset = 0
        var slot = -1
        search@ while (true) {
            val m = metadata
            val word = index shr 3
            val shift = (index and 7) shl 3
            val group = ((m[word + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or (m[word] ushr shift)
            val candidates = (hashLow * 0x0101010101010101L) xor group
            var matches = candidates.inv() and (candidates - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val candidate = ((matches.countTrailingZeroBits() shr 3) + index) and cap
                if (keys[candidate] == key) {
                    slot = candidate
                    break@search
                }
                matches = matches and (matches - 1L)
            }
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                break
            }
            probeOffset += 8
            index = (index + probeOffset) and cap
        }
        // The value is compared with ==, so equals decides whether the entry is removed.
        if (slot >= 0 && values[slot] == value) {
            removeValueAt(slot)
            return true
        }
        return false
    }

    /**
     * Removes every entry for which [predicate] returns true.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeIf(predicate: (Float, V) -> Boolean) {
        val m = metadata
        val lastIndex = m.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var word = m[i]
                // Skip groups without any full slot
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((word and 0xFFL) < 128L) {
                            val index = (i shl 3) + j
                            // This is safe while iterating, because removeValueAt only marks the
                            // slot and never moves other entries.
                            if (predicate(keys[index], values[index] as V)) {
                                removeValueAt(index)
                            }
                        }
                        word = word shr 8
                    }
                    if (count != 8) return
                }
                if (i == lastIndex) return
                i++
            }
        }
    }

    /**
     * Marks the slot at [index] as deleted and returns the value it held.
     */
    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun removeValueAt(index: Int): V? {
        size--
        val m = metadata
        val cap = capacity
        val word = index shr 3
        val shift = (index and 7) shl 3
        // The slot is marked deleted (254), not empty, so probes for keys placed after it keep
        // going past it.
        val newWord = (m[word] and (0xFFL shl shift).inv()) or (254L shl shift)
        m[word] = newWord
        // Keep the cloned control bytes at the end of the table in sync
        m[(((index - 7) and cap) + (cap and 7)) shr 3] = newWord
        val v = values
        val oldValue = v[index]
        v[index] = null
        return oldValue as V?
    }

    internal operator fun set(key: Float, value: V) {
        val index = findSlot(key)
        keys[index] = key
        values[index] = value
    }
}
