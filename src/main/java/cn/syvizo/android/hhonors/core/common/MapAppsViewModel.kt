/*
 * Forwards selection and close events to a registered Navigator. setNavigator must run before
 * onMapAppSelected or onClose, because the lateinit field throws until it is assigned.
 */
package cn.syvizo.android.hhonors.core.common

import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel

@StabilityInferred(parameters = 0)
class MapAppsViewModel : BaseScreenViewModel() {
    lateinit var mNavigator: Navigator

    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    fun onMapAppSelected(id: String) {
        mNavigator.openMapApp(id)
    }

    fun onClose() {
        mNavigator.close()
    }

    interface Navigator {
        fun openMapApp(id: String)
        fun close()
    }
}
