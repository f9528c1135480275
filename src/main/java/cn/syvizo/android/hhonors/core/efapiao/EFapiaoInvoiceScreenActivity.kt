/*
 * Shows the invoices of one request in Compose, using data passed in the launch intent. Callers go
 * through start, which puts an invoice ArrayList and a ctyhocn string under the two companion
 * keys. Lazy properties read both values back on first access. onCreate gives the list to
 * InvoiceListViewModel before composing. If the list extra is missing, onCreate returns right
 * after super, so no content is set and nothing is tracked.
 */
package cn.syvizo.android.hhonors.core.efapiao

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.efapiao.Invoice
import unnamed.AppContainer
import unnamed.InvoiceListViewModel
import unnamed.invoiceListScreen

/**
 * 电子发票列表Activity
 * 使用Compose实现发票列表展示页面
 */
class EFapiaoInvoiceScreenActivity : CoreBaseActivity() {

    // ViewModel实例
    val viewModel by viewModels<InvoiceListViewModel>()

    // 传递的发票列表数据
    val invoices: List<Invoice>? by lazy { readInvoices(this) }
    
    // 传递的ctyhocn数据
    private val ctyhocn by lazy { readCtyhocn(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 初始化数据
        val invoiceList = invoices ?: return
        // An empty list still reaches here, because emptiness is checked only by the history
        // screen before it calls start.
        viewModel.setInvoices(invoiceList)
        
        // 设置Compose内容
        setContent {
            MaterialTheme {
                // The ctyhocn value is passed to the screen as lastName and may be null.
                invoiceListScreen(
                    state = viewModel.viewState,
                    lastName = ctyhocn,
                    onNavigateHome = { finishActivity(this) }
                )
            }
        }
        
        // 页面埋点
        AppContainer.sl.invoiceTracker.trackInvoicePageView(ctyhocn)
    }

    /**
     * 关闭页面
     */
    private fun finishActivity(activity: EFapiaoInvoiceScreenActivity) {
        activity.finish()
    }

    companion object {
        /**
         * start writes under these keys and the read functions below read under them, so a key
         * must match on both sides.
         */
        const val INVOICES_KEY = "invoices"
        const val CTYHOCN_KEY = "ctyhocn"

        /**
         * 启动页面
         */
        fun start(
            context: Context,
            invoices: ArrayList<Invoice>,
            ctyhocn: String?
        ) {
            val intent = Intent(context, EFapiaoInvoiceScreenActivity::class.java).apply {
                putExtra(INVOICES_KEY, invoices)
                putExtra(CTYHOCN_KEY, ctyhocn)
            }
            context.startActivity(intent)
        }

        /**
         * 读取发票列表
         */
        private fun readInvoices(activity: EFapiaoInvoiceScreenActivity): ArrayList<Invoice>? {
            val intent = activity.intent ?: return null
            // On API 33 and above the typed overload is used; older versions fall back to the
            // untyped call, which is deprecated from API 33.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelableArrayList(INVOICES_KEY, Invoice::class.java)
            } else {
                intent.extras?.getParcelableArrayList(INVOICES_KEY)
            }
        }

        /**
         * 读取ctyhocn
         */
        private fun readCtyhocn(activity: EFapiaoInvoiceScreenActivity): String? {
            val intent = activity.intent ?: return null
            // Returns null when the extra is absent, and also when start was called with a null
            // ctyhocn.
            return intent.getStringExtra(CTYHOCN_KEY)
        }
    }
}
