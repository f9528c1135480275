/*
 * Handles the TOTP-creation result by first clearing the loading state. An error code of null or
 * 996 leads on to collecting the view model's countdown into RemainingSecondsEmitter, which feeds
 * deliverySeconds. Any other code posts errorEvent and returns without starting the countdown.
 */
package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.profile.CreateGuest2FATotpMutationData

internal class CreateTotpHandler(
    private val viewModel: TwoFaDialogFragmentViewModel,
) {
    suspend operator fun invoke(data: CreateGuest2FATotpMutationData?) {
        viewModel.postLoading(false)

        val error = data?.createGuest2FATotp?.error
        when (error?.code) {
            null -> {}

            996 -> {}

            1002 -> {
                viewModel.errorEvent.postValue(true)
                return
            }

            else -> {
                viewModel.errorEvent.postValue(true)
                return
            }
        }
        viewModel.fetchCountdown().collect(RemainingSecondsEmitter(viewModel))
    }
}
