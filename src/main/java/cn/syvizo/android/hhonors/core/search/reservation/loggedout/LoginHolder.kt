/*
 * Shows a single login-button row of payload type 222 and forwards its tap to the form's
 * onLoginClick callback. bind ignores position and payload, so the row looks the same every time.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.R
import unnamed.ItemSearchReservationLoggedOutLoginBinding
import unnamed.ItemViewHolder
import unnamed.ReservationFormDelegate
import unnamed.TypedPayload
import unnamed.setClickListener

@StabilityInferred(parameters = 0)
class LoginHolder(
    parent: ViewGroup,
    layoutId: Int = R.layout.item_search_reservation_logged_out_login,
) : ItemViewHolder<ReservationFormDelegate, ItemSearchReservationLoggedOutLoginBinding, Any>(
    parent, layoutId
) {
    override fun bind(adapter: ReservationFormDelegate, position: Int, data: Any?) {
        binding.run {
            // Setting the listener on every bind points the click at the current adapter when a
            // view is reused.
            loginButton.setClickListener { onLoginButtonClick(adapter, it) }
        }
    }

    companion object {
        private fun onLoginButtonClick(fr: ReservationFormDelegate, view: View) {
            fr.onLoginClick.invoke()
        }

        /**
         * Only the type tag is passed, since bind never reads the payload.
         */
        fun createLoginItem(): TypedPayload = TypedPayload(
            222,
        )
    }
}
