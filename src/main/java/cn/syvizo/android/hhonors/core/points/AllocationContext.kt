package cn.syvizo.android.hhonors.core.points

/** What every room of one allocation shares: the currency its prices are in and the nights of the stay. */
class AllocationContext(val currency: String, val durationDay: Int)
