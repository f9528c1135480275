/*
 * Drives the home screen by reading promotion and city lists from a Realm instance through
 * HolidayStorage, capping them for display, and turning clicks into calls on a
 * HomeScreenNavigator. Click handlers read the group, promotion and corporate codes from the
 * injected local storage on every call, so a changed stored code takes effect at the next click.
 * setNavigator must run before any click handler, and the Realm is closed in onCleared, so no list
 * query should run after the model is cleared.
 */
package cn.syvizo.android.hhonors.home

import android.net.Uri
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.app.DeepLinkParser
import unnamed.DeepLinkHelper
import lib.mobile.android.app.core.model.CityItem
import lib.mobile.android.app.core.model.PromotionItem
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import shared.mobile.android.app.core.storage.LocalStorageUtils
import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Named

class HomeScreenViewModel @Inject constructor(
    private val mRealm: Realm = Realm.getDefaultInstance(),
    @Named("AppLocalStorage")
    private val mLocalStorage: AccountLocalStorage = AccountLocalStorage.getInstance()
) : BaseScreenViewModel() {

    /**
     * Reading this before setNavigator throws, so each click handler depends on the navigator
     * having been set first.
     */
    private lateinit var mNavigator: HomeScreenNavigator

    fun setNavigator(navigator: HomeScreenNavigator) {
        mNavigator = navigator
    }

    var pageCount: Int = 0
    var itemCount: Int = 0
    /**
     * Index into the capped city list used by onFeaturedClick; it is checked against the list size
     * only at click time.
     */
    var selectedIndex: Int = 0

    private fun findCampaignItem(keyword: String?): CampaignPromotionItem? {
        return HolidayStorage.findCampaign(mRealm, keyword)
    }

    /** Whether the first-time location prompt has been shown on this device. */
    fun isLocalFlagSet(): Boolean {
        return LocalStorageUtils.isLocationPromptShown(mLocalStorage)
    }

    fun setLocalFlag() {
        LocalStorageUtils.setLocationPromptShown(mLocalStorage)
    }

    fun buildCampaignParameters(url: String?): SearchParameters? {
        // Each code falls back to an empty string when it is not stored.
        val groupCode = mLocalStorage.getString("string_group_code", "")
        val promotionCode = mLocalStorage.getString("string_promotion_code", "")
        val corporateCode = mLocalStorage.getString("string_corporate_code", "")
        // A null url returns null without calling the parser, though the three codes are still
        // read.
        return url?.let { DeepLinkParser.parseSearchParameters(it, groupCode, promotionCode, corporateCode) }
    }


    /**
     * Items without a link are dropped before the cap. For example, 8 stored items with 3 missing
     * links leave exactly 5 shown.
     */
    fun getRecentItems(): List<PromotionItem> =
        HolidayStorage.promotions(mRealm).filter { it.link is String }.let {
            // Show the first 5 items
            if (it.size > 5) it.subList(0, 5) else it
        }

    /**
     * Cities without a name are dropped before the cap of 5; for example, 3 stored cities with one
     * nameless leave 2 shown.
     */
    fun getPromotionItems(): List<CityItem> =
        HolidayStorage.topCities(mRealm).filter { it.name is String }.let {
            // Show the first 5 items
            if (it.size > 5) it.subList(0, 5) else it
        }

    fun onBrowseClick() {
        mNavigator.navigateBack()
    }

    fun onCloseClick() {
        mNavigator.dismiss()
    }

    fun handleItemClick(item: PromotionItem) {
        // The search check comes first, so a link both checks accept opens search results; a link
        // neither check accepts falls through to the nearby hotel search.
        when {
            DeepLinkParser.isSearchUrl(item.link) -> {
                val groupCode = mLocalStorage.getString("string_group_code", "")
                val promotionCode =
                    mLocalStorage.getString("string_promotion_code", "")
                val corporateCode =
                    mLocalStorage.getString("string_corporate_code", "")
                val searchParameters = DeepLinkParser.parseSearchParameters(
                    item.link!!,
                    groupCode,
                    promotionCode,
                    corporateCode
                )
                mNavigator.openSearchResults(searchParameters)
            }
            DeepLinkParser.isCampaignUrl(item.link) -> {
                val uri = Uri.parse(item.link)
                // A link without the campaign code parameter yields a null keyword for the lookup.
                val campaignPromotion = findCampaignItem(uri.getQueryParameter(DeepLinkHelper.KEY_CAMPAIGN_CODE))
                // A link whose code matches no stored campaign shows the unsupported message
                // instead.
                if (campaignPromotion is CampaignPromotionItem) {
                    mNavigator.showCampaignPromotion(campaignPromotion)
                } else {
                    mNavigator.showUnsupportedMessage()
                }
            }
            else -> {
                val groupCode = mLocalStorage.getString("string_group_code", "")
                val promotionCode =
                    mLocalStorage.getString("string_promotion_code", "")
                val corporateCode =
                    mLocalStorage.getString("string_corporate_code", "")
                mNavigator.showNearbyHotelSearchDialog(groupCode, promotionCode, corporateCode)
            }
        }
    }

    fun onFeaturedClick() {
        // Guards the index below; for example, itemCount 4, selectedIndex 5 and 3 named cities
        // give 3 <= 5, so an error is shown rather than indexing past the end.
        if (itemCount == 0 || getPromotionItems().size <= selectedIndex) {
            mNavigator.showError()
            return
        }
        // The city list is queried again here rather than reused from the check above.
        val promotionItem = getPromotionItems()[selectedIndex]
        openCitySearch(promotionItem)
    }

    fun openCitySearch(item: CityItem) {
        val groupCode = mLocalStorage.getString("string_group_code", "")
        val promotionCode = mLocalStorage.getString("string_promotion_code", "")
        val corporateCode = mLocalStorage.getString("string_corporate_code", "")
        // Latitude and longitude are passed as null because this search goes by city name only.
        mNavigator.showCityNameSearchDialog(
            item.name,
            null,
            null,
            groupCode,
            promotionCode,
            corporateCode
        )
    }

    override fun onCleared() {
        // The Realm is closed before the base class clears, which ends every list query made
        // through this model.
        mRealm.close()
        super.onCleared()
    }

    interface HomeScreenNavigator {

        fun showCampaignPromotion(campaignPromotion: CampaignPromotionItem)

        fun showNearbyHotelSearchDialog(
            groupCode: String? = null,
            promotionCode: String? = null,
            corporateCode: String? = null
        )

        fun openSearchResults(searchParameters: SearchParameters?)

        fun showCityNameSearchDialog(
            cityName: String?,
            latitude: Double?,
            longitude: Double?,
            groupCode: String? = null,
            promotionCode: String? = null,
            corporateCode: String? = null
        )

        fun showError()

        fun dismiss()

        fun navigateBack()

        fun showUnsupportedMessage()
    }
}
