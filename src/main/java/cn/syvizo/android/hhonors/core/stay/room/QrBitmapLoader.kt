/*
 * Renders a string as a QR bitmap, then posts the result to the main dispatcher: a null bitmap
 * becomes FailDataError, any other becomes Success.
 */
package cn.syvizo.android.hhonors.core.stay.room

import android.graphics.Bitmap
import unnamed.FailDataError
import unnamed.QrCodeHelper
import unnamed.Resource
import unnamed.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun qrBitmapLoader(content: String, scope: CoroutineScope, callback: (Resource<Bitmap>) -> Unit) {
    // This runs on the caller's own context, unlike roomQrCodeBuilder, which moves generation to
    // IO.
    val bmpRes = QrCodeHelper.generateQrCode(content, 180)
    scope.launch(Dispatchers.Main) {
        when (bmpRes) {
            null -> callback(FailDataError())
            else -> callback(Success(bmpRes))
        }
    }
}
