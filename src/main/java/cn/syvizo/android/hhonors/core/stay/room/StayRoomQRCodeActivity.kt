package cn.syvizo.android.hhonors.core.stay.room

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import unnamed.FailDataError
import unnamed.Resource
import unnamed.Success

class StayRoomQRCodeActivity {

    companion object {
        const val EXTRA_STAYS = "stays"

        /** Opens the room QR codes of [stays]. */
        fun start(context: Context, stays: List<UpcomingStay>) {
            context.startActivity(Intent(context, StayRoomQRCodeActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_STAYS, ArrayList(stays)))
        }
    }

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
