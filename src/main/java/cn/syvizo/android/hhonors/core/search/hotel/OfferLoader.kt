/*
 * Runs up to three loads at once in the caller's coroutine scope, each enabled by its own flag,
 * then waits for all of them and checks the results before calling back. The invoke operator wraps
 * load: cancellation is passed on, any other exception goes to onError, and the view model's
 * loading flag is cleared in every case. A missing offer is reported through onOfferMissing, and
 * any other missing result through onError. When payment options are loaded and valid, their room
 * rates are applied to the shared search rooms before onLoaded receives all three results.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.bean.shopavail.PamIncrementWrapper
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class OfferLoader(
    private val loadPaymentOptions: Boolean,
    private val loadPamIncrements: Boolean,
    private val loadOffer: Boolean,
    private val onOfferMissing: () -> Unit,
    private val onError: () -> Unit,
    private val viewModel: SearchHotelDetailScreenViewModel,
    private val onLoaded: (
        paymentOptions: ShopPaymentOptions?,
        pamIncrements: List<PamIncrementWrapper>?,
        generatedOffer: GeneratedOffer?
    ) -> Unit
) {

    /**
     * 在 [scope] 的上下文中发起请求，并且在异常或成功时，回调
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            load(scope)
        } catch (ex: CancellationException) {
            // Cancellation must be rethrown so the coroutine really stops; because
            // CancellationException is itself an Exception, the general catch below would
            // otherwise swallow it and call onError.
            throw ex
        } catch (ex: Exception) {
            // kotlin 的异常，统统交给 onError 处理
            onError()
        } finally {
            // 加载结束，重置 loading 状态
            viewModel.loading.value = false
        }
    }

    /**
     * The suppression covers the cast to List<PamIncrementWrapper>, which erasure makes unchecked
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun load(scope: CoroutineScope) {
        // 在 scope 中启动三个request
        val paymentOptionsDeferred = if (loadPaymentOptions) {
            // All enabled requests are started before the first await, so they run concurrently
            // and not one after another.
            scope.async { ShopPaymentOptionsLoader(viewModel)(this) }
        } else null
        val pamIncrementsDeferred = if (loadPamIncrements) {
            scope.async { PamIncrementsLoader(viewModel)(this) }
        } else null
        val generatedOfferDeferred = if (loadOffer) {
            scope.async { GeneratedOfferLoader(viewModel)(this) }
        } else null

        // 然后等待三个 request，如果没开启对应的请求，就不用 await
        val paymentOptions = paymentOptionsDeferred?.await() as ShopPaymentOptions?
        val pamIncrements = pamIncrementsDeferred?.await() as List<PamIncrementWrapper>?
        val generatedOffer = generatedOfferDeferred?.await() as GeneratedOffer?

        // 处理各种结果缺失的情况
        if (loadOffer && generatedOffer == null) {
            // The offer is checked first, so a missing offer takes priority over any other failed
            // result.
            onOfferMissing()
            return
        }
        // An empty increments list counts as a failure. For example, with only loadPamIncrements
        // set and an empty list returned, onError runs and onLoaded does not.
        if (loadPamIncrements && (pamIncrements == null || pamIncrements.isEmpty())) {
            onError()
            return
        }
        if (loadPaymentOptions) {
            if (paymentOptions == null || paymentOptions.totals == null) {
                onError()
                return
            }
            // 在三个请求都正常执行后，再进行数据的综合处理。
            SearchHotelDetailScreenViewModel.applyRoomRatesFromPaymentFor(
                viewModel,
                SearchHelper.getInstance().getOrCreateRooms(),
                paymentOptions
            )
        }

        // 成功回调。
        onLoaded(paymentOptions, pamIncrements, generatedOffer)
    }
}
