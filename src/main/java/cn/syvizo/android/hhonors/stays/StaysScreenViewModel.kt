/*
 * Caches the stays screen's selected tab index, starting at 0, across rebuilds.
 */
package cn.syvizo.android.hhonors.stays

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import javax.inject.Inject

/**
 * 用于缓存选中的tab
 */
class StaysScreenViewModel @Inject constructor() : BaseScreenViewModel() {
    val selectedTab: MutableLiveData<Int> = MutableLiveData(0)
}
