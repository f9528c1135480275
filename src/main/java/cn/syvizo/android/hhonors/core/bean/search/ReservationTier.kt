/*
 * Five tier constants with no payload; @Keep preserves their names from shrinking.
 */
package cn.syvizo.android.hhonors.core.bean.search

import androidx.annotation.Keep

@Keep
enum class ReservationTier {
    B,
    D,
    G,
    L,
    S;

}
