/*
 * Maps an integer status and an active flag to a SessionState. Only status 1 reads the flag,
 * giving ACTIVE or INACTIVE, and unmatched codes such as 5 or -1 yield NONE.
 */
package unnamed

@Stateless
class StateMapper {

    fun toSessionState(status: Int, sessionActive: Boolean): SessionModel.SessionState = when (status) {
        0 -> SessionModel.SessionState.NONE
        1 ->
            if (sessionActive) {
                SessionModel.SessionState.ACTIVE
            } else {
                SessionModel.SessionState.INACTIVE
            }
        2 -> SessionModel.SessionState.COMPLETE
        3 -> SessionModel.SessionState.ACTIVE
        else -> SessionModel.SessionState.NONE
    }

    companion object {

        @JvmField
        val instance = StateMapper()
    }
}
