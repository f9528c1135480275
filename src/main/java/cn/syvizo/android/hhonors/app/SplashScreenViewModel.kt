/*
 * Drives the splash screen by fetching alerts, feature toggles, campaign promotions, banners and
 * home content through the API manager, publishing each result through LiveData and persisting
 * promotions and top cities to Realm. loadAllData runs the loads in order inside viewModelScope,
 * and the navigator moves on to the home or landing screen. setPackageInfo must be called before
 * alerts load, and setNavigator before either navigation method, because both fields are lateinit.
 * The Realm instance is held for the ViewModel's lifetime and closed in onCleared.
 */
package cn.syvizo.android.hhonors.app

import android.content.pm.PackageInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.annotation.WorkerThread
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.graphql.home.AlertsQuery
import cn.syvizo.android.hhonors.core.graphql.home.BannersQuery
import cn.syvizo.android.hhonors.core.graphql.home.CampaignPromotionsQuery
import cn.syvizo.android.hhonors.core.graphql.home.HomeContentQuery
import com.apollographql.apollo.api.Response
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import lib.mobile.android.app.core.model.CityItem
import lib.mobile.android.app.core.model.PromotionItem
import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import shared.mobile.android.app.core.storage.LocalStorageUtils
import lib.mobile.android.app.core.util.AppInfo

/**
 * Default arguments let the class be built without injection, falling back to the shared API
 * manager, the default Realm and the account storage singleton.
 */
class SplashScreenViewModel @Inject constructor(
    private val mApi: ApiManager = ApiManager.getInstance(),
    private val mRealm: Realm = Realm.getDefaultInstance(),
    @Named("FeatureLocalStorage") private val mFeatureLocalStorage: AccountLocalStorage = AccountLocalStorage.getInstance()
) : BaseScreenViewModel() {

    interface Navigator {
        fun openHome()
        fun openLanding()
    }

    /**
     * Reading this before setNavigator throws UninitializedPropertyAccessException, so the host
     * must set it before navigating.
     */
    private lateinit var mNavigator: Navigator

    /**
     * loadAlerts reads versionName from this, so setPackageInfo has to run before loadAllData.
     */
    private lateinit var mPackageInfo: PackageInfo

    private val _banners = MutableLiveData<BannersQuery.Data>()
    val banners: LiveData<BannersQuery.Data> = _banners

    private val _alerts = MutableLiveData<AlertsQuery.Data>()
    val alerts: LiveData<AlertsQuery.Data> = _alerts

    private val _homeContent = MutableLiveData<HomeContentQuery.Data>()
    val homeContent: LiveData<HomeContentQuery.Data> = _homeContent

    private val _campaignPromotions = MutableLiveData<CampaignPromotionsQuery.Data>()
    val campaignPromotions: LiveData<CampaignPromotionsQuery.Data> = _campaignPromotions

    fun setPackageInfo(packageInfo: PackageInfo) {
        this.mPackageInfo = packageInfo
    }

    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    @WorkerThread
    suspend fun loadAlerts() {
        // The execute wrapper can yield null, in which case null is posted to alerts.
        val result = mApi.execute({
            mApi.fetchAlerts(mPackageInfo.versionName, AppInfo.currentVersion().toString())
        })
        _alerts.postValue(result?.data)
    }

    @WorkerThread
    suspend fun loadBanners() {
        // Called directly rather than through execute, so any exception propagates to the try
        // block in loadAllData.
        val result = mApi.fetchBanners()
        _banners.postValue(result.data)
    }

    @WorkerThread
    suspend fun loadCampaignPromotions() {
        // TODO 如果这三个接口里面有几个有异常，任何一个接口异常，后面都不生效会直接return。
        val result = mApi.execute({ mApi.fetchCampaignPromotions() }, timeout = 3000L)
        // The type check means nothing is posted or stored unless execute produced an actual
        // Response.
        if (result is Response<*>) {
            _campaignPromotions.postValue(result.data)
            result.data?.campaignPromotions()?.let { promotions ->
                withContext(Dispatchers.Main) {
                    val promotionsList = ArrayList<CampaignPromotionItem>()
                    for (promotion in promotions) {
                        promotionsList.add(CampaignPromotionItem.create(promotion))
                    }
                    HolidayStorage.saveCampaignPromotions(mRealm, promotionsList)
                }
            }
        }
    }
    @WorkerThread
    suspend fun loadFeatureToggles(){
        val result = mApi.execute({ mApi.fetchFeatureToggles()}, timeout = 3000L)
        // Toggles are applied only when the response has no errors; unrecognised names are
        // ignored, and toggles missing from the response leave their stored values unchanged.
        if ((result is Response<*>) && !result.hasErrors()){
            result.data?.featureToggles()?.forEach {
                when(it.name()){
                    "suppressHonorsMeter" -> LocalStorageUtils.setSuppressHonorsMeterEnabled(mFeatureLocalStorage, it.enabled())
                    "milestoneBonusMeter" -> LocalStorageUtils.setMilestoneBonusMeterEnabled(mFeatureLocalStorage, it.enabled())
                    "CP-5306" -> LocalStorageUtils.setCp5306Enabled(mFeatureLocalStorage, it.enabled())
                }
            }
        }
    }
    @WorkerThread
    suspend fun loadHomeContent() {
        val result = mApi.fetchHomeContent()
        // On errors, null is posted so observers can treat home content as unavailable.
        if (result.hasErrors()) {
            _homeContent.postValue(null)
        } else withContext(Dispatchers.Main) {
            result.data?.apply {
                promotions()?.let { promotions ->
                    val promotionsList = ArrayList<PromotionItem>()
                    for (promotion in promotions) {
                        promotionsList.add(PromotionItem.create(promotion))
                    }
                    HolidayStorage.savePromotions(mRealm, promotionsList)
                }
                topCities()?.let { topCities ->
                    val citiesList = ArrayList<CityItem>()
                    for (city in topCities) {
                        citiesList.add(CityItem.create(city))
                    }
                    HolidayStorage.saveTopCities(mRealm, citiesList)
                }
            }
            _homeContent.postValue(result.data)
        }
    }

    fun navigateForward() {
        mNavigator.openHome()
    }

    fun navigateToLanding() {
        mNavigator.openLanding()
    }

    fun loadAllData() {
        // Each load suspends until it finishes, so they run strictly one after another; only
        // banners and home content are guarded by the try block.
        viewModelScope.launch {
            loadAlerts()
            loadFeatureToggles()
            loadCampaignPromotions()
            try {
                // The null checks skip reloading on a repeated call once data exists, while a
                // previously posted null home content causes a retry.
                if (_banners.value == null) {
                    loadBanners()
                }
                if (_homeContent.value == null) {
                    loadHomeContent()
                }
            } catch (error: Exception) {
                // A failure in loadBanners also skips loadHomeContent, and posting null still
                // signals observers that home content is unavailable.
                _homeContent.postValue(null)
            }
        }
    }

    override fun onCleared() {
        // The Realm instance opened for this ViewModel is released here, so it must not be used
        // after the ViewModel is cleared.
        mRealm.close()
        super.onCleared()
    }
}
