package cn.syvizo.android.hhonors.app

class CheckSessionSuspend(private val owner: WorkStateObserver) {
    /**
     * This only logs out; it checks no session state first.
     */
    suspend fun run() {
        owner.activity.getAccountViewModel().logout()
    }
}
