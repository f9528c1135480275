package unnamed

import java.security.MessageDigest

/** Turns a request's canonical JSON into the cache id sent with it: equal requests, equal ids. */
object CacheKeyHasher {
    fun hash(content: String): String =
        MessageDigest.getInstance("MD5")
            .digest(content.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
