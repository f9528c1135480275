package cn.syvizo.android.hhonors.core.storage

import android.content.Context
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import cn.syvizo.android.hhonors.core.graphql.search.CitiesQuery
import cn.syvizo.android.hhonors.core.model.HolidayItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import lib.mobile.android.app.core.model.CityItem
import lib.mobile.android.app.core.model.PromotionItem
import model.CityEntity
import unnamed.AppLocalStorage

/**
 * The legacy screens' cached content: holidays, campaign promotions, home promotions and top
 * cities. Each list replaces the one stored before; callers pass the Realm of their own
 * transaction scope, the lists themselves are kept in the app's local storage.
 */
object HolidayStorage {
    private val gson = Gson()

    private fun <T> save(key: String, items: List<T>) = AppLocalStorage.getInstance().setString(key, gson.toJson(items))

    private fun <T> load(key: String, type: TypeToken<List<T>>): List<T> =
        AppLocalStorage.getInstance().getString(key, "").takeIf { it.isNotBlank() }
            ?.let { gson.fromJson<List<T>>(it, type.type) } ?: emptyList()

    @Suppress("UNUSED_PARAMETER")
    fun saveHolidays(realm: Realm, holidays: List<HolidayItem>) = save("json_holidays", holidays)

    fun holidays(): List<HolidayItem> = load("json_holidays", object : TypeToken<List<HolidayItem>>() {})

    @Suppress("UNUSED_PARAMETER")
    fun saveCampaignPromotions(realm: Realm, promotions: List<CampaignPromotionItem>) = save("json_campaign_promotions", promotions)

    @Suppress("UNUSED_PARAMETER")
    fun campaignPromotions(realm: Realm): List<CampaignPromotionItem> =
        load("json_campaign_promotions", object : TypeToken<List<CampaignPromotionItem>>() {})

    /** The stored campaign promotion with this code, or null when the code is null or unknown. */
    fun findCampaign(realm: Realm, code: String?): CampaignPromotionItem? =
        code?.let { c -> campaignPromotions(realm).firstOrNull { it.code == c } }

    @Suppress("UNUSED_PARAMETER")
    fun savePromotions(realm: Realm, promotions: List<PromotionItem>) = save("json_home_promotions", promotions)

    @Suppress("UNUSED_PARAMETER")
    fun saveTopCities(realm: Realm, cities: List<CityItem>) = save("json_top_cities", cities)

    /** The home page's promotions, as the splash screen last saved them. */
    @Suppress("UNUSED_PARAMETER")
    fun promotions(realm: Realm): List<PromotionItem> = load("json_home_promotions", object : TypeToken<List<PromotionItem>>() {})

    /** The home page's top cities, as the splash screen last saved them. */
    @Suppress("UNUSED_PARAMETER")
    fun topCities(realm: Realm): List<CityItem> = load("json_top_cities", object : TypeToken<List<CityItem>>() {})
}

/** Replaces the stored cities with [cities], in one transaction. */
fun saveCities(realm: Realm, cities: List<CityEntity>) {
    realm.executeTransaction { r ->
        r.where(CityEntity::class.java).findAll().toList().forEach { it.deleteFromRealm() }
        cities.forEach { r.copyToRealmOrUpdate(it) }
    }
}

/** Builds the stored form of a city of the cities query. */
object CityEntities {
    fun fromAppCity(city: CitiesQuery.City): CityEntity = CityEntity().apply {
        id = listOfNotNull(city.countryCode()?.rawValue(), city.name()?.en() ?: city.name()?.cn()).joinToString(":")
        quickmenu = city.quickmenu()
        continent = city.continent()
        country = city.countryName()?.cn()
        countryEn = city.countryName()?.en()
        countryPinyin = city.countryName()?.pinyin()
        province = city.provinceName()?.cn()
        provinceEn = city.provinceName()?.en()
        provincePinyin = city.provinceName()?.pinyin()
        nameCn = city.name()?.cn()
        nameEn = city.name()?.en()
        namePinyin = city.name()?.pinyin()
        lat = city.coordinates()?.lat()?.toDoubleOrNull()
        lng = city.coordinates()?.lng()?.toDoubleOrNull()
        updateAtStr = java.time.LocalDate.now().toString()
    }
}

private const val PREFS_HONORS_TIERS = "honors_tiers"

/** True when a tiers file was stored before. */
fun Context.hasCachedHonorsTiers(): Boolean =
    getSharedPreferences(PREFS_HONORS_TIERS, Context.MODE_PRIVATE).contains("string_honors_tiers")

fun Context.saveHonorsTiers(tiers: String) =
    getSharedPreferences(PREFS_HONORS_TIERS, Context.MODE_PRIVATE).edit().putString("string_honors_tiers", tiers).apply()
