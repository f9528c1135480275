/*
 * Groups string key constants into nested objects by area: preferences, session, holidays,
 * features and cipher settings. The objects hold no state or methods, and callers read the const
 * values directly. As compile-time constants, the values are inlined at each use site, so
 * dependents see a changed value only after recompiling. The value of each constant, not its
 * Kotlin name, is the string used at runtime.
 */
package unnamed

object PrefKeys {

    /**
     * Values here use two styles: an upper-case KEY_ prefix, or a lower-case type prefix such as
     * string_, int_, list_ or boolean_.
     */
    object PreferenceKeys {
        const val enableCaptcha = "KEY_ENABLE_CAPTCHA"
        const val showedLinkAccountAfterLogin = "KEY_SHOWED_LINK_ACCOUNT_AFTER_LOGIN"
        const val hasClickedLinkedAccountTips = "KEY_HAS_CLICKED_LINKED_ACCOUNT_TIPS"
        const val adsTimeCounter = "KEY_ADS_TIME_COUNTER"
        const val addOnsReminder = "KEY_ADD_ONS_REMINDER"
        const val updateValuedPhoneRemindVersion = "KEY_UPDATE_VALUED_PHONE_REMIND_VERSION"
        const val updateValuedPhoneRemind = "KEY_UPDATE_VALUED_PHONE_REMIND"
        const val lastReminderDkPermissionForHomePageVersion = "KEY_LAST_REMINDER_DK_PERMISSION_FOR_HOME_PAGE_VERSION"
        const val lastReminderDkPermissionForStayPageVersion = "KEY_LAST_REMINDER_DK_PERMISSION_FOR_STAY_PAGE_VERSION"
        const val campaignLayout = "KEY_CAMPAIGN_LAYOUT"
        /**
         * This value uses a string_ prefix rather than its neighbours' KEY_ style. It must stay
         * exactly as written, because the value, not the constant name, is what gets looked up.
         */
        const val histories = "string_histories"
        const val allCampaignPromotion = "KEY_ALL_CAMPAIGN_PROMOTION"
        const val accountRemainCongratulation = "KEY_ACCOUNT_REMAIN_CONGRATULATION"
        const val splashOperationTermsShown = "KEY_SPLASH_OPERATION_TERMS_SHOWN"
        const val splashAcceptTerms = "KEY_SPLASH_ACCEPT_TERMS"
        const val groupCode = "string_group_code"
        const val promotionCode = "string_promotion_code"
        const val corporateCode = "string_corporate_code"
        const val denyLocCounter = "int_deny_loc_counter"
        const val doNotAskAgainForLocCounter = "int_do_not_ask_again_for_loc_counter"
        const val dismissedVersions = "list_dismissed_versions"
        const val reservationQuickenrollBannerUrl = "KEY_RESERVATION_QUICKENROLL_BANNER_URL"
        const val recommendHotel = "boolean_recommend_hotel"
        const val appPush = "boolean_app_push"
        const val irdPush = "boolean_ird_push"

        /**
         * A separate run of constants that share the dkShare name prefix; as elsewhere, only their
         * values matter at runtime.
         */
        const val dkShareTips = "KEY_DK_SHARE_TIPS"
        const val dkShareAcceptStayList = "KEY_DK_SHARE_ACCEPT_STAY_LIST"
        const val dkShareUnlockTipsHelp = "KEY_DK_SHARE_UNLOCK_TIPS_HELP"
        const val dkShareManagerDkTips = "KEY_DK_SHARE_MANAGER_DK_TIPS"
        const val dkShareSuppress = "KEY_DK_SHARE_SUPPRESS"

        const val displayQrCodeReminder = "KEY_DISPLAY_QR_CODE_REMINDER"

        const val inAppRatingSuppress = "KEY_IN_APP_RATING_SUPPRESS"
        const val inAppRatingInfo = "KEY_IN_APP_RATING_INFO"
        /**
         * Unlike the other values in this object, this one has neither a KEY_ nor a type prefix.
         */
        const val stayCheckInUpgradeRead = "STAY_CHECK_IN_UPGRADE_READ"
        const val taxPriceEnable = "KEY_TAX_PRICE_ENABLE"
        const val currencyNewReminder = "KEY_CURRENCY_NEW_REMINDER"
        const val filterByBrandNewReminder = "KEY_FILTER_BY_BRAND_NEW_REMINDER"
        const val filterByBrandDcpOrderList = "KEY_FILTER_BY_BRAND_DCP_ORDER_LIST"
        const val eligibleCampaignSuppress = "KEY_ELIGIBLE_CAMPAIGN_SUPPRESS"
        const val discountRateMapping = "KEY_DISCOUNT_RATE_MAPPING"
    }

    /**
     * Session key names. Here touch_id_enable is the only value that follows neither prefix style,
     * and its ending also differs from the constant's name.
     */
    object SessionKeys {
        const val guestId = "string_guest_id"
        const val hhonorsNumber = "string_hhonors_number"
        const val tokenType = "KEY_TOKEN_TYPE"
        const val accessToken = "string_access_token"
        const val expiry = "KEY_EXP"
        const val expiryIn = "KEY_EXP_IN"
        const val activePromotions = "list_active_promotions"
        const val eligiblePromotions = "list_eligible_promotions"
        const val eligibleCampaignData = "KEY_ELIGIBLE_CAMPAIGN_DATA"
        const val touchIdEnabled = "touch_id_enable"
        const val ceKey = "KEY_CE"
        /**
         * Both values carry a boolean_ prefix, even though the constant names end in List.
         */
        const val irdRemindList = "boolean_ird_remind_list"
        const val irdRemindListForSystem = "boolean_ird_remind_list_for_system"
        const val globalCoreToken = "string_global_core_plus_token"

    }

    object HolidayKeys {
        const val holidays = "string_holidays"
    }

    /**
     * Feature key names; all five values use the boolean_ prefix.
     */
    object FeatureKeys {
        const val cp5306Enabled = "boolean_cp_5306_enabled"
        const val suppressHonorsMeterEnabled = "boolean_suppress_honors_meter_enabled"
        const val featureToggleInitialized =  "boolean_is_feature_toggle_initialized"
        const val enableHotelListPageCache = "boolean_enable_hotel_list_page_cache"
        const val experienceSite = "boolean_experience_site"
    }

    /**
     * Holds key names only, not the data stored under them. The tLen value uses an int_ prefix,
     * while the other three use string_.
     */
    object CipherKeys {
        const val iv = "string_iv"
        const val tLen = "int_tLen"
        const val enigma = "string_enigma"
        const val secret = "string_secret"
    }
}
