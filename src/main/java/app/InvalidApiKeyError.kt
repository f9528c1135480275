package app

/**
 * Used to indicate that a network request failed because the API key
 * associated with the request is invalid.
 */
internal data class InvalidApiKeyError(
        override val errorMessage: String?,
        val originalRequest: BrazeRequest
) : ApiError2
