/*
 * String attribute key names for user identity fields, all under the user prefix.
 */
package unnamed

object UserAttributeKeys {
    const val USER_ID = "user.id"
    const val USER_NAME = "user.name"
    const val USER_EMAIL = "user.email"
    const val USER_FULL_NAME = "user.full_name"
    const val USER_HASH = "user.hash"
    const val USER_ROLES = "user.roles"
}
