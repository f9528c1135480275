/*
 * On a login error, sets the account helper's loadingEvent to true and leaves the exception
 * unread.
 */
package unnamed

class MarkTrueOnError(private val accountHelper: AccountHelper) {
    suspend operator fun invoke(e: Exception) {
        accountHelper.loadingEvent.value = true
    }
}
