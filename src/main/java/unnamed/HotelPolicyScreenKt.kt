/*
 * Renders a hotel's stay policies for a Reservation as a scrolling Compose screen, covering
 * check-in and check-out times, smoking, pets, cancellation, Wi-Fi and a help phone number.
 * PolicyScreen first indexes the hotel's amenities by id, then shows each optional section only
 * when its amenity or data is present. Section titles go through Tile and body text through
 * TextContent, and both render null as empty text. Both the back action and the call dialog cast
 * the current context to SearchHotelPolicyScreenActivity, so the screen has to be hosted by that
 * activity.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenityId
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelPolicyScreenActivity

@Composable
fun PolicyScreen(reservation: Reservation) {
    val context = LocalContext.current
    // amenity id -> amenity name
    val services = LinkedHashMap<String, String>()
    // Amenities whose id value is null are skipped, and a null name is stored as an empty string.
    // If two amenities share an id, the later one's name wins, while the key keeps its first
    // insertion position.
    reservation.hotel?.amenities?.forEach {
        val key = it.id?.value
        if (key != null) {
            services[key] = it.name.orEmpty()
        }
    }

    Column(Modifier) {
        // Back closes the hosting activity, which requires the composition context to be
        // SearchHotelPolicyScreenActivity.
        AppBar(stringResource(R.string.hotel_policy_title), "title", Modifier.background(ThemeColors.onPrimary).statusBarsPadding(),
            onBack = { (context as SearchHotelPolicyScreenActivity).finish() }
        )
        Column(Modifier.verticalScroll(rememberScrollState())) {

            //region time
            Tile(stringResource(id = R.string.search_hotel_policy_time_title), Modifier.testTag("checkTitle"))
            // Labels sit in the left column and values in the right column, which starts 60dp
            // later. Both columns use the same 8dp spacer, so check-in and check-out line up row
            // by row.
            Row(Modifier.fillMaxWidth().background(ThemeColors.surface).padding(horizontal = 16.dp, vertical = 20.dp)) {
                Column(modifier = Modifier) {
                    Text(
                        text = stringResource(id = R.string.hotel_policy_check_in_title),
                        Modifier.testTag("checkInTimeTitle"),
                        color = ThemeColors.error,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = R.string.hotel_policy_check_out_title),
                        color = ThemeColors.error,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500
                    )
                }
                Column(modifier = Modifier.padding(start = 60.dp)) {
                    // A missing hotel, registration or time renders as an empty line, so the row
                    // layout still holds.
                    TextContent(reservation.hotel?.registration?.checkinTime, Modifier.testTag("checkInTime"))
                    Spacer(Modifier.height(8.dp))
                    TextContent(reservation.hotel?.registration?.checkoutTime, Modifier.testTag("checkOutTime"))
                }
            }
            //endregion

            //region smoking
            services[HotelAmenityId.NONSMOKING.value]?.let {
                // The smoking section appears only when the hotel lists the NONSMOKING amenity.
                Tile(stringResource(id = R.string.search_hotel_policy_smoke_title), Modifier.testTag("smokePolicyTitle"))
                // If SMOKINGALLOWED is also listed, the fixed specific-room string is shown.
                // Otherwise the NONSMOKING amenity's own name is shown; for example, with only
                // NONSMOKING named "No smoking", the body reads "No smoking".
                TextContent(
                    text = services[HotelAmenityId.SMOKINGALLOWED.value]?.let { context.getString(R.string.search_hotel_policy_smoke_in_specifi_room) } ?: it,
                    Modifier.fillMaxWidth().background(ThemeColors.surface).padding(16.dp).testTag("smokePolicyContent")
                )
            }
            //endregion

            //region pets
            if (reservation.hotel?.pets?.petsAllowed != false) {
                // The check above passes when petsAllowed is true or null, including when hotel or
                // pets is null. The section still needs a non-empty description, so an unknown pet
                // policy with a description is shown.
                val petPolicyText = reservation.hotel?.pets?.description
                if (!petPolicyText.isNullOrEmpty()) {
                    Tile(stringResource(id = R.string.search_hotel_policy_pet_title), Modifier.testTag("petPolicyTitle"))
                    TextContent(text = petPolicyText, Modifier.fillMaxWidth().background(ThemeColors.surface).padding(16.dp).testTag("petPolicyContent"))
                }
            }

            //endregion

            //region cancel
            Tile(stringResource(id = R.string.search_hotel_policy_cancel_title), Modifier.testTag("cancelPolicyTitle"))
            // The hotel phone number is formatted into the cancellation string, and a null number
            // becomes an empty argument.
            TextContent(
                text = stringResource(id = R.string.search_hotel_policy_cancel_text, reservation.hotel?.contactInfo?.phoneNumber.orEmpty()),
                Modifier.fillMaxWidth().background(ThemeColors.surface).padding(16.dp).testTag("cancelPolicyContent")
            )
            //endregion

            //region wifi
            services[HotelAmenityId.FREEWIFI.value]?.let {
                Tile(stringResource(id = R.string.search_hotel_policy_wifi_title), Modifier.testTag("wifiPolicyTitle"))
                // The Wi-Fi body is the FREEWIFI amenity's name, so a listed amenity with a null
                // name shows an empty body.
                TextContent(it, Modifier.fillMaxWidth().background(ThemeColors.surface).padding(16.dp).testTag("wifiPolicyContent"))
            }
            //endregion

            //region help
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = stringResource(id = R.string.search_hotel_policy_help), color = ThemeColors.textSecondary, fontSize = 14.sp)
                val phone = reservation.hotel?.contactInfo?.phoneNumber
                // The number is omitted only when it is null, so an empty string would still
                // render a tappable blank line.
                if (phone != null) {
                    Text(text = phone, color = ThemeColors.secondary, fontSize = 14.sp, fontWeight = FontWeight.W600, modifier = Modifier.padding(vertical = 4.dp).testTag("serviceCall").clickAction {
                        showCallDialog(context, phone)
                    })
                }

            }
            //endregion

        }
    }
}

/**
 * Shows a confirm dialog through the activity's showMd, with the number as its content. Only the
 * positive button dials, and the context must be SearchHotelPolicyScreenActivity.
 */
fun showCallDialog(context: Context, phone: String) {
    (context as SearchHotelPolicyScreenActivity).showMd {
        content(phone)
        positiveText(R.string.search_hotel_number_call)
        negativeText(R.string.hh_Cancel)
        // Starts the intent built by ContextUtils.createDialIntent for this phone number.
        onPositive { dialog, which -> context.startActivity(ContextUtils.createDialIntent(context, phone)) }
    }
}

/**
 * Body-text style used by every policy section. A null text becomes an empty string rather than
 * skipping the Text.
 */
@Composable
fun TextContent(text: String?, modifier: Modifier = Modifier) {
    Text(
        text = text ?: "", fontSize = 16.sp, modifier = modifier, color = ThemeColors.onSurface, fontWeight = FontWeight.W400, textAlign = TextAlign.Start
    )
}

/**
 * The caller's modifier is applied before full width and padding, so a caller's testTag or
 * background wraps the padded area.
 */
@Composable
fun Tile(title: String?, modifier: Modifier = Modifier) {
    Text(
        text = title ?: "", fontSize = 14.sp, modifier = modifier.then(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)), color = ThemeColors.textPrimary, fontWeight = FontWeight.W600
    )
}
