/*
 * Supplies promotion items, which are reread from its Realm on every access to items, and forwards
 * clicks to its Navigator. The Realm is closed when the view model is cleared.
 */
package cn.syvizo.android.hhonors.home

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import io.realm.Realm
import javax.inject.Inject
import lib.mobile.android.app.core.model.PromotionItem

class HomeHorizontalBannerScreenViewModel @Inject constructor(
    private val mRealm: Realm = Realm.getDefaultInstance()
) : BaseScreenViewModel() {
    /**
     * setNavigator must run before any click, or onItemClick throws.
     */
    private lateinit var mNavigator: Navigator
    val items: List<PromotionItem> get() = HolidayStorage.promotions(mRealm)

    fun onItemClick(item: PromotionItem) {
        // indexOf rereads items and gives -1 if the item is no longer in that list.
        mNavigator.openBannerUrl(item.link, items.indexOf(item))
    }

    fun onBackClick() {
        mNavigator.goBack()
    }

    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    override fun onCleared() {
        mRealm.close()
        super.onCleared()
    }

    interface Navigator {
        fun goBack()
        fun openBannerUrl(url: String?, index: Int)
    }
}
