/*
 * Calls deleteGuestPhone for the item's phone, passing phone as the totp, and builds a fresh
 * handler on the dialog view model for each callback. Data and GraphQL errors become dialog
 * events, exceptions become UNKNOWN, and preTry and onFinal switch the loading state.
 */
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
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null phoneId falls back to 0, so the request is still sent.
        val guestPhoneId = mobileItem.guestPhone.phoneId ?: 0
        model.deleteGuestPhone(
            id = guestPhoneId,
            totp = phone,
            onData = { DeleteGuestPhoneHandler(viewModel)(it) },
            onErrors = { GraphQLErrorsHandler(viewModel)(it) },
            preTry = { ShowProgressHandler(viewModel)() },
            onCatch = { ExceptionHandler(viewModel)(it) },
            onFinal = { HideProgressHandler(viewModel)() },
        )
    }
}
