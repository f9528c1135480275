/*
 * Wraps a UUID as a session id whose JSON and string forms are the UUID's standard text, with
 * equality and hashing based on the UUID alone.
 */
package app

import com.braze.models.IPutIntoJson
import java.util.UUID

class SessionId(private val sessionIdUuid: UUID) : IPutIntoJson<String> {

    /**
     * Computed once at construction, so forJsonPut and toString return the same string.
     */
    private val uuidString: String = sessionIdUuid.toString()

    override fun forJsonPut(): String {
        return uuidString
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionId) return false
        if (sessionIdUuid != other.sessionIdUuid) return false
        return true
    }

    override fun hashCode(): Int {
        return sessionIdUuid.hashCode()
    }

    override fun toString(): String {
        return uuidString
    }

    companion object {
        @JvmStatic
        fun fromString(sessionId: String): SessionId {
            // UUID.fromString throws IllegalArgumentException on text that is not a valid UUID.
            return SessionId(UUID.fromString(sessionId))
        }

        @JvmStatic
        fun random(): SessionId {
            return SessionId(UUID.randomUUID())
        }
    }

}
