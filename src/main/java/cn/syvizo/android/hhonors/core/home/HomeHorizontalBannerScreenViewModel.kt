/*
 * Turns the commercial banners of the home layout into BannerItems for the banner screen, and
 * passes banner clicks and close requests to the attached Navigator. banners is rebuilt from
 * HomeScreenViewModel.layoutChildren on every read, so it is empty until the home page has loaded
 * its layout.
 */
package cn.syvizo.android.hhonors.core.home

import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutBanner
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutBody
import cn.syvizo.android.hhonors.core.model.BannerItem
import unnamed.ListUtils

@StabilityInferred(parameters = 0)
class HomeHorizontalBannerScreenViewModel : BaseScreenViewModel() {
    interface Navigator {
        fun onBannerClicked(url: String?, index: Int)
        fun onClose()
    }

    /**
     * Calling onItemClicked or onCloseClicked before attachNavigator throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator

    override fun onCleared() {
        super.onCleared()
    }
    val banners: List<BannerItem>
        get() = ListUtils.toBannerItems(getsData())

    fun onItemClicked(item: BannerItem) {
        // indexOf rebuilds the list and returns the first equal item's position, or -1 if the
        // current list has no equal item.
        navigator.onBannerClicked(item.url, banners.indexOf(item))
    }
    fun onCloseClicked() {
        navigator.onClose()
    }

    fun attachNavigator(navigator: Navigator) {
        this.navigator = navigator
    }

    /** The commercial banners of the home layout that the home page last loaded; none before it has loaded. */
    private fun getsData(): List<HomeLayoutBanner> =
        HomeScreenViewModel.layoutChildren
            ?.firstOrNull { it.type == HomeLayoutBody.HOME_LAYOUT_TYPE_ANDROID_KEY_COMMERICAL_BANNERS }
            ?.banners.orEmpty()

}
