/*
 * Bed type a reservation can request: king or two doubles.
 */
package cn.syvizo.android.hhonors.core.bean.search

import androidx.annotation.Keep

@Keep
enum class ReservationBedType {
    KING_BED, TWO_DOUBLE_BEDS
}
