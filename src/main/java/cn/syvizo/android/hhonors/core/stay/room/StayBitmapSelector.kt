/*
 * Loads the room QR code for the stay chosen by selectedIndex and writes each result the callback
 * receives into bitmapState through setQrBitmapResource.
 */
package cn.syvizo.android.hhonors.core.stay.room

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import kotlinx.coroutines.CoroutineScope
import unnamed.Resource

suspend fun stayBitmapSelector(
    scope: CoroutineScope,
    activity: StayRoomQRCodeActivity,
    stays: List<UpcomingStay>,
    selectedIndex: MutableState<Int>,
    bitmapState: MutableState<Resource<Bitmap>>
) {
    // The index from getSelectedIndex must fall within stays, or the list lookup throws.
    activity.loadRoomQrCode(
        scope,
        stays[StayRoomQRCodeActivity.getSelectedIndex(selectedIndex)],
        false
    ) { StayRoomQRCodeActivity.setQrBitmapResource(bitmapState, it) }
}
