/*
 * Lists the two smoking preferences a room request can state.
 */
package cn.syvizo.android.hhonors.core.bean.search

import androidx.annotation.Keep

@Keep
enum class ReservationSmokingType {
    NON_SMOKING, // 无烟
    SMOKING // 吸烟
}
