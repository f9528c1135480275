/*
 * Lists tier codes as bare constants with no string values attached.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import androidx.annotation.Keep

@Keep
enum class GuestTier {
    B, D, S, G, L, X, P, LTP
}
