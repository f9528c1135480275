/*
 * Lets a plain, non-suspending callback receive a login response from suspending code.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.LogInResData

class LogInResultAdapter(private val callback: (LogInResData) -> Unit) {
    suspend operator fun invoke(data: LogInResData) {
        callback(data)
    }
}
