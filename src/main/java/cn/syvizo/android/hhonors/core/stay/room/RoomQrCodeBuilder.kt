/*
 * Builds a stay's room QR code from fetched reservation data and hands the bitmap to a callback.
 * Missing ciphertext fails at once. Otherwise the encrypted fields become JSON that is stored on
 * the stay and encoded as a QR image on IO, with the result posted on Main.
 */
package cn.syvizo.android.hhonors.core.stay.room

import android.graphics.Bitmap
import cn.syvizo.android.hhonors.core.bean.stay.ReservationQrCodeData
import cn.syvizo.android.hhonors.core.bean.stay.RoomQRCode
import cn.syvizo.android.hhonors.core.bean.stay.RoomQRCodeForEncodeContent
import cn.syvizo.android.hhonors.core.bean.stay.RoomQRCodeForEncodeData
import cn.syvizo.android.hhonors.core.bean.stay.RoomQRCodeForEncodeDataWrapper
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel
import com.google.gson.Gson
import java.text.SimpleDateFormat
import unnamed.FailDataError
import unnamed.QrCodeHelper
import unnamed.Resource
import unnamed.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun roomQrCodeBuilder(
    data: ReservationQrCodeData?,
    stay: UpcomingStay,
    scope: CoroutineScope,
    activity: StayRoomQRCodeActivity,
    callback: (Resource<Bitmap>) -> Unit
) {
    val qrRaw = data?.reservationQrCode
    val ciphertext = qrRaw?.ciphertext
    val expiredTime = qrRaw?.expiredTime
    val iv = qrRaw?.iv
    val tag = qrRaw?.tag
    val roomNum = qrRaw?.roomNum
    // Only this early-failure path calls hideLoading here.
    if (ciphertext.isNullOrEmpty()) {
        activity.hideLoading()
        callback(FailDataError())
    } else {
        // Fallback expiry used when the server expiry is missing or cannot be parsed
        val now = System.currentTimeMillis() + 605000L
        // A null parse result or a thrown parse error both fall back to now. A missing expiredTime
        // is parsed as empty text, so it falls back too.
        val expiredTimestamp = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(expiredTime.orEmpty())?.time ?: now
        } catch (_: Exception) {
            now
        }
        val json = Gson().toJson(
            RoomQRCodeForEncodeDataWrapper(
                RoomQRCodeForEncodeData(
                    RoomQRCodeForEncodeContent(ciphertext, expiredTime, iv, tag)
                )
            )
        )
        // The raw expiredTime string is kept alongside its parsed millisecond value and the
        // fallback value.
        val regen = RoomQRCode(json, roomNum, expiredTime, expiredTimestamp, now)
        stay.roomQRCode = regen
        // A reported room number that differs from the room assigned at check-in marks the stays
        // screen for a forced refresh.
        if (!roomNum.isNullOrEmpty() && stay.checkin?.roomAssigned != roomNum) {
            StaysScreenViewModel.pendingForceRefresh = true
        }
        // Generation runs on IO, and only the callback moves to Main.
        scope.launch(Dispatchers.IO) {
            val bg = QrCodeHelper.generateQrCode(json, 180)
            scope.launch(Dispatchers.Main) {
                if (bg == null) {
                    callback(FailDataError())
                } else {
                    callback(Success(bg))
                }
            }
        }
    }
}
