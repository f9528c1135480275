/*
 * Hosts a Compose history list of invoice requests backed by InvoiceViewModel, sending each screen
 * callback to a view-model call and recording page-view and click tracking. Tapping an APPLIED
 * request that has an id asks the view model to load its invoices. The result comes back as a
 * NavigationEvent observed on this activity. That event either starts the invoice list screen or
 * sets the NotReady load state. Requests in any other status show a popup instead.
 */
package cn.syvizo.android.hhonors.core.efapiao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestStatus
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import unnamed.AppContainer
import unnamed.EFapiaoHistoryScreen
import unnamed.LoadState
import unnamed.toArrayList

/**
 * 电子发票开票历史Activity
 * 使用Compose实现开票历史列表页面
 */
class EFapiaoHistoryScreenActivity : CoreBaseActivity() {

    // ViewModel实例
    val viewModel by viewModels<InvoiceViewModel>()

    /**
     * Runs the observer setup, then composition, then page-view tracking, so the view is tracked
     * again whenever the activity is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 设置导航事件监听
        observeEvents()
        
        // 设置Compose内容
        setContent {
            MaterialTheme {
                EFapiaoHistoryScreen(
                    requestsResourceState = viewModel.invoicesFlow,
                    statusState = viewModel.loadStateFlow,
                    onBackClick = { finishActivity(this) },
                    onInvoiceRequestClick = { onInvoiceRequested(this, it) },
                    onRefreshPushGroup = { requestRefresh(this) },
                    onLoadMore = { onClearAction(this) },
                    onRetry = { onDetailsAction(this) }
                )
            }
        }
        
        // 页面埋点
        AppContainer.sl.historyTracker.trackHistoryPageView()
    }

    /**
     * 观察导航事件
     */
    private fun observeEvents() {
        // The activity is the lifecycle owner, so the observer is tied to this activity's
        // lifecycle.
        viewModel.navigationEvents.observe(this) { event ->
            handleEvent(this, event)
        }
    }

    /**
     * 处理导航事件
     */
    private fun handleEvent(
        activity: EFapiaoHistoryScreenActivity,
        event: NavigationEvent
    ) {
        // Only NavigateHistory leads to an action; every other event type is ignored.
        when (event) {
            is NavigationEvent.NavigateHistory -> {
                val invoices = event.invoices
                // A null list and an empty list are handled alike: the invoice page never opens
                // with nothing to show, and this page shows its not-ready popup instead.
                if (invoices != null && invoices.isNotEmpty()) {
                    // 跳转到发票列表页
                    EFapiaoInvoiceScreenActivity.start(
                        activity,
                        invoices.toArrayList(),
                        event.ctyhocn
                    )
                } else {
                    // 无发票
                    viewModel.setLoadState(LoadState.NotReady)
                }
            }
            else -> {}
        }
    }

    /**
     * 关闭页面
     */
    private fun finishActivity(activity: EFapiaoHistoryScreenActivity) {
        activity.finish()
    }

    /**
     * 点击开票申请回调
     */
    private fun onInvoiceRequested(
        activity: EFapiaoHistoryScreenActivity,
        request: InvoiceRequest
    ) {
        // 记录点击埋点
        AppContainer.sl.historyTracker.trackHistoryRequestClick(request.ctyhocn)
        
        // 检查状态并加载发票列表
        if (request.status == InvoiceRequestStatus.APPLIED) {
            // An APPLIED request with a null id does nothing beyond the click tracking above.
            val id = request.id
            if (id != null) {
                viewModel.loadInvoices(id, request.ctyhocn)
            }
        } else {
            // Every status other than APPLIED ends here, so no invoices are loaded for it.
            activity.showCoreDialog { builder ->
                configureNotReadyDialog(activity, builder)
            }
        }
    }

    /**
     * 配置未就绪弹窗
     */
    private fun configureNotReadyDialog(
        activity: EFapiaoHistoryScreenActivity,
        builder: CoreMaterialDialog.DialogBuilder
    ) {
        builder.apply {
            content(activity.getString(R.string.e_fapiao_history_not_ready))
            positiveText(activity.getString(R.string.hh_OK))
            // Touching outside the popup does not dismiss it; the user has to press the OK button.
            canceledOnTouchOutside(false)
        }
    }

    /**
     * Pull-to-refresh only resets the view model's load state to idle; the view model decides what
     * happens after that.
     */
    private fun requestRefresh(activity: EFapiaoHistoryScreenActivity) {
        viewModel.setIdleLoadState()
    }

    /**
     * The screen's load-more callback asks the view model for the next page.
     */
    private fun onClearAction(activity: EFapiaoHistoryScreenActivity) {
        viewModel.loadNextPage()
    }

    /**
     * The screen's retry callback is handled by clearSelection on the view model.
     */
    private fun onDetailsAction(activity: EFapiaoHistoryScreenActivity) {
        viewModel.clearSelection()
    }

    companion object {
        /**
         * 启动页面
         */
        fun start(context: Context) {
            // Starts without extras, because this screen gets all of its data from the view model.
            context.startActivity(Intent(context, EFapiaoHistoryScreenActivity::class.java))
        }
    }
}
