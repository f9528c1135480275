/*
 * Two elevator preferences a reservation can request, named by constant only.
 */
package cn.syvizo.android.hhonors.core.bean.search

import androidx.annotation.Keep

/**
 * 电梯偏好
 */
@Keep
public enum class ReservationElevatorType {
    AWAY_FROM_ELEVATOR,

    NEAR_ELEVATOR
}
