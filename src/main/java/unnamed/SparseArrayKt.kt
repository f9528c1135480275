package unnamed

/**
 * Marker tombstone
 */
private val DELETED = Any()

/**
 * Retrieves the value mapped from the specified key or [defaultValue]
 * if there is no mapping.
 *
 * @param key  the identifier for the stored value
 * @param defaultValue the default value
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <E, T : E> IntKeyedSparseArray<E>.internalGet(key: Int, defaultValue: T): T {
    // Searches only the first size keys; slots past size are stale and never read.
    val i: Int = ArrayUtils.binarySearch(keys, /*size*/this.size, key)
    return if (i >= 0) {
        // A removed key still sits in keys, marked by the DELETED value, and reads as absent.
        if (this.values[i] === DELETED) defaultValue else this.values[i] as T
    } else {
        defaultValue
    }
}

/**
 * Adds a mapping from the specified key to the specified value,
 * appending it to the end of the collection.
 *
 * If the key is not greater than the last key in the collection,
 * the mapping is inserted at its sorted position instead.
 *
 * @param key the key to add
 * @param value the value to add
 */
fun <E> IntKeyedSparseArray<E>.commonAppend(key: Int, value: E) {
    // Fast path only when the key is above the last key; otherwise insert keeps keys sorted.
    if (this.size != 0 && key <= this.keys[this.size - 1]) {
        insert(key, value)
    } else {
        // Compacting only when full reclaims tombstone slots before paying for a larger array.
        if (this.garbage && this.size >= this.keys.size) {
            this.compact()
        }

        if (this.size >= this.keys.size) {
            val n = ArrayUtils.idealIntArraySize(this.size + 1)

            this.keys = this.keys.copyOf(n)
            this.values = this.values.copyOf(n)
        }

        this.keys[this.size] = key
        this.values[this.size] = value
        ++this.size
    }
}

/**
 * Removes all key-value mappings
 */
fun <E> IntKeyedSparseArray<E>.commonClear() {
    // Values are nulled to drop references; keys stay as they are, since size bounds every search.
    for (i in 0 until this.size) {
        this.values[i] = null
    }

    this.size = 0
    this.garbage = false
}

/**
 * Checks whether the collection includes a given key.
 */
fun <E> IntKeyedSparseArray<E>.commonContainsKey(key: Int) = this.indexOfKey(key) >= 0

/**
 * Checks whether the collection includes a given value.
 */
fun <E> IntKeyedSparseArray<E>.commonContainsValue(value: E): Boolean {
    // Compacting first means the scan covers only live entries.
    if (this.garbage) {
        this.compact()
    }

    val count = this.size
    var index = -1

    for (i in 0 until count) {
        // Identity comparison: an equal but distinct object is not found.
        if (this.values[i] === value) {
            index = i
            break
        }
    }

    return index >= 0
}

/**
 * Gets the value at the specified key, or null
 *
 * @param key the key
 * @return the value
 */
@Suppress("UNCHECKED_CAST")
fun <E> IntKeyedSparseArray<E>.commonGet(key: Int): E? {
    val i: Int = ArrayUtils.binarySearch(keys, /*size*/this.size, key)

    // A tombstoned key and a key mapped to null both return null, just like a missing key.
    return if (i < 0 || this.values[i] === DELETED) null else this.values[i] as E
}

/**
 * Retrieves the value mapped from the specified key or [defaultValue]
 * if there is no mapping.
 *
 * @param key the identifier for the stored value
 * @param defaultValue the default value
 */
@Suppress("UNCHECKED_CAST")
fun <E> IntKeyedSparseArray<E>.commonGet(key: Int, defaultValue: E): E {
    val i: Int = ArrayUtils.binarySearch(keys, /*size*/this.size, key)

    return if (i < 0 || this.values[i] === DELETED) defaultValue else this.values[i] as E
}

/**
 * Finds the index of the specified key, or a negative number
 * if the key is not found.
 *
 * @param key the key to look for
 * @return the index
 */
fun <E> IntKeyedSparseArray<E>.commonIndexOfKey(key: Int): Int {
    // Compacting first makes the returned index usable with keyAt and valueAt.
    if (this.garbage) {
        this.compact()
    }

    return ArrayUtils.binarySearch(keys, /*size*/this.size, key)
}

/**
 * Finds the index of the specified value, or a negative number
 * if the value is not found.
 *
 * @param value the value to look for
 * @return the index
 */
fun <E> IntKeyedSparseArray<E>.commonIndexOfValue(value: E): Int {
    if (this.garbage) {
        this.compact()
    }

    val count = this.size
    var index = -1

    for (i in 0 until count) {
        if (this.values[i] === value) {
            index = i
            break
        }
    }

    return index
}

/**
 * Checks whether the collection is empty
 * @return true if this collection is empty
 */
fun <E> IntKeyedSparseArray<E>.commonIsEmpty() = size() == 0

/**
 * Given an index in the range 0..size - 1, returns
 * the key from the specified position.
 *
 * @param index the index
 * @return the key
 */
fun <E> IntKeyedSparseArray<E>.commonKeyAt(index: Int): Int {
    // Index counts live entries only, so tombstones must be removed first.
    if (this.garbage) {
        this.compact()
    }

    if (index >= this.size || index < 0) {
        throw ArrayIndexOutOfBoundsException()
    }

    return this.keys[index]
}

/**
 * Maps to a key, inserts or replaces
 *
 * @param key the key to map
 * @param value the value to map
 */
fun <E> IntKeyedSparseArray<E>.commonPut(key: Int, value: E) {
    val i: Int = ArrayUtils.binarySearch(keys, /*size*/this.size, key)

    if (i >= 0) {
        this.values[i] = value
    } else {
        // Insertion point from the search; for keys [2, 5, 9] and key 7 the search gives -3, so j
        // is 2.
        var j = i.inv()

        // The slot at the insertion point holds a key above this one and below its right
        // neighbour, so reusing it keeps order.
        if (j < this.size && this.values[j] === DELETED) {
            this.keys[j] = key
            this.values[j] = value
            return
        }

        // After compaction indices shift, so the insertion point must be found again.
        if (this.garbage && this.size >= this.keys.size) {
            this.compact()

            // Search again because indices may have changed.
            j = ArrayUtils.binarySearch(keys, /*size*/this.size, key).inv()
        }

        if (this.size >= this.keys.size) {
            val n = ArrayUtils.idealIntArraySize(this.size + 1)

            this.keys = this.keys.copyOf(n)
            this.values = this.values.copyOf(n)
        }

        // Shifts the tail right by one to open slot j; skipped when inserting at the end.
        if (this.size - j != 0) {
            this.keys.copyInto(
                destination = this.keys,
                destinationOffset = j + 1,
                startIndex = j,
                endIndex = this.size
            )
            this.values.copyInto(
                destination = this.values,
                destinationOffset = j + 1,
                startIndex = j,
                endIndex = this.size
            )
        }

        this.keys[j] = key
        this.values[j] = value
        ++this.size
    }
}

/**
 * Puts all of the mappings from the specified collection into
 * this collection.
 *
 * If any keys are duplicated, the value in the specified collection
 * replaces the value this collection.
 */
fun <E> IntKeyedSparseArray<E>.commonPutAll(other: IntKeyedSparseArray<out E>) {
    // Same insertion steps as commonPut, applied per entry; on a duplicate key the other
    // collection's value wins.
    for (i in 0 until other.size()) {
        val key = other.keyAt(i)
        val value = other.valueAt(i)

        // Search the sparse array
        val j: Int = ArrayUtils.binarySearch(this.keys, /*size*/this.size, key)

        if (j >= 0) {
            this.values[j] = value
            continue
        } else {
            var k = j.inv()

            if (k < this.size && this.values[k] === DELETED) {
                this.keys[k] = key
                this.values[k] = value
                continue
            }

            if (this.garbage && this.size >= this.keys.size) {
                this.compact()

                // Search again because indices may have changed
                k = ArrayUtils.binarySearch(keys, size, key).inv()
            }

            if (this.size >= this.keys.size) {
                val n = ArrayUtils.idealIntArraySize(this.size + 1)

                keys = keys.copyOf(n)
                values = values.copyOf(n)
            }

            if (size - k != 0) {
                this.keys.copyInto(
                    destination = this.keys,
                    destinationOffset = k + 1,
                    startIndex = k,
                    endIndex = this.size
                )
                this.values.copyInto(
                    destination = this.values,
                    destinationOffset = k + 1,
                    startIndex = k,
                    endIndex = this.size
                )
            }

            this.keys[k] = key
            this.values[k] = value
            ++this.size
        }
    }
}

/**
 * Puts the specified key and value if not already present.
 * @param key key with which the specified value is to be associated
 * @param value value to be associated with the specified key
 * @return the previous value associated with the specified key,
 * or null if there was no mapping
 */
fun <E> IntKeyedSparseArray<E>.commonPutIfAbsent(key: Int, value: E): E? {
    // A key mapped to null or tombstoned counts as absent, so it is overwritten and null is
    // returned.
    var existing = commonGet(key)
    if (existing == null) {
        val i: Int = ArrayUtils.binarySearch(keys, /*size*/this.size, key)

        // The key is present here only with a null or tombstoned value.
        if (i >= 0) {
            this.values[i] = value
            return existing
        } else {
            var j = i.inv()

            if (j < this.size && this.values[j] === DELETED) {
                this.keys[j] = key
                this.values[j] = value
                return existing
            }

            if (this.garbage && this.size >= this.keys.size) {
                this.compact()

                // Search again because indices may have changed
                j = ArrayUtils.binarySearch(keys, /*size*/this.size, key).inv()
            }

            if (this.size >= this.keys.size) {
                val n = ArrayUtils.idealIntArraySize(this.size + 1)

                this.keys = this.keys.copyOf(n)
                this.values = this.values.copyOf(n)
            }

            if (this.size - j != 0) {
                this.keys.copyInto(
                    destination = this.keys,
                    destinationOffset = j + 1,
                    startIndex = j,
                    endIndex = this.size
                )
                this.values.copyInto(
                    destination = this.values,
                    destinationOffset = j + 1,
                    startIndex = j,
                    endIndex = this.size
                )
            }

            this.keys[j] = key
            this.values[j] = value
            ++this.size
        }
    }

    return existing
}

/**
 * Removes the mapping for the specified key.
 *
 * @param key the key to remove
 */
fun <E> IntKeyedSparseArray<E>.commonRemove(key: Int) {
    val i: Int = ArrayUtils.binarySearch(keys, /*size*/this.size, key)

    if (i >= 0 && this.values[i] !== DELETED) {
        // Removal only marks a tombstone; arrays shrink at the next compaction. An absent key
        // changes nothing.
        this.values[i] = DELETED
        this.garbage = true
    }
}

/**
 * Removes the mapping for [key] only if it is currently mapped to [value].
 * @return true if the value was successfully removed.
 */
fun <E> IntKeyedSparseArray<E>.commonRemove(key: Int, value: Any?): Boolean {
    val index = this.indexOfKey(key)
    // Uses equals, unlike commonContainsValue which uses identity.
    return if (index >= 0 && value == this.valueAt(index)) {
        removeAt(index)
        true
    } else {
        false
    }
}

/**
 * Removes the key at the given index.
 *
 * @param index position to remove from the collection
 */
fun <E> IntKeyedSparseArray<E>.commonRemoveAt(index: Int) {
    // The index is a raw slot position; this call does not compact first.
    if (this.values[index] !== DELETED) {
        this.values[index] = DELETED
        this.garbage = true
    }
}

/**
 * Removes a range of mappings in the collection beginning
 * from the given index.
 *
 * @param index the index to begin
 * @param count number of items to remove
 */
fun <E> IntKeyedSparseArray<E>.commonRemoveAtRange(index: Int, count: Int) {
    val end = minOf(this.size, index + count)

    for (i in index until end) {
        removeAt(i)
    }
}

/**
 * Sets the value to the given mapping if there is a value already mapped to the given key.
 * @param key key with which the specified value is associated
 * @param newValue replacement value to be associated with the specified key
 * @return the previous value from [key]
 */
@Suppress("UNCHECKED_CAST")
fun <E> IntKeyedSparseArray<E>.commonReplace(key: Int, newValue: E): E? {
    // indexOfKey compacts first, so a found index always holds a live value, never the tombstone.
    val i: Int = indexOfKey(key)

    if (i >= 0) {
        val oldValue = this.values[i]
        this.values[i] = newValue
        return oldValue as E?
    } else {
        return null
    }
}

/**
 * Replaces the value for a key only if value [oldValue] is currently mapped to [key].
 * @param key key with which the specified value is associated
 * @param newValue replacement value to be associated with the specified key
 * @param oldValue value to be associated with the specified key
 * @return true if the value was replaced.
 */
fun <E> IntKeyedSparseArray<E>.commonReplace(key: Int, oldValue: E, newValue: E): Boolean {
    val i: Int = indexOfKey(key)

    // Compared with equals; a null oldValue matches a key mapped to null.
    return if (i >= 0 && this.values[i] == oldValue) {
        this.values[i] = newValue
        true
    } else {
        false
    }
}

/**
 * Given an index in the range 0..size - 1, sets a new
 * value for the key at the specified position
 *
 * @param index the index of the value to set
 * @param value the new value
 */
fun <E> IntKeyedSparseArray<E>.commonSetValueAt(index: Int, value: E) {
    // Compacting first makes index refer to live entries, as with valueAt.
    if (this.garbage) {
        this.compact()
    }

    this.values[index] = value
}

/**
 * Compacts the collection if needed and returns the number of mappings.
 */
fun <E> IntKeyedSparseArray<E>.commonSize(): Int {
    if (this.garbage) {
        this.compact()
    }

    return this.size
}

/**
 * Gets a [String] with a map-like format.
 */
fun <E> IntKeyedSparseArray<E>.commonToString(): String {
    if (this.size() <= 0) {
        return "{}"
    }

    // Starting capacity assumes about 28 characters per entry.
    val buffer = StringBuilder(this.size * 28)
    buffer.append('{')

    val size2 = this.size

    for (i in 0 until size2) {
        if (i > 0) {
            buffer.append(", ")
        }

        val key = this.keyAt(i)

        buffer.append(key)
        buffer.append('=')

        val value = this.valueAt(i)

        // Guards against infinite recursion when the collection contains itself.
        if (value !== this) {
            buffer.append(value)
        } else {
            buffer.append("(this Map)")
        }
    }

    buffer.append('}')

    return buffer.toString()
}

/**
 * Given an index in the range 0..size - 1, returns
 * the value from the specified position.
 *
 * @param index the index of the value to return
 * @return the value
 */
@Suppress("UNCHECKED_CAST")
fun <E> IntKeyedSparseArray<E>.commonValueAt(index: Int): E {
    if (this.garbage) {
        this.compact()
    }

    if (index >= this.size || index < 0) throw ArrayIndexOutOfBoundsException()

    return this.values[index] as E
}

/**
 * Moves all live entries to the front of the arrays, dropping tombstones.
 */
private fun <E> IntKeyedSparseArray<E>.compact() {
    val size = this.size
    var stock: Int = 0

    val keys = this.keys
    val values = this.values

    // Stable pass: live entries keep their relative order, so keys stay sorted. Values [a,
    // DELETED, b] become [a, b, null] with size 2.
    for (targetIndex in 0 until size) {
        val operator = values[targetIndex]

        if (operator !== DELETED) {
            if (targetIndex != stock) {
                keys[stock] = keys[targetIndex]
                values[stock] = operator
                // The vacated slot is nulled so the moved value is not referenced twice.
                values[targetIndex] = null
            }

            stock++
        }
    }

    this.garbage = false
    this.size = stock
}
