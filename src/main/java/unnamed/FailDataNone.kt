/*
 * Failure resource with no payload, only an optional error message.
 */
package unnamed

data class FailDataNone(val errorMessage: String? = null) : Resource<Nothing>(), FailData
