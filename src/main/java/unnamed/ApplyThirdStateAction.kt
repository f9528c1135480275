/*
 * Callback that passes the third state's current value to isStayTier on the shared
 * AccountMeterState.
 */
package unnamed

class ApplyThirdStateAction(private val accountMeterState: AccountMeterState) : () -> Unit {
    override fun invoke() {
        applyThirdState()
    }

    fun applyThirdState() {
        accountMeterState.isStayTier(accountMeterState.thirdState.value)
    }
}
