/*
 * Shows one hotel restaurant as a Compose screen, taking the Restaurant from the intent extra that
 * start or createIntent put there. onCreate draws nothing when that extra is missing. Otherwise
 * renderScreen passes the restaurant to SearchHotelDiningComposable, together with callbacks that
 * close the screen, copy the email address and launch a dial intent with it.
 */
package cn.syvizo.android.hhonors.core.search.hotel.dining

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Restaurant
import unnamed.copyToClipboard
import unnamed.createDialIntent
import unnamed.SearchHotelDiningComposable
import unnamed.showToastText

class SearchHotelDiningScreenActivity : CoreBaseActivity() {

    val restaurant by lazy { loadRestaurant(this) }

    companion object {
        const val restaurantKey = "KEY_RESTAURANT"

        fun start(
            context: Context,
            restaurant: Restaurant,
        ) {
            context.startActivity(createIntent(context, restaurant))
        }

        /**
         * Returns the intent without launching it; start uses it, and the key must match the one
         * loadRestaurant reads.
         */
        fun createIntent(context: Context, restaurant: Restaurant): Intent {
            return Intent(context, SearchHotelDiningScreenActivity::class.java)
                .putExtra(restaurantKey, restaurant)
        }

        private fun loadRestaurant(activity: SearchHotelDiningScreenActivity): Restaurant? {
            // Null when the extra is absent, which onCreate checks before any content is set.
            return activity.intent?.extras?.getParcelable(restaurantKey)
        }

        private fun closeScreen(activity: SearchHotelDiningScreenActivity) {
            activity.finish()
        }

        private fun dismissScreen(activity: SearchHotelDiningScreenActivity) {
            activity.finish()
        }

        private fun copyEmail(activity: SearchHotelDiningScreenActivity, email: String) {
            // Copies the address under the label "email", then confirms with a toast whose text
            // comes from a string resource.
            activity.copyToClipboard("email", email)
            val toastMsg = activity.getString(R.string.f_and_b_restaurant_email_copied)
            activity.showToastText(toastMsg, 0)
        }

        private fun shareEmail(activity: SearchHotelDiningScreenActivity, email: String) {
            // The address is passed as it is to createDialIntent, and the result is launched as an
            // activity.
            activity.startActivity(activity.createDialIntent(email))
        }

        @Composable
        private fun renderScreen(activity: SearchHotelDiningScreenActivity) {
            SearchHotelDiningComposable(
                activity.restaurant!!,
                { closeScreen(activity) },
                { copyEmail(activity, it) },
                { shareEmail(activity, it) },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLightMode(false)

        // Returning here leaves the activity open with no content, while the rate rules screen
        // finishes when its data is missing.
        if (restaurant == null) {
            return
        }

        setContent {
            renderScreen(this)
        }
    }
}
