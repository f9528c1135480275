/*
 * Compares elements as Numbers truncated to Int, so 2.9 and 2.1 tie.
 */
package cn.syvizo.android.hhonors.core.search.reservation

public class IntValueComparatorB<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as Number).toInt(), (b as Number).toInt())
    }
}
