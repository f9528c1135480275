package cn.syvizo.android.hhonors.core.splash

import androidx.lifecycle.MutableLiveData

/**
 * Whether the startup config offered a recommended (not forced) upgrade in this run, and where its
 * confirm button leads. The splash resets it on every start and sets it from the notices.
 */
class RecommendedUpgradeHolder private constructor() {

    val hasRecommendedUpgrade = MutableLiveData(false)

    var confirmUrl: String = ""

    fun updateRecommendedUpgrade(available: Boolean) {
        hasRecommendedUpgrade.postValue(available)
    }

    companion object {
        private val single by lazy { RecommendedUpgradeHolder() }

        @JvmStatic
        fun getInstance(): RecommendedUpgradeHolder = single
    }
}
