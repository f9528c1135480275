/*
 * Gives each upcoming stay its config pair, taken from a keyed cache where possible and otherwise
 * fetched in one batched server request. For each unity, a key is built from its first item's
 * hotel and arrival fields. PairLoader fills a shared reference; a hit is applied by
 * DkConfigSaver, while a miss queues the unity and a request input at the same position. Results
 * are matched back by position, cached and assigned. The publish list then goes to
 * emitPublishUnities.
 */
package cn.syvizo.android.hhonors.core.stay

import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.bean.dk.DkUIConfigItemInput
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.AccountHelper
import unnamed.RequestHelper
import unnamed.kh1

suspend fun StayListBuilder(
    scope: CoroutineScope,
    unities: List<UpcomingStayUnity>,
    viewModel: StaysScreenViewModel,
    publishUnities: List<UpcomingStayUnity>,
) {
    val inputs = mutableListOf<DkUIConfigItemInput>()
    val missedUnities = mutableListOf<UpcomingStayUnity>()
    unities.forEach { unity ->
        val stay = unity.items.first()
        val ctyhocn = stay.hotel?.ctyhocn ?: ""
        val arrivalDate = stay.arrivalDate ?: ""
        val brandCode = stay.hotel?.brandCode ?: ""
        val city = stay.hotel?.address?.city ?: ""
        // Null fields become empty strings, so a stay with no arrival date gives a key like "X  B
        // C" with a double space.
        val cacheKey = "$ctyhocn $arrivalDate $brandCode $city"

        // Look the key up in the config cache
        val cached = Ref.ObjectRef<Pair<String, String>?>()
        kh1.g(Dispatchers.Main) {
            PairLoader(cached, viewModel, cacheKey)
        }

        // Any non-null cached pair counts as a hit; only misses are sent to the server.
        if (cached.element != null) {
            // Cache hit - apply the cached config
            kh1.g(Dispatchers.Main) {
                DkConfigSaver(unity, cached)
            }
        } else {
            // Cache miss - collect for server request
            missedUnities.add(unity)
            inputs.add(
                DkUIConfigItemInput(
                    cin = arrivalDate,
                    tierLevel = AccountHelper.instance.get().userInfo.tierLevel,
                    ctyhocn = ctyhocn,
                    brandCode = brandCode,
                    city = city,
                ),
            )
        }
    }

    // No request is made when every stay was a cache hit.
    if (inputs.isNotEmpty()) {
        with(RequestHelper) {
            scope.launch(
                block = {
                    val result = viewModel.apiService.getUiConfig(inputs)
                    result.body()?.data.orEmpty()
                },
                onSuccess = { response ->
                    response.forEachIndexed { stayIndex, stayCfg ->
                        val uc = stayCfg.uiConfig
                        val c = uc.common
                        val cdntz = Pair(c.address, c.phone)
                        // Response entries are paired with missed unities by index; the code
                        // relies on the server keeping input order, and inputs and missedUnities
                        // are appended together so their positions agree.
                        val unity = missedUnities[stayIndex]
                        val stayItem = unity.items.first()
                        val ctyhocn = stayItem.hotel?.ctyhocn ?: ""
                        val arrivalDate = stayItem.arrivalDate ?: ""
                        val brandCode = stayItem.hotel?.brandCode ?: ""
                        val cityStr = stayItem.hotel?.address?.city ?: ""
                        val cacheKey = "$ctyhocn $arrivalDate $brandCode $cityStr"
                        viewModel.addressCache.put(cacheKey, cdntz)
                        unity.dkUiConfig = cdntz
                    }
                },
            )
        }.K()
    }
    kh1.f(viewModel.viewModelScope, Dispatchers.Main) {
        emitPublishUnities(viewModel, publishUnities)
    }
}
