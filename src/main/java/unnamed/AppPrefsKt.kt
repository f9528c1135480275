/*
 * Stores app settings, sign-in state and cached server data as extension functions on
 * AppLocalStorage, each reading and writing one fixed key through getString/setString/putString,
 * getInt/setInt, getLong/setLong or getBoolean/setBoolean. Structured values such as the campaign
 * layout, campaign promotions, holidays, a login token and the remind sets are turned into JSON
 * with Gson on write and parsed back on read, and a failed parse becomes null or an empty
 * collection. String lists are stored joined by commas. The functions marked @Synchronized are
 * top-level, so they all lock on the single class object generated for this file rather than on
 * the storage instance, while unmarked functions take no lock. clearUserData resets the sign-in
 * fields and the per-user caches together.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.core.api.UserClaims
import cn.syvizo.android.hhonors.core.bean.holiday.AppHoliday
import cn.syvizo.android.hhonors.core.bean.holiday.AppHolidayList
import cn.syvizo.android.hhonors.core.bean.logintoken.LoginToken
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivityList
import cn.syvizo.android.hhonors.core.bean.startup.MarketingDataCampaignImage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.time.LocalDate

@Synchronized
fun AppLocalStorage.getAdsTimeCounter(): String {
    return getString("KEY_ADS_TIME_COUNTER", "")
}

@Synchronized
fun AppLocalStorage.setAdsTimeCounter(value: String) {
    setString("KEY_ADS_TIME_COUNTER", value)
}

@Synchronized
fun AppLocalStorage.getAccessToken(): String {
    return getString("string_access_token", "")
}

/**
 * Uses the same key as getAccessToken. clearUserData writes an empty string here, which is also
 * the read default, so a cleared token and a token that was never stored read the same.
 */
fun AppLocalStorage.setAccessToken(accessToken: String) {
    putString("string_access_token", accessToken)
}

/**
 * Passes the stored token type and access token to AccountHelper in that order. Both read as empty
 * strings before any sign-in or after clearUserData.
 */
fun AppLocalStorage.getAccessTokenForV4(): String {
    return AccountHelper.getInstance().buildAuthorization(getTokenType(), getAccessToken())
}

@Synchronized
fun AppLocalStorage.getTokenType(): String {
    return getString("KEY_TOKEN_TYPE", "")
}

fun AppLocalStorage.setTokenType(value: String) {
    putString("KEY_TOKEN_TYPE", value)
}

@Synchronized
fun AppLocalStorage.getEnigma(): String {
    return getString("string_enigma", "")
}

@Synchronized
fun AppLocalStorage.setEnigma(value: String) {
    setString("string_enigma", value)
}

@Synchronized
fun AppLocalStorage.getIv(): String {
    return getString("string_iv", "")
}

@Synchronized
fun AppLocalStorage.setIv(value: String) {
    setString("string_iv", value)
}


fun AppLocalStorage.getEligiblePromotions(): List<String> {
    // An empty stored value, as after clearUserData, reads back as an empty list.
    return getString("list_eligible_promotions", "").let { if (it.isEmpty()) emptyList() else it.split(",") }
}

/**
 * Joins the elements with commas, so ["A", "B"] is stored as "A,B". Because reading splits on
 * every comma, an element that contains a comma comes back as several elements.
 */
fun AppLocalStorage.setEligiblePromotions(value: List<String>) {
    putString("list_eligible_promotions", value.joinToString(separator = ","))
}

/**
 * An empty stored value gives an empty list here too, not a list holding one empty string.
 */
fun AppLocalStorage.getActivePromotions(): List<String> {
    return getString("list_active_promotions", "").let { if (it.isEmpty()) emptyList() else it.split(",") }
}

fun AppLocalStorage.setActivePromotions(value: List<String>) {
    putString("list_active_promotions", value.joinToString(separator = ","))
}

@Synchronized
fun AppLocalStorage.getTLen(): Int {
    return getInt("int_tLen", 0)
}

@Synchronized
fun AppLocalStorage.setTLen(value: Int) {
    setInt("int_tLen", value)
}

/**
 * 0 is both the read default and the value clearUserData writes, so a cleared id and an absent id
 * both read as 0.
 */
@Synchronized
fun AppLocalStorage.setGuestId(value: Long) {
    setLong("string_guest_id", value)
}

@Synchronized
fun AppLocalStorage.getGuestId(): Long {
    return getLong("string_guest_id", 0L)
}

@Synchronized
fun AppLocalStorage.getDismissedVersions(): List<String> {
    return getString("list_dismissed_versions", "").split(",")
}

/**
 * Stored comma-joined like the promotion lists, so version strings must not contain commas to read
 * back unchanged.
 */
@Synchronized
fun AppLocalStorage.setDismissedVersions(value: List<String>) {
    setString("list_dismissed_versions", value.joinToString(separator = ","))
}

fun AppLocalStorage.setCorporateCode(value: String) {
    setString("string_corporate_code", value)
}

fun AppLocalStorage.getCorporateCode(): String {
    return getString("string_corporate_code", "")
}

fun AppLocalStorage.getPromotionCode(): String {
    return getString("string_promotion_code", "")
}

fun AppLocalStorage.setPromotionCode(value: String) {
    setString("string_promotion_code", value)
}

fun AppLocalStorage.getGroupCode(): String {
    return getString("string_group_code", "")
}

fun AppLocalStorage.setGroupCode(value: String) {
    setString("string_group_code", value)
}

fun AppLocalStorage.setHhonorsNumber(value: String) {
    putString("string_hhonors_number", value)
}

fun AppLocalStorage.getHhonorsNumber(): String {
    return getString("string_hhonors_number", "")
}

/**
 * Exp and ExpIn both default to 0 and are reset to 0 by clearUserData. getLogInResData reads both
 * of them.
 */
@Synchronized
fun AppLocalStorage.setExp(value: Long) {
    setLong("KEY_EXP", value)
}

@Synchronized
fun AppLocalStorage.getExp(): Long {
    return getLong("KEY_EXP", 0)
}

@Synchronized
fun AppLocalStorage.setExpIn(value: Long) {
    setLong("KEY_EXP_IN", value)
}

@Synchronized
fun AppLocalStorage.getExpIn(): Long {
    return getLong("KEY_EXP_IN", 0)
}

/** The sign-in reply as the last sign-in stored it: guest, number, token type, token and expiry. */
fun AppLocalStorage.getLogInResData(): LogInResData {
    // The guest id is converted to a string, so a cleared or absent id appears as "0". ExpIn is
    // passed before Exp.
    return LogInResData(UserClaims(getGuestId().toString(), getHhonorsNumber()), getTokenType(), getAccessToken(), getExpIn(), getExp())
}

@Synchronized
fun AppLocalStorage.isShowedLinkAccountAfterLogin(): Boolean {
    return getBoolean("KEY_SHOWED_LINK_ACCOUNT_AFTER_LOGIN", false)
}

@Synchronized
fun AppLocalStorage.setShowedLinkAccountAfterLogin(value: Boolean) {
    setBoolean("KEY_SHOWED_LINK_ACCOUNT_AFTER_LOGIN", value)
}

@Synchronized
fun AppLocalStorage.getSplashOperationTermsShown(): String {
    return getString("KEY_SPLASH_OPERATION_TERMS_SHOWN", "")
}

@Synchronized
fun AppLocalStorage.setSplashOperationTermsShown(value: String) {
    setString("KEY_SPLASH_OPERATION_TERMS_SHOWN", value)
}

@Synchronized
fun AppLocalStorage.hasClickedLinkedAccountTips(): Boolean {
    return getBoolean("KEY_HAS_CLICKED_LINKED_ACCOUNT_TIPS", false)
}

@Synchronized
fun AppLocalStorage.setHasClickedLinkedAccountTips(value: Boolean) {
    // The LiveData is updated before the flag is written, so observers of linkedFlagLiveData get
    // the new value even before it is stored.
    AccountHelper.getInstance().linkedFlagLiveData.value = value
    setBoolean("KEY_HAS_CLICKED_LINKED_ACCOUNT_TIPS", value)
}

fun AppLocalStorage.setCp5306Enabled(value: Boolean) {
    setBoolean("boolean_cp_5306_enabled", value)
}

fun AppLocalStorage.isCp5306Enabled(): Boolean {
    return getBoolean("boolean_cp_5306_enabled", false)
}

fun AppLocalStorage.setRecommendHotelEnabled(value: Boolean) {
    setBoolean("boolean_recommend_hotel", value)
}

fun AppLocalStorage.isRecommendHotelEnabled(): Boolean {
    return getBoolean("boolean_recommend_hotel", false)
}

fun AppLocalStorage.setAllCampaignPromotions(value: List<MarketingActivity>) {
    // A new Gson is built for each call. An empty list is written as "[]", which reads back as an
    // empty list.
    val json = Gson().toJson(value)
    setString("KEY_ALL_CAMPAIGN_PROMOTION", json)
}

fun AppLocalStorage.getAllCampaignPromotions(): List<MarketingActivity> {
    val json = getString("KEY_ALL_CAMPAIGN_PROMOTION", "")
    // A missing key reads as an empty string and returns an empty list without calling Gson.
    if (json.isEmpty()) {
        return emptyList()
    }
    return try {
        // The element type is built at runtime so that Gson yields MarketingActivity objects. A
        // stored JSON null gives an empty list through the elvis, and malformed JSON is caught
        // below and also gives an empty list.
        Gson().fromJson(json, TypeToken.getParameterized(List::class.java, MarketingActivity::class.java).type) as List<MarketingActivity>? ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}

/**
 * Follows the cached layout through the first marketing activity, then the first campaign whose
 * layout is "HomePage", then that campaign's first image. A missing or empty step anywhere along
 * the way gives null.
 */
fun AppLocalStorage.getFirstHomePageCampaignImage(): MarketingDataCampaignImage? {
    return getCampaignLayout()
        ?.marketingActivities
        ?.firstOrNull()
        ?.data
        ?.campaign
        ?.firstOrNull { it.layout == "HomePage" }
        ?.images
        ?.firstOrNull()
}

fun AppLocalStorage.getCampaignImagesForRegion(region: String?):List<MarketingDataCampaignImage>? {
    // A null or empty region returns null before the stored layout is parsed.
    if (region.isNullOrEmpty()) return null
    return getCampaignLayout()
        ?.marketingActivities
        ?.firstOrNull()
        ?.data
        ?.campaign
        ?.firstOrNull { it.layout == "HotelDetailPage" }
        ?.images
        ?.filter {
            // An image with regions limits itself to those regions, and an image with null or
            // empty regions matches every region. For example, regions ["A", "B"] keep the image
            // for region "B" and drop it for "C".
            if (!it.regions.isNullOrEmpty()) {
                it.regions.contains(region)
            } else {
                true
            }
        }
}

fun AppLocalStorage.getReservationDetailImageWithTrackingCode(region: String?):Pair<MarketingDataCampaignImage?,String?> {
    // For a null or empty region, both halves of the pair are null and nothing is parsed.
    if (region.isNullOrEmpty()) return Pair(null, null)

    // Finds the images of the first "ReservationDetailPage" campaign, using the same path as the
    // home and hotel-detail lookups.
    val mDataCampaignImage = getCampaignLayout()
            ?.marketingActivities
            ?.firstOrNull()
            ?.data
            ?.campaign
            ?.firstOrNull { it.layout == "ReservationDetailPage" }
            ?.images;
    // The stored layout is parsed a second time to read the tracking code from the first
    // activity's localCampaign. The code does not depend on the region or on whether any image
    // matched.
    val mCampaignInternalTrackingCode = getCampaignLayout()
        ?.marketingActivities
        ?.firstOrNull()
        ?.data
        ?.localCampaign
        ?.campaignInternalTrackingCode;
    // Uses the same region rule as getCampaignImagesForRegion and keeps only the first image that
    // passes it.
    val firstImage = mDataCampaignImage
        ?.filter { if (!it.regions.isNullOrEmpty()) it.regions.contains(region)  else true  }
        ?.firstOrNull()

    // Either half may be null on its own. An image can come back with a null tracking code, and a
    // tracking code can come back with no image.
    return Pair(firstImage, mCampaignInternalTrackingCode)
}

@Synchronized
fun AppLocalStorage.getCampaignLayout(): MarketingActivityList? {
    // Every call parses the stored JSON again. Gson returns null for the empty default string, and
    // a parse exception is caught and also returns null, so callers see one null for both a
    // missing layout and an unreadable one.
    return try {
        Gson().fromJson(getString("KEY_CAMPAIGN_LAYOUT", ""),
                MarketingActivityList::class.java)
    } catch (e: Exception) {
        null
    }
}

@Synchronized
fun AppLocalStorage.setCampaignLayout(value: MarketingActivityList?) {
    // Passing null stores the JSON text "null", which getCampaignLayout reads back as null.
    val json = Gson().toJson(value)
    setString("KEY_CAMPAIGN_LAYOUT", json)
}

@Synchronized
fun AppLocalStorage.getHolidays(): AppHolidayList? {
    // Follows the same null rules as getCampaignLayout: an empty stored string or a malformed one
    // gives null.
    return try {
        Gson().fromJson(getString("string_holidays", ""),
                AppHolidayList::class.java)
    } catch (e: Exception) {
        null
    }
}

fun AppLocalStorage.getHolidayForDate(day: LocalDate): AppHoliday? {
    // Pads the month to two digits. Month 3 becomes "03", and month 11 stays "11".
    val month = if (day.monthValue < 10) "0" + day.monthValue else day.monthValue.toString()
    // Pads the day the same way, so day 5 becomes "05".
    val dayStr = if (day.dayOfMonth < 10) "0" + day.dayOfMonth else day.dayOfMonth.toString()
    // Builds year-month-day joined by hyphens, the form compared against each stored holiday's
    // date. The year is not padded.
    val date = day.year.toString() + "-" + month + "-" + dayStr
    // The holiday list is parsed again on each lookup. The first holiday with a matching date is
    // returned, and the result is null when nothing is stored or nothing matches.
    return getHolidays()?.holidays?.firstOrNull { it.date == date }
}

@Synchronized
fun AppLocalStorage.setHolidays(value: AppHolidayList?) {
    // A null list is stored as "null" and reads back as null from getHolidays.
    val json = Gson().toJson(value)
    setString("string_holidays", json)
}

@Synchronized
fun AppLocalStorage.setDiscountRateMapping(value: String) {
    setString("KEY_DISCOUNT_RATE_MAPPING", value)
}

@Synchronized
fun AppLocalStorage.getDiscountRateMapping(): String {
    return getString("KEY_DISCOUNT_RATE_MAPPING", "")
}

@Synchronized
fun AppLocalStorage.setRoomQrCodeReminder(enable: Boolean) {
    setBoolean("KEY_DISPLAY_QR_CODE_REMINDER", enable)
}

@Synchronized
fun AppLocalStorage.isRoomQrCodeReminderEnabled(): Boolean {
    return getBoolean("KEY_DISPLAY_QR_CODE_REMINDER", false)
}

@Synchronized
fun AppLocalStorage.setAddOnsReminder(enable: Boolean) {
    setBoolean("KEY_ADD_ONS_REMINDER", enable)
}

@Synchronized
fun AppLocalStorage.isAddOnsReminderEnabled(): Boolean {
    return getBoolean("KEY_ADD_ONS_REMINDER", false)
}

/**
 * Returns the raw JSON text of the set that addIrdRemindStay and isIrdRemindStay work on. An empty
 * string means no stays are recorded.
 */
fun AppLocalStorage.getCacheIrdRemindList(): String {
    return getString("boolean_ird_remind_list", "")
}

fun AppLocalStorage.setCacheIrdRemindList(value: String) {
    putString("boolean_ird_remind_list", value)
}

/**
 * Returns the raw JSON text for the system-side remind set that addIrdRemindStayForSystem
 * maintains.
 */
fun AppLocalStorage.getCacheIrdRemindListForSystem(): String {
    return getString("boolean_ird_remind_list_for_system", "")
}

fun AppLocalStorage.setCacheIrdRemindListForSystem(value: String) {
    putString("boolean_ird_remind_list_for_system", value)
}

@Synchronized
fun AppLocalStorage.getRemainSuccess(): String {
    return getString("KEY_ACCOUNT_REMAIN_CONGRATULATION", "")
}

@Synchronized
fun AppLocalStorage.setRemainSuccess(value: String) {
    setString("KEY_ACCOUNT_REMAIN_CONGRATULATION", value)
}

@Synchronized
fun AppLocalStorage.setFilterByBrandDcpOrderList(value: String) {
    setString("KEY_FILTER_BY_BRAND_DCP_ORDER_LIST", value)
}

@Synchronized
fun AppLocalStorage.getFilterByBrandDcpOrderList(): String {
    return getString("KEY_FILTER_BY_BRAND_DCP_ORDER_LIST", "")
}

@Synchronized
fun AppLocalStorage.setFilterByBrandReminder(value: Boolean) {
    setBoolean("KEY_FILTER_BY_BRAND_NEW_REMINDER", value)
}

@Synchronized
fun AppLocalStorage.isFilterByBrandReminder(): Boolean {
    return getBoolean("KEY_FILTER_BY_BRAND_NEW_REMINDER", false)
}

@Synchronized
fun AppLocalStorage.setCurrencyNewReminder(value: Boolean) {
    setBoolean("KEY_CURRENCY_NEW_REMINDER", value)
}

@Synchronized
fun AppLocalStorage.isCurrencyReminder(): Boolean {
    return getBoolean("KEY_CURRENCY_NEW_REMINDER", false)
}

fun AppLocalStorage.setEnableAppPush(value: Boolean) {
    setBoolean("boolean_app_push", value)
}

fun AppLocalStorage.isEnableAppPush(): Boolean {
    // Defaults to true, so push counts as enabled until it is turned off explicitly.
    return getBoolean("boolean_app_push", true)
}

@Synchronized
fun AppLocalStorage.setEnableCaptchaAndroid(value: Boolean) {
    setBoolean("KEY_ENABLE_CAPTCHA", value)
}

@Synchronized
fun AppLocalStorage.isEnableCaptchaAndroid(): Boolean {
    // Also defaults to true when the key has never been written.
    return getBoolean("KEY_ENABLE_CAPTCHA", true)
}

fun AppLocalStorage.setEnableHotelListPageCache(value: Boolean) {
    setBoolean("boolean_enable_hotel_list_page_cache", value)
}

fun AppLocalStorage.isHotelListPageCacheEnabled(): Boolean {
    return getBoolean("boolean_enable_hotel_list_page_cache", false)
}

fun AppLocalStorage.setFeatureToggleInitialized(value: Boolean) {
    setBoolean("boolean_is_feature_toggle_initialized", value)
}

fun AppLocalStorage.isFeatureToggleInitialized(): Boolean {
    return getBoolean("boolean_is_feature_toggle_initialized", false)
}

fun AppLocalStorage.setSuppressHonorsMeterEnabled(value: Boolean) {
    setBoolean("boolean_suppress_honors_meter_enabled", value)
}

fun AppLocalStorage.isSuppressHonorsMeterEnabled(): Boolean {
    return getBoolean("boolean_suppress_honors_meter_enabled", false)
}

@Synchronized
fun AppLocalStorage.setUpdateValuedPhoneRemind(value: Boolean) {
    setBoolean("KEY_UPDATE_VALUED_PHONE_REMIND", value)
}

@Synchronized
fun AppLocalStorage.isUpdateValuedPhoneRemindEnabled(): Boolean {
    return getBoolean("KEY_UPDATE_VALUED_PHONE_REMIND", false)
}

@Synchronized
fun AppLocalStorage.setValuedPhoneReminderVersion(value: String) {
    setString("KEY_UPDATE_VALUED_PHONE_REMIND_VERSION", value)
}

@Synchronized
fun AppLocalStorage.getValuedPhoneReminderVersion(): String {
    return getString("KEY_UPDATE_VALUED_PHONE_REMIND_VERSION", "")
}

@Synchronized
fun AppLocalStorage.getReservationFormQuickEnrollBannerUrl(): String {
    return getString("KEY_RESERVATION_QUICKENROLL_BANNER_URL", "")
}

@Synchronized
fun AppLocalStorage.setReservationFormQuickEnrollBannerUrl(value: String) {
    setString("KEY_RESERVATION_QUICKENROLL_BANNER_URL", value)
}

@Synchronized
fun AppLocalStorage.isTaxPriceEnabled(): Boolean {
    return getBoolean("KEY_TAX_PRICE_ENABLE", false)
}

@Synchronized
fun AppLocalStorage.setTaxPriceEnabled(value: Boolean) {
    setBoolean("KEY_TAX_PRICE_ENABLE", value)
}

@Synchronized
fun AppLocalStorage.getSecret(): String {
    return getString("string_secret", "")
}

@Synchronized
fun AppLocalStorage.setSecret(secret: String) {
    setString("string_secret", secret)
}


/**
 * 用户已经点击了“最新升级”功能
 */
@Synchronized
fun AppLocalStorage.setStayCheckInUpgradeRead(value: String) {
    setString("STAY_CHECK_IN_UPGRADE_READ", value)
}

/**
 * 用户已经点击了“最新升级”功能
 */
@Synchronized
fun AppLocalStorage.getStayCheckInUpgradeRead(): String {
    return getString("STAY_CHECK_IN_UPGRADE_READ", "")
}

fun AppLocalStorage.setDenyLocCounter(num: Int) {
    setInt("int_deny_loc_counter", num)
}

/**
 * The location counters default to 0 and are not reset by clearUserData.
 */
fun AppLocalStorage.getDenyLocCounter(): Int {
    return getInt("int_deny_loc_counter", 0)
}

fun AppLocalStorage.setDoNotAskAgainForLocCounter(num: Int) {
    setInt("int_do_not_ask_again_for_loc_counter", num)
}

fun AppLocalStorage.getDoNotAskAgainForLocCounter(): Int {
    return getInt("int_do_not_ask_again_for_loc_counter", 0)
}

@Synchronized
fun AppLocalStorage.setLastDkPermissionReminderForHomePageVersion(version: String) {
    setString("KEY_LAST_REMINDER_DK_PERMISSION_FOR_HOME_PAGE_VERSION", version)
}

@Synchronized
fun AppLocalStorage.getLastDkPermissionReminderForHomePageVersion(): String {
    return getString("KEY_LAST_REMINDER_DK_PERMISSION_FOR_HOME_PAGE_VERSION", "")
}

@Synchronized
fun AppLocalStorage.setLastDkPermissionReminderForStayPageVersion(version: String) {
    setString("KEY_LAST_REMINDER_DK_PERMISSION_FOR_STAY_PAGE_VERSION", version)
}

@Synchronized
fun AppLocalStorage.getLastDkPermissionReminderForStayPageVersion(): String {
    return getString("KEY_LAST_REMINDER_DK_PERMISSION_FOR_STAY_PAGE_VERSION", "")
}

fun AppLocalStorage.setEnableDkShareTipsDialog(value: Boolean) {
    setBoolean("KEY_DK_SHARE_TIPS", value)
}

fun AppLocalStorage.isDkShareTipsEnabled(): Boolean {
    // Defaults to true, so the tips dialog is enabled until it is turned off.
    return getBoolean("KEY_DK_SHARE_TIPS", true)
}

fun AppLocalStorage.setCacheDkShareAcceptStay(stay: String) {
    setString("KEY_DK_SHARE_ACCEPT_STAY_LIST", stay)
}

fun AppLocalStorage.getCacheDkShareAcceptStay(): String {
    return getString("KEY_DK_SHARE_ACCEPT_STAY_LIST", "")
}

fun AppLocalStorage.isDkShareSuppressed(): Boolean {
    return getBoolean("KEY_DK_SHARE_SUPPRESS", false)
}

fun AppLocalStorage.setDkShareSuppress(value: Boolean) {
    setBoolean("KEY_DK_SHARE_SUPPRESS", value)
}

@Synchronized
fun AppLocalStorage.getLoyaltyCampaignData(): String {
    return getString("KEY_ELIGIBLE_CAMPAIGN_DATA", "")
}

@Synchronized
fun AppLocalStorage.setLoyaltyCampaignData(value: String) {
    setString("KEY_ELIGIBLE_CAMPAIGN_DATA", value)
}

@Synchronized
fun AppLocalStorage.setEligibleCampaignSuppress(value: Boolean) {
    setBoolean("KEY_ELIGIBLE_CAMPAIGN_SUPPRESS", value)
}

@Synchronized
fun AppLocalStorage.isEligibleCampaignSuppressed(): Boolean {
    return getBoolean("KEY_ELIGIBLE_CAMPAIGN_SUPPRESS", false)
}

fun AppLocalStorage.isExperienceSite(): Boolean {
    return getBoolean("boolean_experience_site", false)
}

fun AppLocalStorage.setExperienceSite(field: Boolean) {
    setBoolean("boolean_experience_site", field)
}

fun AppLocalStorage.getClickedInAppRating(): String {
    return getString("KEY_IN_APP_RATING_INFO", "")
}

fun AppLocalStorage.setClickedInAppRating(value: String) {
    setString("KEY_IN_APP_RATING_INFO", value)
}

fun AppLocalStorage.setInAppRatingSuppress(value: Boolean) {
    setBoolean("KEY_IN_APP_RATING_SUPPRESS", value)
}

fun AppLocalStorage.isInAppRatingSuppressed(): Boolean {
    return getBoolean("KEY_IN_APP_RATING_SUPPRESS", false)
}

fun AppLocalStorage.getGlobalCorePlusToken(): LoginToken? {
    return try {
        // Gson returns null for the empty default string and for the JSON text "null" that
        // setGlobalCorePlusToken(null) writes, and malformed text is caught here. All three cases
        // give null.
        Gson().fromJson<LoginToken>(getString("string_global_core_plus_token", ""), LoginToken::class.java)
    } catch (e: Exception) {
        null
    }
}

fun AppLocalStorage.setGlobalCorePlusToken(token: LoginToken?) {
    // A null token is written as the JSON text "null", not as an empty string.
    putString("string_global_core_plus_token", Gson().toJson(token))
}

/**
 * 将 stay 加入已提醒的 IRD 记录
 */
fun AppLocalStorage.addIrdRemindStay(stay: Long) {
    // Reads the stored set of stay ids. An empty string parses to null and malformed JSON is
    // caught, and both become an empty mutable set.
    val set = try {
        Gson().fromJson<Set<Long>>(getString("boolean_ird_remind_list", ""), object : TypeToken<Set<Long>>() {}.type)
    } catch (e: Exception) {
        null
    }.orEmpty().toMutableSet()
    // Writes only when the stay was not already present, so adding a duplicate leaves storage
    // unchanged. If the stored value could not be parsed, the write replaces it with a set holding
    // just this stay.
    if (set.add(stay)) {
        putString("boolean_ird_remind_list", Gson().toJson(set))
    }
}

fun AppLocalStorage.isIrdRemindStay(stay: Long): Boolean {
    return try {
        // Parses with the same key and type as addIrdRemindStay.
        Gson().fromJson<Set<Long>>(getString("boolean_ird_remind_list", ""), object : TypeToken<Set<Long>>() {}.type)
    } catch (e: Exception) {
        // A null or unreadable set counts as not reminded, so the result is false rather than an
        // exception.
        null
    }?.contains(stay) == true
}

fun AppLocalStorage.addIrdRemindStayForSystem(stay: Long) {
    val set = try {
        // Same logic as addIrdRemindStay, but on the separate system-side key, so the two sets
        // never share entries.
        Gson().fromJson<Set<Long>>(getString("boolean_ird_remind_list_for_system", ""), object : TypeToken<Set<Long>>() {}.type)
    } catch (e: Exception) {
        null
    }.orEmpty().toMutableSet()
    if (set.add(stay)) {
        putString("boolean_ird_remind_list_for_system", Gson().toJson(set))
    }
}

fun AppLocalStorage.isIrdRemindStayForSystem(stay: Long): Boolean {
    return try {
        Gson().fromJson<Set<Long>>(getString("boolean_ird_remind_list_for_system", ""), object : TypeToken<Set<Long>>() {}.type)
    } catch (e: Exception) {
        // An empty, null or malformed stored set gives false.
        null
    }?.contains(stay) == true
}

fun AppLocalStorage.setIrdPush(enable: Boolean) {
    setBoolean("boolean_ird_push", enable)
}

fun AppLocalStorage.isIrdPushEnabled(): Boolean {
    // Defaults to true like the general push flag.
    return getBoolean("boolean_ird_push", true)
}

fun AppLocalStorage.clearUserData() {
    // The resets go through the regular setters, so each key ends up at a value that reads the
    // same as its default: empty lists, 0 and empty strings. Keys that are not listed here keep
    // their stored values.
    setActivePromotions(emptyList())
    setEligiblePromotions(emptyList())
    setGuestId(0)
    setTokenType("")
    setAccessToken("")
    setHhonorsNumber("")
    setExp(0)
    setExpIn(0)
    // An empty string makes both remind-set readers return an empty set or false.
    setCacheIrdRemindList("")
    setCacheIrdRemindListForSystem("")
    // Stores "null", so getGlobalCorePlusToken returns null afterwards.
    setGlobalCorePlusToken(null)
}

fun AppLocalStorage.getMarketingCounter(): String {
    return getString("KEY_MARKETING_COUNTER", "")
}

fun AppLocalStorage.setMarketingCounter(value: String) {
    setString("KEY_MARKETING_COUNTER", value)
}
