/*
 * Builds androidx IntList and MutableIntList values: one shared empty instance, overloads for one
 * to three elements that size the list exactly, and builders that hand a fresh list to a lambda
 * before returning it.
 */
package unnamed

import androidx.collection.IntList
import androidx.collection.MutableIntList

/**
 * One shared MutableIntList backs emptyIntList() and intListOf(), so anything added through this
 * field shows up in every empty list those calls return.
 */
@JvmField
val EMPTY_INT_LIST = MutableIntList(0)

@JvmField
val EMPTY_INTS = IntArray(0)

/**
 * The lambda fills the list before it is returned, and the caller gets that same object typed as
 * IntList.
 */
fun buildIntList(initialCapacity: Int, builderAction: (MutableIntList) -> Unit): IntList {
    val list = MutableIntList(initialCapacity)
    builderAction(list)
    return list
}

fun buildIntList(builderAction: (MutableIntList) -> Unit): IntList {
    val list = MutableIntList()
    builderAction(list)
    return list
}

fun emptyIntList(): IntList = EMPTY_INT_LIST

internal fun emptyIntArray() = EMPTY_INTS

// Spreads the bits of an int key for use as a hash
fun hash(k: Int): Int {
    // Int.hashCode() is the value itself, so hash(0) is 0; otherwise the multiply spreads the bits
    // upward and the xor with the 16-bit shift folds the low half into the high half.
    val h = k.hashCode() * -862048943
    return h xor (h shl 16)
}

fun intListOf(): IntList = EMPTY_INT_LIST

fun intListOf(element1: Int): IntList = mutableIntListOf(element1)

fun intListOf(element1: Int, element2: Int): IntList = mutableIntListOf(element1, element2)

fun intListOf(element1: Int, element2: Int, element3: Int): IntList =
    mutableIntListOf(element1, element2, element3)

fun intListOf(vararg elements: Int): IntList {
    // The capacity matches the vararg count, so addAll fills the list without growing it.
    val list = MutableIntList(elements.size)
    list.addAll(elements)
    return list
}

fun mutableIntListOf(): MutableIntList = MutableIntList()

fun mutableIntListOf(element1: Int): MutableIntList {
    val list = MutableIntList(1)
    list.add(element1)
    return list
}

fun mutableIntListOf(element1: Int, element2: Int): MutableIntList {
    val list = MutableIntList(2)
    list.add(element1)
    list.add(element2)
    return list
}

fun mutableIntListOf(element1: Int, element2: Int, element3: Int): MutableIntList {
    val list = MutableIntList(3)
    list.add(element1)
    list.add(element2)
    list.add(element3)
    return list
}

fun mutableIntListOf(vararg elements: Int): MutableIntList {
    val list = MutableIntList(elements.size)
    list.addAll(elements)
    return list
}
