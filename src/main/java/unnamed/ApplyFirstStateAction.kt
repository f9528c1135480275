/*
 * Callback that passes the first state's current value to isStayTier on the shared
 * AccountMeterState.
 */
package unnamed

class ApplyFirstStateAction(private val accountMeterState: AccountMeterState) : () -> Unit {
    override fun invoke() {
        applyFirstState()
    }

    fun applyFirstState() {
        accountMeterState.isStayTier(accountMeterState.firstState.value)
    }
}
