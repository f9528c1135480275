/*
 * Two floor preferences a reservation can request, named by constant only.
 */
package cn.syvizo.android.hhonors.core.bean.search

import androidx.annotation.Keep

/**
 * 楼层偏好
 */
@Keep
public enum class ReservationFloorType {
    HIGH_FLOOR,

    LOW_FLOOR
}
