/*
 * Groups payment constants: card type codes, a session timeout, several numeric codes and a
 * platform identifier string.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object PaymentConstants {
    const val CARD_CC = "CC"
    const val CARD_CD = "CD"
    const val CARD_4P = "4P"
    const val CARD_6P = "6P"
    const val CARD_VC = "VC"
    const val CARD_WV = "WV"
    const val CARD_4PM = "4PM"
    const val CARD_6PM = "6PM"

    /**
     * 3600 seconds is one hour.
     */
    const val SESSION_TIMEOUT_SECONDS = 3600

    const val CODE_999 = 999
    const val CODE_1001 = 1001
    const val CODE_997 = 997
    const val CODE_996 = 996
    const val CODE_995 = 995

    // Platform identifier
    const val PLATFORM_ID = "HCN_ANDROID"
}
