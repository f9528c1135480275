/*
 * Callable action that sends the activity's nav controller to the login destination when invoked.
 */
package cn.syvizo.android.hhonors.app

import app.core.common.shared.navigation.LoginDirections

class NavigateToLoginAction(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        activity.navController.navigate(LoginDirections.actionToLogin())
    }
}
