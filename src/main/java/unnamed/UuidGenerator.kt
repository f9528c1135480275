package unnamed

import java.util.UUID

/** Makes random request ids. */
class UuidGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
