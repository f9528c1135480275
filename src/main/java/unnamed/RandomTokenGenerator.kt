/*
 * Produces random nonces and seeds of fixed sizes from an injectable Random. Each generate call
 * allocates a new array, while the buffer accessors always return the same two preallocated
 * arrays, which these methods never fill.
 */
package unnamed

import kotlin.random.Random

public class RandomTokenGenerator(private val random: Random = Random.Default) : IdGenerator {

    private val nonceBuf = ByteArray(NONCE_SIZE)

    private val seedBuf = ByteArray(SEED_SIZE)

    override fun getNonceBuffer(): ByteArray = nonceBuf

    override fun generateNonce(): ByteArray = nextNonZeroBytes(NONCE_SIZE)

    override fun generateSeed(): ByteArray = nextNonZeroBytes(SEED_SIZE)

    override val seedBuffer: ByteArray
        get() = seedBuf

    /**
     * Redraws the whole array until at least one byte is non-zero, so a result is never all zeros.
     */
    private fun nextNonZeroBytes(length: Int): ByteArray {
        val temporaryResult = ByteArray(length)
        do {
            random.nextBytes(temporaryResult)

            // Make sure the result is not all zeros.
            if (temporaryResult.any { b -> b != 0.toByte() }) {
                return temporaryResult
            }
        } while (true)
    }

    public companion object {
        public const val NONCE_SIZE: Int = 16

        public const val SEED_SIZE: Int = 8
    }
}
