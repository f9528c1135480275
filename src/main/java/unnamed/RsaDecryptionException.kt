/*
 * Builds a Throwable whose message lists the cause's stack frames one per line, followed by the
 * cipher text and the private key's algorithm name.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import java.security.PrivateKey

@StabilityInferred(parameters = 0)
class RsaDecryptionException(cause: Exception, cipherText: String, privateKey: PrivateKey):Throwable(message = """Rsa decryption error:
    |${cause.stackTrace.joinToString("\n")}
    |cipherText: $cipherText
    |privateKey: ${privateKey.algorithm}
    """.trimMargin())
