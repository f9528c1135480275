/*
 * Turns incoming links into in-app navigation. handleViewIntent takes an Android VIEW intent and
 * passes its data string to MainActivity or the splash screen. dispatchDeepLink takes a link
 * string and splits on its form: custom-scheme links are parsed with Uri in collectDeepLinkParams,
 * while bare "type=..." strings are split by hand in parseQueryParams. Both paths end in
 * routeDeepLink, which first records the mcid and internal values in companion fields and
 * services, then picks one screen, search or action from the type parameter. buildDeepLinkUrl
 * writes links in the same two forms, and fillSearchArguments turns the date entries of such a map
 * into search dates.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.campaign.AccountCampaignActivity
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.autocomplete.Prediction
import cn.syvizo.android.hhonors.core.bean.autocomplete.PredictionAddress
import cn.syvizo.android.hhonors.core.bean.autocomplete.StructuredFormatting
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.home.campaign.lp.CampaignLandingPageScreenActivity
import cn.syvizo.android.hhonors.core.home.campaign.registration.CampaignRegistrationScreenActivity
import cn.syvizo.android.hhonors.core.home.seasonal.SeasonalHotelLandingPageActivity
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.profile.MobileScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.splash.SplashScreenActivity
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import cn.syvizo.android.hhonors.core.web.hotelmessaging.HotelMessagingWebViewScreenActivity
import cn.syvizo.android.hhonors.core.web.jsBridge.UnlpJsBridgeWebViewScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.HashMap
import kotlin.LazyThreadSafetyMode

/**
 * Has no instance fields; the only shared state is the companion's internalValue and mcidValue.
 * Every routing method takes the activity that finishes itself or starts the next screen.
 */
class DeepLinkHelper {
    companion object {
        const val TAG_DEEP_LINK_HELPER = "DeepLinkHelper"

        /**
         * Singleton
         * */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DeepLinkHelper() }


        /**
         * 自定义 scheme 的 deep link 前缀
         */
        const val SCHEME_PREFIX = "appscheme://android.app.example/"


        /**
         * 首页
         * */
        const val PATH_HOME = "home"

        /**
         * 酒店
         * */
        const val PATH_STAY = "stay"

        /**
         * 账户
         * */
        const val PATH_ACCOUNT = "account"

        /**
         * 客服
         * */
        const val PATH_CHAT = "chat"

        /**
         * 登录
         * */
        const val PATH_LOGIN = "login"


        /**
         * 登记注册
         * */
        const val PATH_ENROLL = "enroll"

        /**
         * 在外部浏览器里打开 URL
         */
        const val ACTION_OPEN_EXTERNAL_BROWSER = "openExternalBrowser"

        /**
         * 打开 OA 的文章
         */
        const val ACTION_LAUNCH_OA_ARTICLE = "launchOAArticle"

        /**
         * 跳转到第三方应用
         */
        const val ACTION_JUMP_3RD = "jump3rd"

        /**
         * 跳转到小程序
         */
        const val ACTION_LAUNCH_MP = "launchMP"

        /**
         * 积分竞拍
         */
        const val ACTION_POINTS_AUCTION = "pointsAuction"

        /**
         * 个人信息管理 - 预登记的手机号码
         */
        const val ACTION_PHONE_NUMBER_LIST = "phoneNumberList"

        /**
         * Campaign registration route; routeDeepLink sends "campaign" and "launchCampaign" to the
         * same branch.
         */
        const val ACTION_CAMPAIGN_REGISTER = "campaignRegister"

        /**
         * Campaign landing page route; "launchCampaignLP" is handled the same way.
         */
        const val ACTION_CAMPAIGN_LP = "campaignLP"

        /**
         * 打开新的酒店活动页
         */
        const val ACTION_NEW_HOTEL_PROMOTION = "newHotelPromotion"

        /**
         * Finishes the activity passed to routeDeepLink and does nothing else.
         */
        const val ACTION_FINISH = "finish"

        /**
         * 剪贴板
         */
        const val ACTION_CLIPBOARD = "clipboard"

        /**
         * 账户里的季节性活动
         */
        const val ACTION_SEASONAL_CAMPAIGN = "seasonalCampaign"

        /**
         * 打开 DK 分享弹窗
         */
        const val ACTION_DK_SHARE = "dkShare"

        /**
         * 酒店消息
         */
        const val ACTION_HOTEL_MESSAGING = "hotelMessaging"

        /**
         * 通过 hotelName
         */
        const val ACTION_SEARCH_BY_HOTEL_NAME = "searchByHotelName"

        /**
         * 通过 ctyhocn
         */
        const val ACTION_SEARCH_BY_HOTEL_CTYHOCN = "searchByHotelCtyhocn"

        /**
         * 通过 ctyhocn 拼写错误的版本
         */
        const val ACTION_SEARCH_BY_HOTEL_CYTHOCN = "searchByHotelCythocn"

        /**
         * 通过 ctyhoc
         */
        const val ACTION_SEARCH_BY_HOTEL_CTYHOC = "searchByHotelCtyhoc"

        /**
         * 通过 ctyhoc 拼写错误的版本
         */
        const val ACTION_SEARCH_BY_HOTEL_CYTHOC = "searchByHotelCythoc"

        /**
         * 按照城市搜索
         */
        const val ACTION_SEARCH_BY_CITY = "searchByCity"

        /**
         * Province search; falls back to keyword and passes the decoded value to setRegion.
         */
        const val ACTION_SEARCH_BY_PROVINCE = "searchByProvince"

        /**
         * 按照当前位置搜索附近酒店
         */
        const val ACTION_SEARCH_BY_NEAR = "searchByNear"

        /**
         * POI
         */
        const val ACTION_POIHLP = "POIHLP"

        /**
         * 活动代码
         */
        const val KEY_CAMPAIGN_CODE = "campaignCode"

        /**
         * 活动代码
         */
        const val KEY_CAMPAIGN_REGISTER_CODE = "campaignRegisterCode"
        /**
         * 活动代码
         */
        const val KEY_CAMPAIGN_REGISTER_TYPE = "campaignRegisterType"

        /**
         * 活动 lp 代码
         */
        const val KEY_CAMPAIGN_LP_CODE = "campaignLPCode"

        /**
         * Global across links: set from the internal parameter on every routed link, then
         * overwritten by a non-empty c value in the two campaign branches.
         */
        var internalValue: String? = null
        /**
         * Last non-empty mcid seen by routeDeepLink; an empty or missing mcid leaves the previous
         * value in place.
         */
        var mcidValue: String? = null

        /**
         * 酒店代码
         */
        const val KEY_CTYHOCN = "ctyhocn"

        /**
         * 活动页使用的内部值
         */
        const val KEY_C = "c"

        /**
         * 内部值
         */
        const val KEY_INTERNAL = "internal"

        /**
         * MCID，用来区分活动
         */
        const val KEY_MCID = "mcid"

        /**
         * 到达日期 格式是 yyyy-MM-dd
         *
         * 目前只用到这里，最后再解析成 LocalDate
         * */
        const val KEY_ARRIVAL = "arrival"

        /**
         * 离开日期 格式是 yyyy-MM-dd
         *
         * 目前只用到这里，最后再解析成 LocalDate
         * */
        const val KEY_DEPARTURE = "departure"

        /**
         * numAdults, groupCode, promotionCode and corporateCode are not in collectDeepLinkParams'
         * fixed key list, so on scheme links they reach the route map only through its copy of
         * every query parameter.
         */
        const val KEY_NUM_ADULTS = "numAdults"

        const val KEY_GROUP_CODE = "groupCode"

        const val KEY_PROMOTION_CODE = "promotionCode"

        const val KEY_CORPORATE_CODE = "corporateCode"

        /**
         * Read only in handleViewIntent, where one specific value sends the raw link straight to
         * MainActivity instead of the splash screen.
         */
        const val KEY_FROM = "from"

        /**
         * Selects the branch in routeDeepLink; when a campaign link has no register type, the
         * campaign branch also reads this value.
         */
        const val KEY_TYPE = "type"

        /**
         * Links starting with this text are split by parseQueryParams instead of Uri, so their
         * values are never URL-decoded on parsing.
         */
        const val TYPE_PREFIX = "type="

        /**
         * Both are whole days counted from today in fillSearchArguments; a missing, empty or
         * non-numeric value becomes null there.
         */
        const val KEY_LEAD_TIME = "leadTime"
        const val KEY_DURATION = "duration"
        const val KEY_NUM_CHILDREN = "numChildren"
        const val KEY_ID = "id"
        const val KEY_URL = "url"
        const val KEY_TEMPLATE = "template"
        const val KEY_STAY_ID = "stayId"
        /**
         * Only the exact string "true" opens the mini card; any other value opens the hotel detail
         * screen.
         */
        const val KEY_ENABLE_MINI_CARD = "enableMiniCard"
        const val KEY_FROM_SCLP = "fromSclp"
        /**
         * Confirmation number passed to the stay tab or to the dk stay start.
         */
        const val KEY_CONF_NUM = "confNum"
        /**
         * Compared with the exact string "true" in both stay branches.
         */
        const val KEY_DK = "dk"
        /**
         * Page title for the in-app web view in the OA article branch.
         */
        const val KEY_TITLE = "title"
        /**
         * The value "external", in any letter case, sends the OA article to the external browser
         * prompt.
         */
        const val KEY_WEBVIEW = "webview"

        /**
         * 复制到剪贴板的文字
         */
        const val KEY_TEXT = "text"
        /**
         * Fallback value for most search and campaign branches, and the primary value for launchMP
         * and the OA article URL.
         */
        const val KEY_KEYWORD = "keyword"
        const val KEY_HOTEL_NAME = "hotelName"
        const val KEY_CITY = "city"
        const val KEY_PROVINCE = "province"

        const val KEY_SENIOR = "senior"
        const val KEY_APP_LOCAL_FROM = "appLocalFrom"

        /**
         * placeId, address and placeType go into the Prediction built by the POIHLP branch.
         */
        const val KEY_PLACE_ID = "placeId"

        const val KEY_ADDRESS = "address"

        const val KEY_PLACE_TYPE = "placeType"

        /**
         * Opens the JS bridge web view with the whole raw link, not just its parameters.
         */
        const val PATH_UCLP = "uclp"

        /**
         * Hands the raw link and map to the current activity only when it implements
         * WebViewController.
         */
        const val ACTION_WEBVIEW_RELOAD = "webviewReload"

        const val PATH_SEARCH_ENTRY_FORM = "pages/SearchEntryFormPage/index"

        /**
         * Checkin day 格式
         * */
        private val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        const val ZERO = 0


        /**
         * Scheme 是否为 App 自定义的 scheme
         */
        fun isAppScheme(url: String?): Boolean {
            // Case-sensitive prefix check; null gives false, and any text starting with
            // "appscheme" passes even without the full SCHEME_PREFIX.
            return url?.startsWith("appscheme") ?: false
        }

        /**
         * Scheme是否为http(s)
         */
        fun isHttpScheme(url: String?): Boolean {
            // A plain prefix test, so both http and https pass, as does any other string starting
            // with those four letters; null gives false.
            return (url?.startsWith("http") ?: false)
        }

        /**
         * http(s) 或自定义 scheme 都视为深度链接
         */
        fun isDeepLink(url: String?): Boolean {
            // Gate used by collectDeepLinkParams; anything that is neither form yields an empty
            // map and no routing.
            return isHttpScheme(url) || isAppScheme(url)
        }

        /**
         * Only MainActivity has the bottom navigation; menu item index 3 gets the inactive support
         * icon after the chat route's callback fires.
         */
        private fun updateSupportIcon(activity: CoreBaseActivity) {
            if (activity is MainActivity) {
                activity.mBinding.navigationView.menu.getItem(3).setIcon(R.drawable.ic_vec_nav_support_inactive)
            }
        }

        /**
         * Installed as the activity result callback before the hotel messaging screen opens; only
         * the RESULT_ERROR code triggers a guest info refresh, other results are ignored.
         */
        private fun refreshOnResult(activity: CoreBaseActivity, result: ActivityResult) {
            if (result.resultCode == HotelMessagingWebViewScreenActivity.RESULT_ERROR) {
                // 更新会员信息
                AccountHelper.getInstance().refreshGuestInfo()
            }
        }

        /**
         * Shown when the dkShare route is suppressed by preference; the user must tap the button,
         * because touches outside do not cancel it.
         */
        private fun buildInvalidShareDialog(dialogBuilder: CoreMaterialDialog.DialogBuilder) {
            dialogBuilder.apply {
                title(
                    R.string.hh_dk_share_receiver_popup_title2
                )
                content(R.string.hh_dk_share_receiver_dialog_invalidate_content)
                positiveColor(ContextCompat.getColor(context, R.color.secondaryColor))
                positiveText(R.string.hh_got_it)
                autoDismiss(true)
                canceledOnTouchOutside(false)
            }
        }
    }

    /**
     * 输入参数，构造完整 deeplink，使用时最好检查返回的是不是 `UNSUPPORTED_URL`：
     *
     * ```
     * buildDeepLinkUrl("", listOf(Pair(), Pair()))
     * ```
     *
     */
    fun buildDeepLinkUrl(
        prefix: String, parameters: List<Pair<String, String>>
    ): String {
        // Scheme links go through Uri.Builder, which encodes each key and value; e.g. prefix
        // SCHEME_PREFIX + "stay" with ("confNum","1") gives SCHEME_PREFIX + "stay?confNum=1".
        if (prefix.startsWith(SCHEME_PREFIX)) {
            val uri = Uri.parse(prefix).buildUpon()
            parameters.forEach {
                uri.appendQueryParameter(it.first, it.second)
            }
            return uri.build().toString()
        }
        // Type links are joined as raw text with no encoding, e.g. "type=stay" with
        // ("confNum","123") gives "type=stay&confNum=123", so a value containing & or = would
        // break parseQueryParams later.
        if (prefix.startsWith(TYPE_PREFIX)) {
            val sb = StringBuilder(prefix)
            parameters.forEach {
                sb.append("&")
                sb.append(it.first)
                sb.append("=")
                sb.append(it.second)
            }
            return sb.toString()
        }
        // Any other prefix returns this sentinel rather than throwing, so callers should compare
        // against it.
        return "UNSUPPORTED_URL"
    }

    /**
     * 处理全局的页面拉起
     */
    fun handleViewIntent(intent: Intent?, activity: Activity) {
        // The action is read with a safe call first, so a null intent returns before anything
        // else; only ACTION_VIEW intents go on.
        val action = intent?.action
        if (intent == null) return
        if (Intent.ACTION_VIEW != action) return
        val data = intent.data
        val dataString = data?.toString()
        // An empty or unparsable data string leaves uri null, so every later query lookup yields
        // null and control reaches the splash branches.
        val uri: Uri? = try {
            if (dataString.isNullOrEmpty()) {
                null
            } else {
                Uri.parse(dataString)
            }

        } catch (e: Exception) {
            null
        }
        val from = uri?.getQueryParameter(KEY_FROM)

        // This one source value sends the raw link to MainActivity, and unlike the other branches
        // this activity is not finished.
        if (from == "braze") {
            MainActivity.start(activity, dataString)
        } else {
            val type = uri?.getQueryParameter(KEY_TYPE)

            // For hotel messaging links, a started count above 1 sends the link straight to
            // MainActivity; otherwise it goes through the splash screen first.
            if (type == ACTION_HOTEL_MESSAGING) {
                val count = AppLifecycleState.startedCount
                if (count > 1) {
                    MainActivity.start(activity, dataString)
                    activity.finish()
                } else {
                    SplashScreenActivity.startWithDeepLink(activity, dataString)
                    activity.finish()
                }
            } else {
                // With no data string, a started count above 1 only finishes this activity;
                // otherwise the splash screen starts with a null link.
                if (dataString == null) {
                    val count = AppLifecycleState.startedCount
                    if (count > 1) {
                        activity.finish()
                    } else {
                        SplashScreenActivity.startWithDeepLink(activity, dataString)
                        activity.finish()
                    }
                } else {
                    SplashScreenActivity.startWithDeepLink(activity, dataString)
                    activity.finish()
                }
            }

        }
    }

    /**
     * Splits on & then =, keeping only pieces with exactly one =: "type=home&keyword=x&flag" gives
     * {type=home, keyword=x}, and "a=b=c" is dropped. A repeated key keeps its last value, and
     * nothing is URL-decoded.
     */
    fun parseQueryParams(link: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        link.split("&").forEach {
            val split = it.split("=")
            if (split.size == 2) {
                map[split.first()] = split[1]
            }
        }
        return map
    }

    /**
     * Explicit arrival and departure dates win over leadTime and duration; any parse error is
     * swallowed, leaving the dates the earlier lines set.
     */
    fun fillSearchArguments(sa: SearchArguments, data: Map<String, String>) {
        try {
            val arrival = data[KEY_ARRIVAL]
            val departure = data[KEY_DEPARTURE]
            val leadTime = data[KEY_LEAD_TIME]?.toLongOrNull()
            val duration = data[KEY_DURATION]?.toLongOrNull()
            sa.apply {
                val now: LocalDate = LocalDate.now()
                // Example: leadTime 3 and duration 2 give today+3 to today+5; a leadTime of 0,
                // negative or null starts today, and a missing duration means one night.
                if ((leadTime ?: 0L) > 0L) {
                    arrivalDate = now.plusDays(leadTime ?: 0L)
                } else {
                    arrivalDate = now
                }
                leaveDate =
                    (arrivalDate.plusDays(duration ?: 1))

                // With dates missing and both numbers null, the stay is reset to today and
                // tomorrow; with only duration set, the values computed above stay, e.g. duration
                // 4 gives today to today+4.
                if (arrival.isNullOrEmpty() || departure.isNullOrEmpty()) {
                    if (leadTime == null && duration == null) {
                        // 如果 leadTime 和 duration 都为空，采用默认值的合集
                        arrivalDate = LocalDate.now()
                        leaveDate = arrivalDate.plusDays(1)
                    }
                } else {
                    // Both dates must parse as yyyy-MM-dd before either is assigned, so one bad
                    // date leaves both dates from the leadTime and duration step; the order of the
                    // two dates is not checked.
                    val parsedArrival = LocalDate.parse(arrival, DATE_FORMATTER)
                    val parsedDeparture = LocalDate.parse(departure, DATE_FORMATTER)
                    arrivalDate = parsedArrival
                    leaveDate = parsedDeparture
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 拉起 DeepLink
     *
     * @param deeplink: 可能是 http(s) 也可能是自定义 scheme 的 url
     */
    fun collectDeepLinkParams(deeplink: Uri?, activity: CoreBaseActivity): Map<String, String> {
        // Routes as a side effect before returning, so the returned map is what routeDeepLink saw;
        // links that are neither http nor the app scheme give an empty map and no routing.
        if (deeplink == null) return emptyMap()
        val deepLinkString = deeplink.toString()

        return if (isDeepLink(deepLinkString)) {
            // 尝试读取 type
            val type = deeplink.getQueryParameter(KEY_TYPE)

            val params = HashMap<String, String>()

            // 收集所有的查询条件
            with(params) {
                // Every fixed key is stored even when absent, with "" as its value, so branches
                // must check isNullOrEmpty rather than null; e.g. a link without city still has
                // city mapped to "".
                put(KEY_C, deeplink.getQueryParameter(KEY_C) ?: "")
                put(KEY_KEYWORD, deeplink.getQueryParameter(KEY_KEYWORD) ?: "")
                put(KEY_TEXT, deeplink.getQueryParameter(KEY_TEXT) ?: "")
                put(KEY_URL, deeplink.getQueryParameter(KEY_URL) ?: "")
                put(KEY_CONF_NUM, deeplink.getQueryParameter(KEY_CONF_NUM) ?: "")
                put(KEY_DK, deeplink.getQueryParameter(KEY_DK) ?: "")
                put(KEY_ID, deeplink.getQueryParameter(KEY_ID) ?: "")
                put(KEY_STAY_ID, deeplink.getQueryParameter(KEY_STAY_ID) ?: "")
                put(KEY_HOTEL_NAME, deeplink.getQueryParameter(KEY_HOTEL_NAME) ?: "")
                put(KEY_CITY, deeplink.getQueryParameter(KEY_CITY) ?: "")
                put(KEY_PROVINCE, deeplink.getQueryParameter(KEY_PROVINCE) ?: "")
                put(KEY_CTYHOCN, deeplink.getQueryParameter(KEY_CTYHOCN) ?: "")
                put(KEY_TEMPLATE, deeplink.getQueryParameter(KEY_TEMPLATE) ?: "")
                put(KEY_WEBVIEW, deeplink.getQueryParameter(KEY_WEBVIEW) ?: "")
                put(KEY_CAMPAIGN_CODE, deeplink.getQueryParameter(KEY_CAMPAIGN_CODE) ?: "")
                put(
                    KEY_CAMPAIGN_REGISTER_CODE,
                    deeplink.getQueryParameter(KEY_CAMPAIGN_REGISTER_CODE) ?: ""
                )
                put(
                    KEY_CAMPAIGN_REGISTER_TYPE,
                    deeplink.getQueryParameter(KEY_CAMPAIGN_REGISTER_TYPE) ?: ""
                )
                put(KEY_CAMPAIGN_LP_CODE, deeplink.getQueryParameter(KEY_CAMPAIGN_LP_CODE) ?: "")
                put(KEY_SENIOR, deeplink.getQueryParameter(KEY_SENIOR) ?: "")
                put(KEY_INTERNAL, deeplink.getQueryParameter(KEY_INTERNAL) ?: "")
                put(KEY_MCID, deeplink.getQueryParameter(KEY_MCID) ?: "")
            }
            // POI
            with(params) {
                put(KEY_PLACE_TYPE, deeplink.getQueryParameter(KEY_PLACE_TYPE) ?: "")
                put(KEY_ADDRESS, deeplink.getQueryParameter(KEY_ADDRESS) ?: "")
                put(KEY_PLACE_ID, deeplink.getQueryParameter(KEY_PLACE_ID) ?: "")
            }
            // duration leadTime
            with(params) {
                // Stored as "" when absent; in fillSearchArguments "" turns into null through
                // toLongOrNull, so it counts as not given.
                put(KEY_DURATION, deeplink.getQueryParameter(KEY_DURATION) ?: "")
                put(KEY_LEAD_TIME, deeplink.getQueryParameter(KEY_LEAD_TIME) ?: "")
            }
            // The rest of the link (dates, guests, rate codes, the mini program's target/originalId/path) under its own names
            deeplink.queryParameterNames.forEach { params.putIfAbsent(it, deeplink.getQueryParameter(it) ?: "") }
            // 收集完后，执行跳转
            routeDeepLink(type, params, deepLinkString, activity)
            params
        } else {
            mapOf()
        }
    }

    /**
     * Only hotel messaging links are reported, with their ctyhocn, which may be null if the link
     * has none; parse errors are swallowed.
     */
    fun reportHotelMessaging(url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            val uri = Uri.parse(url)
            val type = uri.getQueryParameter(KEY_TYPE)
            if (type == ACTION_HOTEL_MESSAGING) {
                val ctyhocn = uri.getQueryParameter(KEY_CTYHOCN)
                ServiceLocatorInstance.instance.hotelMessagingModule.onHotelMessagingLink(ctyhocn)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Deep Link 的顶级控制方法，调用不同的 handler 或者代码
     * */
    fun dispatchDeepLink(
        deeplink: String?, activity: CoreBaseActivity
    ): Map<String, String> {
        // Only app-scheme links and type= strings are routed here; http links and anything else
        // return an empty map with no navigation.
        if (deeplink.isNullOrEmpty()) return emptyMap()
        if (deeplink.startsWith(SCHEME_PREFIX)) {
            try {
                // A parse failure returns an empty map, so the caller cannot tell it apart from an
                // unsupported link.
                val uri = Uri.parse(deeplink)
                return collectDeepLinkParams(uri, activity)
            } catch (e: Exception) {
                return emptyMap()
            }
        }
        if (deeplink.startsWith(TYPE_PREFIX)) {
            return routeTypeLink(activity, deeplink)
        }
        return emptyMap()
    }

    /**
     * 解析 type= 形式的链接并跳转
     * */
    fun routeTypeLink(activity: CoreBaseActivity, link: String): Map<String, String> {
        // The type is read from the parsed pairs, so a string like "type=home" routes to the home
        // branch and returns {type=home}.
        val queryParams = parseQueryParams(link)
        val type = queryParams[KEY_TYPE]
        routeDeepLink(type, queryParams, link, activity)
        return queryParams
    }

    /**
     * 拉起 DeepLink ，每条 Deep Link 只有一个逻辑
     * Deep Link 的跳转方式
     * */
    fun routeDeepLink(
        type: String?,
        data: Map<String, String>,
        link: String,
        activity: CoreBaseActivity
    ) {
        // The mcid and internal handling below runs before the type switch, so it happens even for
        // unknown types and for branches that later return early.
        val searchHelper = SearchHelper.Factory
        val mcidValue = data[KEY_MCID]
        if (!mcidValue.isNullOrEmpty()) {
            Companion.mcidValue = mcidValue
            // Case-insensitive substring checks; a value containing both markers only triggers
            // markReadyToUse because that check comes first.
            if (mcidValue.contains("ReadytoUse", ignoreCase = true)) {
                ServiceLocatorInstance.instance.userPrefsModule.markReadyToUse()
            } else if (mcidValue.contains("ReadytoApply", ignoreCase = true)) {
                ServiceLocatorInstance.instance.userPrefsModule.markReadyToApply()
            }
        }

        val internalValue = data[KEY_INTERNAL]
        if (!internalValue.isNullOrEmpty()) {
            Companion.internalValue = internalValue
            ServiceLocatorInstance.instance.pushAnalyticsModule.updateInternal(Companion.internalValue)
        }

        // A type matching no branch, including null, does nothing beyond the mcid and internal
        // handling above.
        when (type) {
            ACTION_FINISH -> {
                activity.finish()
            }

            ACTION_OPEN_EXTERNAL_BROWSER -> {
                val urlString = data[KEY_URL]
                if (urlString.isNullOrEmpty()) {
                    return
                }
                activity.showOpenExtertalBrowserMd(urlString)
                return
            }

            ACTION_POINTS_AUCTION -> {
                ContextUtils.openPointsPromotion(activity)
            }

            ACTION_HOTEL_MESSAGING -> {
                val stayIdString = data[KEY_STAY_ID]
                val ctyhcn = data[KEY_CTYHOCN]
                // Both stayId and ctyhocn must be present and stayId must parse as a Long,
                // otherwise the link is ignored without any message.
                if (stayIdString.isNullOrEmpty() || ctyhcn.isNullOrEmpty()) return
                val stayId = stayIdString.toLongOrNull() ?: return
                ServiceLocatorInstance.instance.hotelMessagingModule.onHotelMessagingOpened(ctyhcn)
                // The callback is set before launch so the result of the screen started through
                // startActivityLauncher reaches refreshOnResult.
                activity.activityResultCallback = { result ->
                    refreshOnResult(activity, result)
                }

                // 跳转
                HotelMessagingWebViewScreenActivity.launch(
                    activity, activity.startActivityLauncher, stayId, ctyhcn
                )
            }

            "stayCard" -> {
                val confirmation = data[KEY_CONF_NUM]
                val isDkConfiguration = data[KEY_DK]
                // A dk value of "true" always starts the dk stay flow with the confirmation
                // number, defaulting to ""; otherwise MainActivity switches tabs in place and
                // other activities start MainActivity on the stay tab.
                if (isDkConfiguration == "true") {
                    MainActivity.startToStayForDk(activity, confirmation ?: "", false)
                } else {
                    if (activity is MainActivity) {
                        activity.selectStaysTabFor(confirmation)
                    } else {
                        MainActivity.startToStay(activity)
                    }
                }
            }

            ACTION_DK_SHARE -> {
                // When the suppress preference is set, the invalid share dialog is shown and the
                // id is never read.
                if (PrefsProvider.getInstance().getBoolean("KEY_DK_SHARE_SUPPRESS", false)) {
                    activity.showMd {
                        buildInvalidShareDialog(this)
                    }
                    return
                }
                val dkValue = data[KEY_ID]
                if (dkValue.isNullOrEmpty()) return
                // Only MainActivity can show the accept dialog; from any other activity a valid
                // link does nothing.
                if (activity is MainActivity) {
                    activity.showShareAcceptDialog(dkValue)
                }
            }

            // Deep Link 打开酒店
            ACTION_SEARCH_BY_HOTEL_CYTHOC, ACTION_SEARCH_BY_HOTEL_CTYHOC, ACTION_SEARCH_BY_HOTEL_CYTHOCN, ACTION_SEARCH_BY_HOTEL_CTYHOCN -> {
                // ctyhocn is preferred and keyword is the fallback; all four type spellings share
                // this branch.
                val searchKey = data[KEY_CTYHOCN].let {
                    if (it.isNullOrEmpty()) {
                        // ctyhocn 未定义，降级使用 keyword
                        data[KEY_KEYWORD]
                    } else {
                        it
                    }
                }
                // 参数处理
                if (searchKey.isNullOrEmpty()) return
                val enableMiniCard = data[KEY_ENABLE_MINI_CARD]
                val campaignCode = data[KEY_CAMPAIGN_CODE]

                searchHelper.apply {
                    // Search arguments are applied and refreshed before either screen opens, so
                    // both screens read the link's values.
                    getInstance().applyDeepLinkData(data)
                    getInstance().refreshArguments()

                }
                if (enableMiniCard == "true") {
                    activity.openSearchHotelDetail(
                        searchKey, campaignCode
                    )
                } else {
                    // 需要搜索
                    SearchHotelDetailScreenActivity.start(
                        activity, searchKey, campaignCode = campaignCode
                    )
                }
            }

            ACTION_SEARCH_BY_HOTEL_NAME -> {
                // hotelName is preferred, keyword is the fallback; the map is applied before the
                // name so the name comes last.
                val name = data[KEY_HOTEL_NAME].let {
                    // 只要包含 hotelName 就优先搜索 hotelName，否则降级使用 keyword
                    if (it.isNullOrEmpty()) {
                        data[KEY_KEYWORD]
                    } else {
                        it
                    }
                }
                if (name.isNullOrEmpty()) return
                searchHelper.getInstance().apply {
                    applyDeepLinkData(data)
                    fillHotelName(name)
                    openSearchResults(activity)
                }
            }

            ACTION_SEARCH_BY_CITY -> {
                val key = data[KEY_CITY].let {
                    if (it.isNullOrEmpty()) {
                        // city 未定义，降级使用 keyword
                        data[KEY_KEYWORD]
                    } else {
                        it
                    }
                }
                // 参数处理
                if (key.isNullOrEmpty()) return
                searchHelper.getInstance().apply {
                    applyDeepLinkData(data)
                    // The value is decoded once more here before it reaches setCity.
                    setCity(Uri.decode(key))
                    openSearchResults(activity)
                }
            }

            ACTION_SEARCH_BY_NEAR -> {
                searchHelper.getInstance().applyDeepLinkData(data)
                // 有定位权限时使用当前位置
                if (with(LocationPermissionHelper) { activity.hasLocationPermission() }) {
                    val location: Location? = LocationProvider.getInstance().locationData.value
                    searchHelper.getInstance().setLocation(location)
                } else {
                    searchHelper.getInstance().setLocation(null)
                }
                searchHelper.getInstance().openSearchResults(activity)
            }

            ACTION_NEW_HOTEL_PROMOTION -> {
                // No check is made here, so the keyword may be empty or null when the page starts.
                val keyword = data[KEY_KEYWORD]
                SeasonalHotelLandingPageActivity.start(activity, keyword)
            }

            ACTION_SEARCH_BY_PROVINCE -> {
                val key = data[KEY_PROVINCE].let {
                    if (it.isNullOrEmpty()) {
                        // province 未定义，降级使用 keyword
                        data[KEY_KEYWORD]
                    } else {
                        it
                    }
                }

                // 参数处理
                if (key.isNullOrEmpty()) return
                searchHelper.getInstance().apply {
                    applyDeepLinkData(data)
                    setRegion(Uri.decode(key))
                    openSearchResults(activity)
                }
            }

            ACTION_SEASONAL_CAMPAIGN -> AccountCampaignActivity.start(activity)

            ACTION_CAMPAIGN_LP, "launchCampaignLP" -> {
                // The landing page code is preferred, keyword is the fallback.
                val key = data.get(KEY_CAMPAIGN_LP_CODE).let {
                    if (it.isNullOrEmpty()) {
                        data[KEY_KEYWORD]
                    } else {
                        it
                    }
                }
                val c = data[KEY_C]
                // A non-empty c replaces the internalValue set earlier from the internal
                // parameter, and this happens even when the code check below then returns.
                if (!c.isNullOrEmpty()) {
                    Companion.internalValue = c
                }

                if (key.isNullOrEmpty()) return
                CampaignLandingPageScreenActivity.start(activity, key)
            }

            ACTION_CLIPBOARD -> {
                // Copies the text under a fixed label; a missing text parameter copies an empty
                // string.
                ContextUtils.copyToClipboard(activity, "hhonors", data[KEY_TEXT] ?: "")
            }

            "campaign", ACTION_CAMPAIGN_REGISTER, "launchCampaign" -> {
                var campaignCode = data[KEY_CAMPAIGN_REGISTER_CODE]
                val campaignType = data[KEY_CAMPAIGN_REGISTER_TYPE]
                val type = if (campaignType.isNullOrEmpty()) data[KEY_TYPE] else campaignType

                // keyword is the fallback for the campaign code; with neither present nothing
                // happens, and internalValue is not updated from c.
                if (campaignCode.isNullOrEmpty()) {
                    val key = data[KEY_KEYWORD]
                    if (key.isNullOrEmpty()) {
                        return
                    } else {
                        campaignCode = key
                    }
                }

                val c = data[KEY_C]
                if (!c.isNullOrEmpty()) {
                    Companion.internalValue = c
                }

                // The code is looked up only among campaign promotions stored in preferences; if
                // none matches, no screen opens and nothing is tracked.
                val campaignActivity = PrefsProvider.getInstance()
                    .getAllCampaignPromotions()
                    .find { it.campaignCode == campaignCode }

                if (campaignActivity != null) {
                    CampaignRegistrationScreenActivity.start(activity, campaignActivity)
                    ServiceLocatorInstance.instance.dataDogService.trackCampaign(campaignActivity)
                }
            }

            PATH_ACCOUNT, "launchAccount" -> {
                if (activity is MainActivity) {
                    activity.selectAccountTab()
                } else {
                    MainActivity.startToAccount(activity)
                }
            }

            "launchStay", PATH_STAY -> {
                val confNum = data[KEY_CONF_NUM]
                val dkValue = data[KEY_DK]
                // Same logic as stayCard, with an early return for the dk flow.
                if (dkValue == "true") {
                    MainActivity.startToStayForDk(activity, confNum ?: "", false)
                    return
                }
                if (activity is MainActivity) {
                    activity.selectStaysTabFor(confNum)
                } else {
                    MainActivity.startToStay(activity)
                }
            }
            // 根据各种信息进行搜索，目前接受的参数有 type, placeType, keyword, address, placeId
            ACTION_POIHLP -> {
                val placeType = data[KEY_PLACE_TYPE]
                val keyword = data[KEY_KEYWORD]
                val address = data[KEY_ADDRESS]
                val placeId = data[KEY_PLACE_ID]
                // The link's fields go into a Prediction, with keyword used twice, and opening the
                // search results then uses it.
                searchHelper.getInstance().apply {
                    applyDeepLinkData(data)
                    setPrediction2(Prediction(
                        placeId,
                        StructuredFormatting(keyword),
                        keyword,
                        placeType,
                        PredictionAddress(null, address)
                    ))
                    openSearchResults(activity)
                }
            }

            ACTION_PHONE_NUMBER_LIST -> {
                MobileScreenActivity.start(activity, false)
            }

            PATH_ENROLL, "launchEnroll", "launchRegister", "register" -> {
                activity.goToEnrollment()
            }

            "launchLogin", PATH_LOGIN -> {
                activity.goToLoginScreen()
            }

            // keyword holds the decoded mini program id; a failed launch shows the error dialog,
            // and an empty keyword does nothing.
            ACTION_LAUNCH_MP -> {
                val mpId = data[KEY_KEYWORD]
                if (!mpId.isNullOrEmpty()) {
                    val userName = "<MINI_PROGRAM_ORIGINAL_ID>"
                    val challengeId = Uri.decode(mpId)
                    val launched = WeChatHelper.getInstance()
                        .launchMiniProgramWithId(challengeId, userName)
                    if (!launched) {
                        activity.showWechatErrorDialog()
                    }
                }
            }

            PATH_HOME -> {
                if (activity is MainActivity) {
                    activity.selectHomeTab()
                } else {
                    MainActivity.backToMain(activity)
                }
            }

            PATH_CHAT -> {

                // The callback resets the support tab icon when the activity is MainActivity.
                activity.openChatOrShowDialog {
                    updateSupportIcon(activity)
                }
            }

            // Only target "mp" is handled; path is decoded and originalId defaults to "", and the
            // launch result is not checked, so no error dialog is shown here.
            ACTION_JUMP_3RD -> {
                val target = data["target"]
                val originalId = data["originalId"]
                val miniProgramPath = data["path"]
                if (target == "mp") {
                    val mpId = Uri.decode(miniProgramPath ?: "")
                    WeChatHelper.getInstance()
                        .launchMiniProgramWithId(mpId, originalId ?: "")
                }
            }

            ACTION_LAUNCH_OA_ARTICLE -> {
                val url = data[KEY_KEYWORD]
                if (url.isNullOrEmpty()) return

                // The keyword carries the article URL, which is decoded before use.
                val oaUrl = Uri.decode(url)
                val isExternal = data[KEY_WEBVIEW].equals("external", ignoreCase = true)
                if (isExternal) {
                    activity.showOpenExtertalBrowserMd(oaUrl)
                } else {
                    val title = data[KEY_TITLE]
                    WebViewScreenActivity.start(activity, title, oaUrl, true)
                }
            }

            ACTION_WEBVIEW_RELOAD -> {
                // Activities that do not implement WebViewController ignore the reload.
                if (activity is WebViewController) {
                    activity.onLink(link, data)
                }
            }

            PATH_UCLP -> {
                UnlpJsBridgeWebViewScreenActivity.start(activity, link)
            }
        }
    }


}
