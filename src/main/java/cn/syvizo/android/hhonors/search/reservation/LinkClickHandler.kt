/*
 * Turns a tapped link key into navigation from the search reservation fragment. The handler gets
 * the fragment's AccountActivity and hands it a LinkNavigationAction through postAction instead of
 * navigating directly. The action routes "rules" to NavigationHelper.navigateToRules and "terms",
 * "privacy" and "cookie" to NavigationHelper.openWebView with a title and URL from string
 * resources.
 */
package cn.syvizo.android.hhonors.search.reservation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import unnamed.NavigationHelper
import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.R

class LinkClickHandler(private val fragment: SearchReservationScreenFragment) : (String) -> Unit {

    override fun invoke(url: String) {
        val accountActivity = SearchReservationScreenFragment.accountActivityOf(fragment)
        // The handler itself is passed so the action can reach the fragment later through
        // handler.fragment.
        accountActivity.postAction(LinkNavigationAction(accountActivity, this, url))
    }

    class LinkNavigationAction(
        private val accountActivity: AccountActivity,
        private val handler: LinkClickHandler,
        private val url: String,
    ) : () -> Unit {

        override fun invoke() {
            navigate()
        }

        // Opens the page that belongs to the tapped link key.
        private fun navigate() {
            when (url) {
                "rules" -> {
                    val bundle = Bundle()
                    // The ctyhocn value is read from the fragment when the action runs, not when
                    // the link was tapped.
                    bundle.putString("ctyhocn", SearchReservationScreenFragment.ctyhocnOf(handler.fragment))
                    NavigationHelper.navigateToRules(handler.fragment.findNavController(), bundle)
                }
                "terms" -> {
                    // Each web page branch pairs a title resource with its URL resource, so a
                    // changed page needs both updated together.
                    NavigationHelper.openWebView(handler.fragment.findNavController(),
                            accountActivity.getString(R.string.arguments_title_site_usage_agreement),
                            accountActivity.getString(R.string.arguments_url_site_usage_agreement))
                }
                "privacy" -> {
                    NavigationHelper.openWebView(handler.fragment.findNavController(),
                            accountActivity.getString(R.string.arguments_title_global_privacy_statement),
                            accountActivity.getString(R.string.arguments_url_privacy_policy))
                }
                "cookie" -> {
                    NavigationHelper.openWebView(handler.fragment.findNavController(),
                            accountActivity.getString(R.string.arguments_title_cookie_statement),
                            accountActivity.getString(R.string.arguments_url_cookie_statement))
                }
                else -> {
                    // Any key other than the four handled ones throws, so a new link key needs its
                    // own branch here.
                    throw IllegalStateException("Should no happen")
                }
            }
        }
    }
}
