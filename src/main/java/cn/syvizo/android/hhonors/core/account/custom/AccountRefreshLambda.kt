/*
 * When invoked, asks the view's account view model to refresh; does nothing if the model is null.
 */
package cn.syvizo.android.hhonors.core.account.custom

import kotlinx.coroutines.CoroutineScope

class AccountRefreshLambda(
    private val view: AccountScreenLoggedInView
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        view.accountScreenViewModel?.refreshAccount()
    }
}
