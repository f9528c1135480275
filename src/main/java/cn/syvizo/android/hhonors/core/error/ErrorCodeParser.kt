package cn.syvizo.android.hhonors.core.error

import com.apollographql.apollo.api.Error

/** Reads the error codes that the GraphQL backend puts into an answer's errors. */
object ErrorCodeParser {
    private val AUTH_CODES = setOf("UNAUTHENTICATED", "UNAUTHORIZED", "FORBIDDEN", "401", "403")

    /** The code of an error: extensions.code, else a top-level "code" entry. */
    fun code(error: Error): String? =
        ((error.customAttributes["extensions"] as? Map<*, *>)?.get("code") ?: error.customAttributes["code"])?.toString()

    /** True when any error says the access token was missing, expired or refused. */
    fun isAuthError(errors: List<Error>?): Boolean =
        errors.orEmpty().any { code(it)?.uppercase() in AUTH_CODES }
}
