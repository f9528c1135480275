package cn.syvizo.android.hhonors.app

import cn.syvizo.android.hhonors.R

/** Which of the main screen's destinations show its bottom bar, its chat button and a dark status bar. */
object DestinationConfig {

    fun bottomNavDestinations(): Set<Int> = setOf(R.id.homeScreen, R.id.staysScreen, R.id.accountScreen)

    fun footerDestinations(): Set<Int> = setOf(R.id.homeScreen, R.id.staysScreen, R.id.accountScreen)

    fun darkDestinations(): Set<Int> = setOf(R.id.splashScreen, R.id.shareImageScreenFragment)
}
