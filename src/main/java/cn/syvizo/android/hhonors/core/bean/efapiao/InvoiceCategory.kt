/*
 * Lists the two invoice categories an Invoice can carry.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import androidx.annotation.Keep

@Keep
enum class InvoiceCategory {
    QUANDIAN_ZHUANPIAO, QUANDIAN_PUPIAO
}
