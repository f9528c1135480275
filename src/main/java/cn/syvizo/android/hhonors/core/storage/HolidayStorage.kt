package cn.syvizo.android.hhonors.core.storage

import android.content.Context
import cn.syvizo.android.hhonors.core.bean.profile.Benefit
import cn.syvizo.android.hhonors.core.bean.profile.Benefitpref
import cn.syvizo.android.hhonors.core.bean.profile.GuestInputType
import cn.syvizo.android.hhonors.core.bean.profile.HhonorsSummary
import cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper
import cn.syvizo.android.hhonors.core.db.GuestPointActivityStayTransactionItem
import cn.syvizo.android.hhonors.core.graphql.account.GuestPointActivitySummaryQuery
import cn.syvizo.android.hhonors.core.graphql.account.MyWayBenefitsQuery
import cn.syvizo.android.hhonors.core.graphql.search.CitiesQuery
import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery
import cn.syvizo.android.hhonors.core.model.HolidayItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import lib.mobile.android.app.core.model.CityItem
import lib.mobile.android.app.core.model.PromotionItem
import model.CityEntity
import org.json.JSONObject
import unnamed.AccountHelper
import unnamed.AppLocalStorage
import unnamed.AuthTokenProvider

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

    /** The signed-in guest's preferred language, once the server has accepted it. */
    @Suppress("UNUSED_PARAMETER")
    fun saveLanguage(realm: Realm, language: String) = AuthTokenProvider.instance.getGuestProfileStore().setPreferredLanguage(language)

    /** The home page's promotions, as the splash screen last saved them. */
    @Suppress("UNUSED_PARAMETER")
    fun promotions(realm: Realm): List<PromotionItem> = load("json_home_promotions", object : TypeToken<List<PromotionItem>>() {})

    /** The home page's top cities, as the splash screen last saved them. */
    @Suppress("UNUSED_PARAMETER")
    fun topCities(realm: Realm): List<CityItem> = load("json_top_cities", object : TypeToken<List<CityItem>>() {})

    @Suppress("UNUSED_PARAMETER")
    fun saveSummaries(realm: Realm, summaries: List<GuestPointActivityItemWrapper>) = save("json_point_activities", summaries)

    /** The guest's point activities, as the points worker last saved them. */
    fun pointActivities(): List<GuestPointActivityItemWrapper> =
        load("json_point_activities", object : TypeToken<List<GuestPointActivityItemWrapper>>() {})

    @Suppress("UNUSED_PARAMETER")
    fun saveHotelBenefitOptions(realm: Realm, options: List<HotelBenefitOption>) = save("json_hotel_benefit_options", options)

    /** The brands' benefit options, as the MyWay worker last saved them. */
    fun hotelBenefitOptions(): List<HotelBenefitOption> =
        load("json_hotel_benefit_options", object : TypeToken<List<HotelBenefitOption>>() {})

    @Suppress("UNUSED_PARAMETER")
    fun saveBenefitPrefs(realm: Realm, prefs: List<Benefitpref>) = save("json_benefit_prefs", prefs)

    /** The guest's chosen benefits, as the MyWay worker last saved them. */
    fun benefitPrefs(): List<Benefitpref> = load("json_benefit_prefs", object : TypeToken<List<Benefitpref>>() {})

    /** Keeps [hotel] as the legacy hotel page loaded it, for its sub-screens to read by ctyhocn. */
    @Suppress("UNUSED_PARAMETER")
    fun saveHotelDetail(realm: Realm, hotel: HotelDetailQuery.Hotel) =
        AppLocalStorage.getInstance().setString("json_hotel_" + hotel.ctyhocn(), gson.toJson(hotel))

    /** Keeps the rooms and rates of the hotel [ctyhocn] that the legacy reservation page loaded. */
    fun saveShopAvails(ctyhocn: String, shopAvails: List<ShopAvailQuery.ShopAvail>) = save("json_shop_avails_$ctyhocn", shopAvails)

    /** The hotel that the legacy hotel page last kept under [ctyhocn], or null. */
    @Suppress("UNUSED_PARAMETER")
    fun findHotelDetail(realm: Realm, ctyhocn: String): HotelDetailQuery.Hotel? =
        AppLocalStorage.getInstance().getString("json_hotel_$ctyhocn", "").takeIf { it.isNotBlank() }
            ?.let { gson.fromJson(it, HotelDetailQuery.Hotel::class.java) }

    /** The signed-in member's stored status (nights and stays to keep the tier); null while nobody is signed in. */
    @Suppress("UNUSED_PARAMETER")
    fun myWayBenefit(realm: Realm): StatusRecord? = AccountHelper.currentGuest()?.hhonors?.summary?.let { StatusRecord(it) }

    /** The signed-in member's stored points. */
    fun myWayPoints(realm: Realm): StatusRecord? = myWayBenefit(realm)

    /** The signed-in member's stored nights and stays towards the next tier. */
    fun planRenewTier(realm: Realm): StatusRecord? = myWayBenefit(realm)
}

/** A member's tier figures from the stored guest's summary; valid once the summary names a tier. */
class StatusRecord(private val summary: HhonorsSummary) {
    fun isValid(): Boolean = summary.tier != null

    fun points(): String? = summary.totalPointsFmt

    fun qualifyNights(): String? = summary.qualifiedNights?.toString()

    fun qualifyStays(): String? = null

    fun maintainNights(): String? = summary.qualifiedNightsMaint?.toString()

    fun maintainStays(): String? = summary.qualifiedStaysMaint?.toString()
}

/** Builds the stored form of an activity of the points query: its rooms, or the whole stay as one item. */
object PointActivities {
    fun fromSummary(summary: GuestPointActivitySummaryQuery.GuestActivitiesSummary): GuestPointActivityItemWrapper {
        fun item(roomTypeName: String?, points: Long, transactions: List<GuestPointActivityStayTransactionItem>) = GuestPointActivityItem(
            roomTypeName, summary.confNumber(), summary.hotelName().orEmpty(), summary.ctyhocn().orEmpty(), summary.desc().orEmpty(),
            points, summary.arrivalDate().orEmpty(), summary.departureDate().orEmpty(), transactions
        )
        val rooms = summary.roomDetails().map { room ->
            item(room.roomTypeName(), room.totalPoints(), room.transactions().map { GuestPointActivityStayTransactionItem(it.description().orEmpty(), it.basePoints(), it.bonusPoints()) })
        }.ifEmpty {
            listOf(item(null, summary.totalPoints(), summary.transactions().map { GuestPointActivityStayTransactionItem(it.description().orEmpty(), it.basePoints(), it.bonusPoints()) }))
        }
        return GuestPointActivityItemWrapper(
            summary.guestActivityType()?.name ?: "", summary.confNumber(), summary.hotelName().orEmpty(), summary.ctyhocn().orEmpty(),
            summary.totalPoints(), summary.arrivalDate().orEmpty(), summary.departureDate().orEmpty(), rooms
        )
    }
}

/** Builds the stored forms of the MyWay query's benefit options and chosen benefits. */
object MyWayBenefits {
    private fun inputType(type: cn.syvizo.android.hhonors.core.graphql.type.GuestInputType?) =
        GuestInputType.values().firstOrNull { it.value == type?.rawValue() }

    fun fromOption(option: MyWayBenefitsQuery.HotelBenefitOption) = HotelBenefitOption(
        option.brandCode(), option.brandHeaderText(), option.brandInstructionsText(),
        option.benefits().map { group ->
            Benefit(group.benefitId(), group.description(), group.disabled(), inputType(group.inputType()), group.selected(),
                benefits = group.benefits().map { Benefit(it.benefitId(), it.description(), it.disabled(), inputType(it.inputType()), it.selected()) })
        }
    )

    fun fromPref(pref: MyWayBenefitsQuery.Benefitpref) = Benefitpref(pref.benefitGroup(), pref.benefitId(), pref.benefitValue(), pref.brandCode())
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

/** The stored tiers, as a JSON array of each tier's level, name and thresholds. */
fun Context.tierThresholds(): String =
    JSONObject(getSharedPreferences(PREFS_HONORS_TIERS, Context.MODE_PRIVATE).getString("string_honors_tiers", "{}")!!)
        .optJSONObject("HHonorsBenefits")?.optJSONArray("tiers")?.toString() ?: "[]"
