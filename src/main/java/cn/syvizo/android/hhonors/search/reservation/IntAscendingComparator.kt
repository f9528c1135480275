package cn.syvizo.android.hhonors.search.reservation

import java.util.Comparator

/**
 * Compares two numbers (stored in [T]) by their int values to order them ascendingly.
 */
class IntAscendingComparator<T> : Comparator<T> {

    override fun compare(lhs: T, rhs: T): Int {
        // Non-Number elements throw ClassCastException; fractions truncate, so 1.2 and 1.9 compare
        // equal.
        return (lhs as Number).toInt().compareTo((rhs as Number).toInt())
    }
}
