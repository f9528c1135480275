package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.MobileItem

internal class TotpRequestRunner(
    private val mobileItem: MobileItem,
    private val model: MobileScreenViewModel,
    private val phone: String,
    private val viewModel: TwoFaDialogFragmentViewModel,
) {
    /**
     * Each callback builds a fresh handler over the same viewModel. The handlers hold nothing
     * else, so no state carries over from one response to the next.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val guestPhoneId = mobileItem.guestPhone.id
        model.requestTotp(
            guestPhoneId = guestPhoneId,
            phoneNumber = phone,
            onDeleteGuestPhoneResponse = { DeleteGuestPhoneHandler(viewModel)(it) },
            onGraphQLErrorResponse = { GraphQLErrorsHandler(viewModel)(it) },
            beforeRequestTotp = { ShowProgressHandler(viewModel)() },
            onException = { ExceptionHandler(viewModel)(it) },
            afterRequestTotp = { HideProgressHandler(viewModel)() },
        )
    }
}
