/*
 * Formats card expiry dates and maps two-letter card codes to display names and drawable icons,
 * all through static companion functions. The two expiry formatters read a four-character string
 * as two halves, while joinMonthYear takes the halves separately but uses the same spaced
 * separator. getCardName, getCardIconRes and isKnownCardCode each switch over the same codes
 * independently, so adding a code means editing each of them.
 */
package unnamed

import cn.syvizo.android.hhonors.core.R

class CardUtils {
    companion object {
        @JvmStatic
        fun formatExpireDateSpaced(cardExpireDate: String): String {
            // Characters 0–1 and 2–3 are split, so "0925" becomes "09  /  25"; anything after
            // index 3 is dropped, and a string shorter than four characters throws
            // IndexOutOfBoundsException.
            return "${cardExpireDate.subSequence(0, 2)}  /  ${cardExpireDate.subSequence(2, 4)}"
            // "MM  /  YY"
        }

        /**
         * Produces the same two-spaces-each-side layout as formatExpireDateSpaced.
         */
        fun joinMonthYear(cardMoth: String, cardYear: String): String {
            return "$cardMoth  /  $cardYear"
        }

        @JvmStatic
        fun formatExpireDateSlashed(cardExpireDate: String): String {
            return "${cardExpireDate.subSequence(0, 2)}/${cardExpireDate.subSequence(2, 4)}"
        }

        @JvmStatic
        fun getCardName(cardCode: String? = null): String? {
            // A null or unlisted code returns null; AB, BR and LA have names here but no icon
            // below.
            return when (cardCode) {
                "AX" -> "美国运通卡(AMEX)"
                "VI" -> "威士卡(Visa)"
                "MC" -> "万事达卡(MasterCard)"
                "JC" -> "JCB卡(JCB)"
                "CU" -> "银联卡(China UnionPay)"
                "MS" -> "ms"
                "AB" -> "澳大利亚银行卡(Australian Bankcard)"
                "BR" -> "br"
                "DC" -> "大莱卡(Diner's Club)"
                "DS" -> "发现卡(Discover)"
                "SW" -> "Maestro / Switch"
                "LA" -> "la"
                else -> null
            }
        }

        @JvmStatic
        fun getCardIconRes(cardCode: String? = null): Int {
            // Unknown or null codes fall back to the generic credit-card icon; SW and MS share one
            // drawable.
            return when (cardCode) {
                "AX" -> R.drawable.cc_amex_on
                "VI" -> R.drawable.cc_visa_on
                "MC" -> R.drawable.cc_mastercard_on
                "JC" -> R.drawable.cc_jcb_on
                "CU" -> R.drawable.cc_unionpay_on
                "SW" -> R.drawable.cc_maestro_on
                "DC" -> R.drawable.cc_dinersclub_on
                "DS" -> R.drawable.cc_discover_on
                "MS" -> R.drawable.cc_maestro_on
                else -> R.drawable.ic_vec_info_credit_card
            }
        }

        fun isKnownCardCode(cardCode: String? = null): Boolean {
            // True for exactly the nine codes that have a dedicated icon in getCardIconRes, so AB,
            // BR and LA count as unknown.
            return when (cardCode) {
                "AX", "VI", "MC", "JC", "CU", "SW", "DC", "DS", "MS" -> true
                else -> false
            }
        }
    }
}
