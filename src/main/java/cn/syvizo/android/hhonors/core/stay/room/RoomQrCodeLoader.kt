package cn.syvizo.android.hhonors.core.stay.room

import android.graphics.Bitmap
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import unnamed.CampaignLoadingStarted
import unnamed.Resource
import unnamed.e43

suspend fun roomQrCodeLoader(
    callback: (Resource<Bitmap>) -> Unit,
    activity: StayRoomQRCodeActivity,
    scope: e43,
    stay: UpcomingStay
) {
    // The loading state is reported before the fetch, so callers always see it first.
    callback(CampaignLoadingStarted)
    StayRoomQRCodeActivity.fetchRoomQrCode(activity, scope, stay, callback)
}
