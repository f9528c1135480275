package cn.syvizo.android.hhonors.app

import kotlinx.coroutines.CoroutineScope

/**
 * The main screen's reload: syncs the guest's and the search data again, with the loading view
 * shown, then runs [onDone].
 */
@Suppress("FunctionName")
fun ReloadTask(activity: MainActivity, onDone: (() -> Unit)?): suspend CoroutineScope.() -> Unit = {
    activity.enqueueSyncWork(showLoading = true, includeOptional = true, includeSearch = true)
    onDone?.invoke()
}
