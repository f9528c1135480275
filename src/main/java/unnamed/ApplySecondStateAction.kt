/*
 * Callback that passes the second state's current value to isStayTier on the shared
 * AccountMeterState.
 */
package unnamed

class ApplySecondStateAction(private val accountMeterState: AccountMeterState) : () -> Unit {
    override fun invoke() {
        applySecondState()
    }

    fun applySecondState() {
        accountMeterState.isStayTier(accountMeterState.secondState.value)
    }
}
