// Stand-in for the Embrace monitoring SDK (not served): records what the app reports (user id, app
// start end, clicks, page loads) in memory; nothing is sent anywhere.
package io.embrace.android.embracesdk

class Embrace private constructor() {
    @Volatile
    var currentUserId: String? = null
        private set
    @Volatile
    var appStartupEnded = false
        private set
    val breadcrumbs: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun setUserIdentifier(userId: String?) {
        currentUserId = userId
    }

    fun endAppStartup() {
        appStartupEnded = true
    }

    fun addBreadcrumb(message: String) {
        breadcrumbs.add(message)
    }

    companion object {
        private val instance = Embrace()

        @JvmStatic
        fun getInstance(): Embrace = instance

        fun setUserIdentifier(userId: String?) = instance.setUserIdentifier(userId)
    }
}
