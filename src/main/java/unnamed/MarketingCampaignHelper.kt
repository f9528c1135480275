package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The booking form's campaign step: registers the guest for the campaign the form offers, then
 * lets the booking go on.
 */
class MarketingCampaignHelper private constructor() {

    /**
     * Runs [onStart], registers the guest for the campaign [code] and tells [onResult] whether the
     * guest now takes part (false when the request fails), then runs [onEnd] and [onDone], in that
     * order and whatever the result.
     */
    fun runCampaignFlow(
        scope: CoroutineScope,
        code: String,
        onStart: () -> Unit,
        onResult: (Boolean) -> Unit,
        onEnd: () -> Unit,
        onDone: () -> Unit,
    ) {
        CampaignJoinHelper.get().join(
            scope,
            code,
            onStart,
            onResult,
            {
                onEnd()
                onDone()
            },
            { onResult(false) }
        )
    }

    companion object {
        @JvmStatic
        val instance: MarketingCampaignHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MarketingCampaignHelper() }
    }
}
