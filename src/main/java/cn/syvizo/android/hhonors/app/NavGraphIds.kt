package cn.syvizo.android.hhonors.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import cn.syvizo.android.hhonors.R

/** The main screen's navigation: the kinds of link it opens and how it enters a graph. */
object NavGraphIds {

    enum class DeepLink { LOGIN, SEARCH }

    /** Screens slide in from the right and back out to it. */
    fun defaultNavOptions(): NavOptions = FORWARD_NAV_OPTIONS_BUILDER.build()

    /** A new builder of the forward slides, for callers that add their own options. */
    val FORWARD_NAV_OPTIONS_BUILDER: NavOptions.Builder
        get() = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)

    /** Goes on to [directions] with the default options. */
    fun navigateBlock(controller: NavController, directions: NavDirections) {
        controller.navigate(directions, defaultNavOptions())
    }

    /** Enters the graph [graphId] with [args]; without [options], with the default ones. */
    fun navigateToGraph(controller: NavController, graphId: Int, args: Bundle?, options: NavOptions?) {
        controller.navigate(graphId, args, options ?: defaultNavOptions())
    }
}
