package unnamed

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutChildren

/**
 * Holds the home screen's observable layout children, wrapped in Resource and starting at
 * ResourceDefaults.initial.
 */
data class HomeScreenState(
    // home layout configuration response
    val homeLayout: MutableLiveData<Resource<List<HomeLayoutChildren>>> = MutableLiveData(ResourceDefaults.initial),
)
