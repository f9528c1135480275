/*
 * Orders values by their Int conversion; any non-Number element throws ClassCastException.
 */
package cn.syvizo.android.hhonors.core.search.reservation

public class IntValueComparatorA<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as Number).toInt(), (b as Number).toInt())
    }
}
