/*
 * Builds its message from the cause's stack trace, the plain text's size only, and the public key.
 */
package unnamed

import java.security.PublicKey

class RsaEncryptionException(cause: java.lang.Exception, plainText: ByteArray, publicKey: PublicKey) : Throwable(
    """Rsa Encryption error:
    |${cause.stackTrace.joinToString("\n")}
    | plainText: (${plainText.size} bytes)
    |publicKey: $publicKey
    """.trimMargin()
)
