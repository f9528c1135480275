/*
 * Shows the policy screen for a Reservation passed as a Parcelable extra, and closes at once if
 * none is present. start puts the reservation under RESERVATION_KEY, and the activity reads it
 * back lazily from its own intent.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import unnamed.PolicyScreen

class SearchHotelPolicyScreenActivity : CoreBaseActivity() {

    /**
     * The lazy read waits until first access in onCreate, because the activity's intent is not set
     * yet when the object is constructed.
     */
    val reservationLazy = lazy { readReservationExtra() }

    private fun readReservationExtra(): Reservation? =
        intent?.let {
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.extras?.getParcelable(RESERVATION_KEY, Reservation::class.java)
            } else {
                it.extras?.getParcelable(RESERVATION_KEY)
            }
        }

    private val reservation: Reservation? by reservationLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This covers start being called with a null reservation, or with any intent that lacks
        // the extra.
        if (reservation == null) {
            finish()
            return
        }

        // let supplies a non-null value for the composable.
        reservation?.let { value ->
            setContent {
                PolicyScreen(value)
            }
        }
    }

    companion object Launcher {
        const val RESERVATION_KEY = "KEY_RESERVATION"

        fun start(context: Context, reservation: Reservation?) {
            val intent = Intent(context, SearchHotelPolicyScreenActivity::class.java)
            intent.putExtra(RESERVATION_KEY, reservation)
            context.startActivity(intent)
        }
    }
}
