package cn.syvizo.android.hhonors.home

import client.app.android.main.core.model.PromotionItem
import client.app.android.main.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import f.c.c0
import h.b.a_2

class HomeHorizontalBannerScreenViewModel @a_2 constructor(
    private val mRealm: c0
) : BaseScreenViewModel() {
    private lateinit var mNavigator: Navigator
    /**
     * Each read queries storage again, so the result reflects the latest saved promotions.
     */
    val items: List<PromotionItem> get() = HolidayStorage.getPromotions(mRealm)

    fun onItemClick(item: PromotionItem) {
        // indexOf queries items anew and gives -1 if the item is no longer in the list.
        mNavigator.openBannerUrl(item.bannerUrl, items.indexOf(item))
    }

    fun onBackClick() {
        mNavigator.goBack()
    }

    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    override fun onCleared() {
        // Reading items after this point uses a closed realm.
        mRealm.close()
        super.onCleared()
    }

    interface Navigator {
        fun goBack()
        fun openBannerUrl(url: String?, index: Int)
    }
}
