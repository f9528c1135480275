package cn.syvizo.android.hhonors.core.stay.room

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import unnamed.Resource
import unnamed.e43

suspend fun stayBitmapSelector(
    scope: e43,
    activity: StayRoomQRCodeActivity,
    stays: List<UpcomingStay>,
    selectedIndex: MutableState<Int>,
    bitmapState: MutableState<Resource<Bitmap>>
) {
    // The selected index must fall within stays, or the lookup throws.
    activity.loadRoomQrCode(
        scope,
        stays[StayRoomQRCodeActivity.getSelectedIndex(selectedIndex)],
        false
    ) { StayRoomQRCodeActivity.setQrBitmapResource(bitmapState, it) }
}
