/*
 * Maps integer status codes 0 to 3 to session states; any other code, including negatives, maps to
 * DISABLED.
 */
package unnamed

/**
 * 将整型状态码映射为 [Session.SessionState]
 */
@StatusStable
object StatusMapper {
    fun fromStatus(status: Int): Session.SessionState =  when (status) {
        0 -> Session.SessionState.DISABLED
        1 -> Session.SessionState.ENABLED
        2 -> Session.SessionState.ERROR
        3 -> Session.SessionState.STABLE
        else -> Session.SessionState.DISABLED
    }
}
