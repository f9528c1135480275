/*
 * Fetches the payment options for one hotel and a chosen set of room rate codes, and exposes the
 * outcome as a read-only state flow of Resource. loadPaymentOptions reads the cached guest id and
 * raises the inherited loading flag. It then gathers the search arguments inside viewModelScope
 * and hands a GraphQL call to RequestHelper. The success and error callbacks both clear loading
 * and publish the result.
 */
package cn.syvizo.android.hhonors.core.search.hotel.rate

import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.bean.search.ShopRoomRateCodeInput
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.Empty
import unnamed.FailDataNone
import unnamed.GraphQlQueries
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.CacheKeys
import unnamed.GuestHelper
import unnamed.Success
import unnamed.orZeroLong

class HotelRateDetailViewModel : BaseScreenViewModel() {

    /**
     * Starts as Empty; each load replaces it with Success or FailDataNone.
     */
    var paymentOptionsState: MutableStateFlow<Resource<ShopPaymentOptions>> = MutableStateFlow(Empty)

    val paymentOptionsFlow = paymentOptionsState.asStateFlow()

    fun loadPaymentOptions(
        ctyhocn: String,
        roomRateCodes: List<ShopRoomRateCodeInput>,
    ) {
        // The guest id is read once from the guest cache, before launching; orZeroLong handles a
        // missing guest or id.
        val userId = (GuestHelper.getCached(CacheKeys.GUEST) as Guest?)?.guestId.orZeroLong()
        loading.value = true
        viewModelScope.launch {
            // The search arguments are taken when the coroutine starts, not when the load is
            // requested.
            val serchArguments = SearchHelper.getInstance().getArguments()
            // A null body, data or shopPaymentOptions reaches onSuccess as null and is published
            // as FailDataNone, the same state an error gives. Both paths reset loading.
            RequestHelper.launchInScope(
                coroutineScope = this,
                fetchData = {
                    GraphQlQueries.getInstance().getShopPaymentOptions(
                        searchArguments = serchArguments,
                        guestId = userId,
                        ctyhocn = ctyhocn,
                        selectedRoomRateCodes = roomRateCodes,
                    ).body()?.data?.shopPaymentOptions
                },
                onSuccess = {
                    loading.value = false
                    paymentOptionsState.value =
                        if (it == null) FailDataNone() else Success(it)
                },
                onError = {
                    loading.value = false
                    paymentOptionsState.value = FailDataNone()
                }
            )
        }
    }
}
