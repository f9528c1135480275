/*
 * Sealed set of one-shot navigation targets. NavigateHistory carries the queried invoices, or null
 * on failure, plus ctyhocn passed through unchanged, and NavigateCreateDone carries preview data
 * with the chosen receive type.
 */
package cn.syvizo.android.hhonors.core.efapiao

import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewData
import cn.syvizo.android.hhonors.core.bean.efapiao.Invoice
import unnamed.ReceiveType

sealed class NavigationEvent {
    /**
     * 导航到历史列表，携带 invoices 数据
     * error 时 invoices 为 null
     */
    data class NavigateHistory(
        val invoices: List<Invoice>?,
        val ctyhocn: String?,
    ) : NavigationEvent()

    /**
     * 导航到开票完成页，携带预览数据 response
     * receiveType：用户选择的接收方式
     */
    data class NavigateCreateDone(
        val response: List<EFapiaoPreviewData>,
        val receiveType: ReceiveType?,
    ) : NavigationEvent()
}
