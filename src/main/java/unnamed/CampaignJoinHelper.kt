package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Registers the signed-in guest for a campaign (promotion) by its code. */
class CampaignJoinHelper private constructor() {

    /**
     * onStart runs first; onResult gets whether the guest now takes part in the campaign; onError
     * gets a failed request; onFinal runs last whatever happened.
     */
    fun join(
        scope: CoroutineScope,
        promotionCode: String,
        onStart: () -> Unit,
        onResult: (Boolean) -> Unit,
        onFinal: () -> Unit,
        onError: (Exception) -> Unit,
    ) {
        scope.launch {
            onStart()
            try {
                val guestId = AppLocalStorage.getInstance().getGuestId()
                val response = GraphQlQueries.getInstance().createCampaignRegistration(guestId, promotionCode)
                val registration = response.body()?.data?.createGuestPromoRegistration
                val joined = response.isSuccessful && registration?.error == null &&
                    registration?.data?.active?.any { it.promotionCode == promotionCode } == true
                onResult(joined)
            } catch (e: Exception) {
                onError(e)
            } finally {
                onFinal()
            }
        }
    }

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CampaignJoinHelper() }

        @JvmStatic
        fun get(): CampaignJoinHelper = instance
    }
}
