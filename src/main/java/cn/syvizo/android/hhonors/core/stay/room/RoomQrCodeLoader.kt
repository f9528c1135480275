/*
 * Sends CampaignLoadingStarted to the callback first, then delegates to
 * StayRoomQRCodeActivity.fetchRoomQrCode with the same activity, scope, stay and callback.
 */
package cn.syvizo.android.hhonors.core.stay.room

import android.graphics.Bitmap
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import kotlinx.coroutines.CoroutineScope
import unnamed.CampaignLoadingStarted
import unnamed.Resource

suspend fun roomQrCodeLoader(
    callback: (Resource<Bitmap>) -> Unit,
    activity: StayRoomQRCodeActivity,
    scope: CoroutineScope,
    stay: UpcomingStay
) {
    callback(CampaignLoadingStarted)
    StayRoomQRCodeActivity.fetchRoomQrCode(activity, scope, stay, callback)
}
