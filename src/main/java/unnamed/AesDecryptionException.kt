/*
 * Wraps a failed AES decryption in a Throwable whose message, built before the superclass
 * constructor runs, holds the cause's stack frames and the decryption inputs. Only the frames are
 * copied; the cause is not chained.
 */
package unnamed

import android.util.Base64
import androidx.compose.runtime.internal.StabilityInferred
import javax.crypto.SecretKey

@StabilityInferred(parameters = 0)
class AesDecryptionException(
    cause: Exception,
    secretKey: SecretKey,
    cipherText: String,
    iv: ByteArray,
    tLen: Int
) : Throwable(buildMessage(cause, secretKey, cipherText, iv, tLen)) {
    companion object {
        private fun buildMessage(
            cause: Exception, secretKey: SecretKey,
            cipherText: String, iv: ByteArray, tLen: Int
        ): String {
            val trace = cause.stackTrace.joinToString("\n")
            // NO_WRAP keeps the Base64 IV on one line of the message.
            val ivStr = Base64.encodeToString(iv, Base64.NO_WRAP)
            return """Aes decryption error:
    |$trace
    |secretKey: $secretKey
    |cipherText: $cipherText
    |iv: $ivStr
    |tLen: $tLen
    """.trimMargin()
        }
    }
}
