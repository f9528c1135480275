/*
 * A single shared Observer of nullable AllocateStatus whose onChanged ignores every value, null
 * included; the private constructor leaves instance as the only one.
 */
package cn.syvizo.android.hhonors.search.location

import androidx.lifecycle.Observer
import cn.syvizo.android.hhonors.core.status.AllocateStatus

internal class NoOpObserver private constructor() : Observer<AllocateStatus?> {
    override fun onChanged(status: AllocateStatus?) {}

    companion object {
        val instance: NoOpObserver = NoOpObserver()
    }
}
