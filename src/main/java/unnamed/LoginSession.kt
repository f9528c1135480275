package unnamed

/** The signed-in member's session values: they are kept in the app's local storage. */
typealias LoginSession = AppLocalStorage

/** The Authorization header value of the session's token (token type and access token). */
fun getAccessTokenForV4(session: LoginSession): String = session.getAccessTokenForV4()
