package cn.syvizo.android.hhonors.core.stay.room

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.AppBar
import unnamed.CampaignLoadingStarted
import unnamed.FailDataError
import unnamed.Resource
import unnamed.Success

/**
 * The room QR codes of the checked-in stays of a reservation, one tab a room: each code comes from
 * AM:reservationQrCode, is kept on its stay until it expires, and turns into a refresh prompt then.
 */
class StayRoomQRCodeActivity : CoreBaseActivity() {

    companion object {
        const val EXTRA_STAYS = "stays"

        /** Opens the room QR codes of [stays]. */
        fun start(context: Context, stays: List<UpcomingStay>) {
            context.startActivity(Intent(context, StayRoomQRCodeActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_STAYS, ArrayList(stays)))
        }

        /** Fetches the code of [stay] and builds its bitmap; a failed call is reported as FailDataError. */
        suspend fun fetchRoomQrCode(activity: StayRoomQRCodeActivity, scope: CoroutineScope, stay: UpcomingStay, callback: (Resource<Bitmap>) -> Unit) {
            val data = try {
                reservationQrCodeFetcher(stay)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            roomQrCodeBuilder(data, stay, scope, activity, callback)
        }

        /** The index of the selected stay. */
        fun getSelectedIndex(selectedIndex: MutableState<Int>): Int = selectedIndex.value

        fun setQrBitmapResource(bitmapState: MutableState<Resource<Bitmap>>, resource: Resource<Bitmap>) {
            bitmapState.value = resource
        }
    }

    private val stays: List<UpcomingStay> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayListExtra(EXTRA_STAYS, UpcomingStay::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableArrayListExtra(EXTRA_STAYS)
        }.orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only checked-in stays are passed in; without any there is nothing to show.
        if (stays.isEmpty()) {
            finish()
            return
        }
        setContent {
            MaterialTheme {
                RoomQrCodeScreen()
            }
        }
    }

    /**
     * Loads the code of [stay]: the one kept on the stay while it is still valid, unless [force]
     * asks for a new one from the server.
     */
    suspend fun loadRoomQrCode(scope: CoroutineScope, stay: UpcomingStay, force: Boolean, callback: (Resource<Bitmap>) -> Unit) {
        val kept = stay.roomQRCode
        if (!force && kept?.dataJson != null && !kept.isExpired()) {
            qrBitmapLoader(kept.dataJson!!, scope, callback)
        } else {
            roomQrCodeLoader(callback, this, scope, stay)
        }
    }

    @Composable
    private fun RoomQrCodeScreen() {
        val selectedIndex = remember { mutableStateOf(0) }
        val bitmapState = remember { mutableStateOf<Resource<Bitmap>>(CampaignLoadingStarted) }
        val refreshes = remember { mutableStateOf(0) }
        LaunchedEffect(selectedIndex.value, refreshes.value) {
            if (refreshes.value == 0) {
                stayBitmapSelector(this, this@StayRoomQRCodeActivity, stays, selectedIndex, bitmapState)
            } else {
                loadRoomQrCode(this, stays[selectedIndex.value], true) { setQrBitmapResource(bitmapState, it) }
            }
        }
        LaunchedEffect(bitmapState.value is Success, selectedIndex.value) {
            QrExpiryWatcher.watch(bitmapState, stays, selectedIndex)
        }
        val stay = stays[selectedIndex.value]
        Column(Modifier.fillMaxSize().background(Color.White), horizontalAlignment = Alignment.CenterHorizontally) {
            AppBar(title = stay.hotel?.name.orEmpty(), titleTag = "roomQrCodeTitle", onBack = { finish() })
            // One tab a room, named by the room the hotel assigned (or the code's room, once known).
            if (stays.size > 1) {
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp)) {
                    stays.forEachIndexed { index, item ->
                        Text(
                            text = stringResource(R.string.hh_dk_key_room_suffix, roomNumber(item)),
                            color = if (index == selectedIndex.value) Color(0xFF104C97) else Color(0xFF999999),
                            modifier = Modifier.testTag("roomTab$index").clickable { selectedIndex.value = index },
                        )
                    }
                }
            }
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.hh_dk_key_room_suffix, roomNumber(stay)),
                fontSize = 20.sp,
                modifier = Modifier.testTag("roomNumber"),
            )
            Spacer(Modifier.height(24.dp))
            Box(Modifier.size(240.dp), contentAlignment = Alignment.Center) {
                val state = bitmapState.value
                state.data?.let { bitmap ->
                    Image(bitmap = bitmap.asImageBitmap(), contentDescription = "roomQrCode", modifier = Modifier.size(220.dp))
                }
                // An expired code stays drawn under the prompt; a failed load shows the prompt alone.
                if (state is FailDataError) {
                    Text(
                        text = stringResource(R.string.e_fapiao_preview_refresh),
                        color = Color(0xFF104C97),
                        modifier = Modifier.background(Color(0xE6FFFFFF)).padding(16.dp).testTag("refreshQrCode")
                            .clickable { refreshes.value++ },
                    )
                }
            }
        }
    }

    /** The room of a stay: the one its current code names, else the one the hotel assigned. */
    private fun roomNumber(stay: UpcomingStay): String =
        stay.roomQRCode?.roomNumFromQrCodeApi ?: stay.checkin?.roomAssigned.orEmpty()

    internal object QrExpiryWatcher {
        // Once a QR bitmap is loaded, polls the selected stay and turns the bitmap state into an error when its code expires.
        suspend fun watch(
            bitmapState: MutableState<Resource<Bitmap>>,
            stays: List<UpcomingStay>,
            selectedIndex: MutableState<Int>,
        ) {
            if (bitmapState.value is Success) {
                walkExpiry(stays, selectedIndex)
                    .collect { isExp ->
                        if (isExp) {
                            // Keeps the old bitmap as data; this repeats on every tick while the
                            // code stays expired.
                            bitmapState.value = FailDataError(value = bitmapState.value.data)
                        }
                    }
            }
        }

        private fun walkExpiry(stays: List<UpcomingStay>, selectedIndex: MutableState<Int>): Flow<Boolean> =
            flow {
                // Never completes, so watch suspends until its coroutine is cancelled.
                while (true) {
                    // Reads the index on every tick, so switching stays is followed; a stay
                    // without a QR code counts as not expired.
                    emit(stays[selectedIndex.value].roomQRCode?.isExpired() == true)
                    delay(2000)
                }
            }
    }
}
