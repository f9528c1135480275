package cn.syvizo.android.hhonors.core.entity

/** Whether a member is signed in, as the host's account manager tells it. */
sealed class LoginState

object LoggedIn : LoginState()

object LoggedOut : LoginState()
