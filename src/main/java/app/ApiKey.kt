package app

import com.braze.models.IPutIntoJson

/**
 * Wraps an API key so it can be put into JSON as a plain string.
 *
 * @property apiKey the API key value
 */
class ApiKey(private val apiKey: String) : IPutIntoJson<String> {

    override fun forJsonPut(): String {
        return apiKey
    }

    /**
     * Equality and hash follow the key string, so equal keys collapse in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiKey) return false

        return apiKey == other.apiKey
    }

    override fun hashCode(): Int {
        return apiKey.hashCode()
    }

    /**
     * Returns the raw key, same as forJsonPut(), so interpolating this object prints the full key.
     */
    override fun toString(): String {
        return apiKey
    }

}
