package cn.syvizo.android.hhonors.core.stay.room

import android.graphics.Bitmap
import unnamed.FailDataError
import unnamed.QrCodeHelper
import unnamed.Resource
import unnamed.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.xp3

suspend fun qrBitmapLoader(content: String, scope: CoroutineScope, callback: (Resource<Bitmap>) -> Unit) {
    // The bitmap is built before the callback block, and a null result is reported as
    // FailDataError.
    val bmpRes = QrCodeHelper.generateQrCode(content, 180)
    scope.launch(xp3.e()) {
        when (bmpRes) {
            null -> callback(FailDataError())
            else -> callback(Success(bmpRes))
        }
    }
}
