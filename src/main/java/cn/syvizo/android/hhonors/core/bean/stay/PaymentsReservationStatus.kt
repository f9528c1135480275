/*
 * A fixed set of payment reservation states, parcelled by constant name.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import androidx.annotation.Keep

/**
 * 支付预订状态
 */
@Keep
enum class PaymentsReservationStatus {
    COMPLETE,PENDING,FAILED
}
