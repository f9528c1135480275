package cn.syvizo.android.hhonors.core.splash

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.linkIntent
import cn.syvizo.android.hhonors.TestScreens.openLink
import cn.syvizo.android.hhonors.TestScreens.noLaunchTerms
import cn.syvizo.android.hhonors.TestScreens.removeEntries
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.TestScreens.weChatRequests
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.home.campaign.lp.CampaignLandingPageScreenActivity
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import cn.syvizo.android.hhonors.core.web.jsBridge.UnlpJsBridgeWebViewScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.lib.search.SearchHotelArguments
import cn.syvizo.android.hhonors.lib.search.SearchLocationArguments
import cn.syvizo.android.hhonors.lib.search.SearchPoiArguments
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DeepLinkHelper
import java.time.LocalDate

/**
 * Links tapped outside the app (§12): the ACTION_VIEW intent goes to DeepLinkActivity, through the splash to the main
 * screen, which opens the screen that the link's type names.
 */
@RunWith(AppTestRunner::class)
class DeepLinkActivityTest {

    companion object {
        const val LINK = "appscheme://android.app.example/?type="

    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    private fun main(link: String) = openLink(link).get() as MainActivity

    @Test
    fun theManifestSendsAppLinksToDeepLinkActivity() {
        assertEquals(DeepLinkActivity::class.java.name, linkIntent("${LINK}home").component!!.className)
    }

    // ---- job 7: hotel detail ----

    @Test
    fun hotelLinkOpensTheHotelWithItsCampaign() {
        main("${LINK}searchByHotelCtyhocn&ctyhocn=SHARVHI&campaignCode=DOUBLE")
        val detail = awaitStarted("SearchHotelDetailScreenActivity")!!
        assertEquals("SHARVHI", detail.getStringExtra(SearchHotelDetailScreenActivity.KEY_CTYHOCN))
        assertEquals("DOUBLE", detail.getStringExtra(SearchHotelDetailScreenActivity.KEY_CAMPAIGN_CODE))
        launch(detail)
        assertEquals("SHARVHI", json(awaitRequest("hotelDetail")!!).getAsJsonObject("variables").get("ctyhocn").asString)
    }

    // ---- jobs 8-12, 30: search results ----

    @Test
    fun cityLinkSearchesTheCityForItsDates() {
        main("${LINK}searchByCity&city=Shanghai&leadTime=3&duration=2")
        val results = awaitStarted("SearchResultsScreenActivity")!!
        val args = SearchHelper.getInstance().getArguments()
        assertTrue(args is SearchPoiArguments)
        assertEquals(LocalDate.now().plusDays(3), args.arrivalDate)
        assertEquals(LocalDate.now().plusDays(5), args.leaveDate)
        launch(results)
        assertNotNull(awaitRequest("searchHotels"))
    }

    @Test
    fun cityLinkWithDatesAndARateCodeSearchesWithThem() {
        val arrival = LocalDate.now().plusDays(10)
        main("${LINK}searchByCity&city=Shanghai&arrival=$arrival&departure=${arrival.plusDays(2)}&promotionCode=spring1")
        launch(awaitStarted("SearchResultsScreenActivity")!!)
        val input = json(awaitRequest("shopMultiPropAvail")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals(arrival.toString(), input.get("arrivalDate").asString)
        assertEquals(arrival.plusDays(2).toString(), input.get("departureDate").asString)
        assertEquals("SPRING1", input.getAsJsonObject("specialRates").get("promoCode").asString)
    }

    @Test
    fun hotelNameLinkSearchesForTheHotel() {
        main("${LINK}searchByHotelName&hotelName=${Uri.encode("Riverside Grand Shanghai")}")
        assertNotNull(awaitStarted("SearchResultsScreenActivity"))
        assertEquals("Riverside Grand Shanghai", (SearchHelper.getInstance().getArguments() as SearchHotelArguments).hotel)
    }

    @Test
    fun provinceLinkSearchesTheProvince() {
        main("${LINK}searchByProvince&province=${Uri.encode("Zhejiang")}")
        assertNotNull(awaitStarted("SearchResultsScreenActivity"))
        assertEquals("Zhejiang", (SearchHelper.getInstance().getArguments() as SearchPoiArguments).prediction?.address?.stateName)
    }

    @Test
    fun placeLinkSearchesAroundThePlace() {
        main("${LINK}POIHLP&placeType=airport&keyword=Hongqiao&address=Shanghai&placeId=poi-1")
        assertNotNull(awaitStarted("SearchResultsScreenActivity"))
        val place = (SearchHelper.getInstance().getArguments() as SearchPoiArguments).prediction!!
        assertEquals("poi-1", place.placeId)
        assertEquals("Hongqiao", place.description)
    }

    @Test
    fun nearbyLinkWithoutLocationPermissionAsksForIt() {
        main("${LINK}searchByNear")
        assertTrue(awaitText(app.getString(R.string.hh_permission_request_dialog_nearby_content)))
        assertTrue(startedIntents().none { it.component?.className?.endsWith("SearchResultsScreenActivity") == true })
    }

    @Test
    fun nearbyLinkSearchesAroundTheDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23; longitude = 121.47; time = System.currentTimeMillis()
        })
        main("${LINK}searchByNear")
        assertNotNull(awaitStarted("SearchResultsScreenActivity"))
        val args = SearchHelper.getInstance().getArguments() as SearchLocationArguments
        assertEquals(31.23, args.latitude, 1e-6)
        assertEquals(121.47, args.longitude, 1e-6)
    }

    // ---- jobs 5, 18: main tabs ----

    @Test
    fun accountLinkShowsTheAccountTab() {
        val main = main("${LINK}account")
        assertTrue(waitUntil { main.mBinding.navigationView.selectedItemId == R.id.nav_account })
    }

    @Test
    fun stayLinkShowsTheStaysTab() {
        val main = main("${LINK}launchStay&confNum=3000021")
        assertTrue(waitUntil { main.mBinding.navigationView.selectedItemId == R.id.nav_stays })
    }

    @Test
    fun stayCardLinkShowsTheStaysTab() {
        val main = main("${LINK}stayCard&confNum=3000021")
        assertTrue(waitUntil { main.mBinding.navigationView.selectedItemId == R.id.nav_stays })
    }

    @Test
    fun finishLinkClosesTheScreenItReaches() {
        val main = main("${LINK}finish")
        assertTrue(waitUntil { main.isFinishing })
    }

    @Test
    fun stayLinkWithTheKeyOpensTheStayForTheKey() {
        main("${LINK}stay&confNum=3000021&dk=true")
        val stay = awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!
        assertEquals("3000021", stay.getStringExtra(MainActivity.KEY_GO_TO_STAY_NUM))
        assertTrue(stay.getBooleanExtra(MainActivity.KEY_GO_TO_STAY_NUM_FOR_DK, false))
    }

    @Test
    fun homeLinkFromAnotherTabShowsHome() {
        val main = main("${LINK}account")
        assertTrue(waitUntil { main.mBinding.navigationView.selectedItemId == R.id.nav_account })
        DeepLinkHelper.instance.dispatchDeepLink("${LINK}home", main)
        assertTrue(waitUntil { main.mBinding.navigationView.selectedItemId == R.id.nav_home })
    }

    @Test
    fun chatLinkOpensTheSupportChat() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        main("${LINK}chat")
        assertNotNull(awaitStarted("ChatWebViewScreenActivity"))
    }

    @Test
    fun keyShareLinkOffersTheKeyAndAsksTheGuestToSignInToAcceptIt() {
        main("${LINK}dkShare&id=share-1")
        assertTrue(awaitText(app.getString(R.string.hh_dk_share_receiver_popup_title1)))
        clickText(app.getString(R.string.hh_dk_share_receiver_popup_btn_receive))
        assertNotNull(awaitStarted("LoginScreenActivity"))
    }

    // ---- jobs 13-16: campaigns ----

    @Test
    fun campaignLandingLinkOpensItsPage() {
        main("${LINK}campaignLP&campaignLPCode=DOUBLE")
        val page = awaitStarted("CampaignLandingPageScreenActivity")!!
        assertEquals("DOUBLE", page.getStringExtra(CampaignLandingPageScreenActivity.KEY_CAMPAIGN_LANDING_PAGE_CODE))
        launch(page)
        assertNotNull(awaitRequest("campaignLandings"))
    }

    @Test
    fun campaignLinkOpensTheRegistrationOfTheKnownCampaign() {
        main("${LINK}campaign&campaignRegisterCode=DOUBLE")
        assertNotNull(awaitStarted("CampaignRegistrationScreenActivity"))
    }

    @Test
    fun newHotelLinkOpensTheSeasonalPage() {
        main("${LINK}newHotelPromotion&keyword=spring")
        launch(awaitStarted("SeasonalHotelLandingPageActivity")!!)
        assertNotNull(awaitRequest("querySCLP"))
    }

    @Test
    fun seasonalCampaignLinkOpensTheAccountCampaigns() {
        main("${LINK}seasonalCampaign")
        assertNotNull(awaitStarted("AccountCampaignActivity"))
    }

    // ---- jobs 21-23: account pages ----

    @Test
    fun phoneNumberListLinkOpensTheMobileNumbers() {
        main("${LINK}phoneNumberList")
        assertNotNull(awaitStarted("MobileScreenActivity"))
    }

    @Test
    fun loginLinkOpensTheLogin() {
        main("${LINK}launchLogin")
        assertNotNull(awaitStarted("LoginScreenActivity"))
    }

    @Test
    fun registerLinkOpensTheEnrolment() {
        main("${LINK}register")
        assertNotNull(awaitStarted("EnrollmentScreenActivity"))
    }

    // ---- job 4: hotel messaging ----

    @Test
    fun hotelMessagingLinkOpensTheHotelsChatForTheStay() {
        noLaunchTerms()
        removeEntries("marketingActivities", "id", "ma-splash-1")
        launch(linkIntent("${LINK}hotelMessaging&stayId=5001&ctyhocn=SHARVHI"))
        // With screens of the app already started the link goes straight to the main screen, else through the splash.
        startedIntents().lastOrNull { it.component?.className == SplashScreenActivity::class.java.name }?.let { launch(it) }
        launch(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!)
        val chat = awaitStarted("HotelMessagingWebViewScreenActivity")!!.getStringExtra(WebViewScreenActivity.EXTRA_URL)!!
        assertTrue(chat, chat.contains("stayId=5001") && chat.contains("ctyhocn=SHARVHI"))
    }

    // ---- jobs 2, 3, 26, 28: web pages ----

    @Test
    fun articleLinkOpensTheArticleInTheAppWithItsTitle() {
        val url = "https://oa.example/article/1"
        main("${LINK}launchOAArticle&keyword=${Uri.encode(url)}&title=News")
        val web = awaitStarted("WebViewScreenActivity")!!
        assertEquals(url, web.getStringExtra(WebViewScreenActivity.EXTRA_URL))
        assertEquals("News", web.getStringExtra(WebViewScreenActivity.EXTRA_TITLE))
    }

    @Test
    fun externalBrowserLinkAsksThenOpensTheBrowser() {
        main("${LINK}openExternalBrowser&url=${Uri.encode("https://www.example.com/offer")}")
        assertTrue(awaitText(app.getString(R.string.open_external_browser_title)))
        clickText(app.getString(R.string.hh_OK))
        assertTrue(waitUntil { startedIntents().any { it.action == Intent.ACTION_VIEW && it.data == Uri.parse("https://www.example.com/offer") } })
    }

    @Test
    fun pointsAuctionLinkOpensTheAuctionPage() {
        main("${LINK}pointsAuction")
        assertEquals("https://experiences.example/", awaitStarted("WebViewScreenActivity")!!.getStringExtra(WebViewScreenActivity.EXTRA_URL))
    }

    @Test
    fun uclpLinkOpensTheBridgePageWithTheLink() {
        val link = "${LINK}uclp&keyword=spring"
        main(link)
        assertEquals(link, awaitStarted("UnlpJsBridgeWebViewScreenActivity")!!.getStringExtra(UnlpJsBridgeWebViewScreenActivity.DEEP_LINK_KEY))
    }

    // ---- jobs 17, 24: clipboard, mini program ----

    @Test
    fun clipboardLinkCopiesItsText() {
        main("${LINK}clipboard&text=HH2024")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(waitUntil { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "HH2024" })
    }

    @Test
    fun miniProgramLinkWithoutWeChatSaysSo() {
        main("${LINK}launchMP&keyword=challenge")
        assertTrue(awaitText(app.getString(R.string.hh_general_error_wechat_title)))
    }

    @Test
    fun miniProgramTargetLinkOpensTheMiniProgramInWeChat() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val sent = weChatRequests()
        main("${LINK}jump3rd&target=mp&originalId=gh_0001&path=${Uri.encode("pages/index")}")
        assertTrue(waitUntil { sent.isNotEmpty() })
        assertEquals("gh_0001", (sent.single() as WXLaunchMiniProgram.Req).userName)
    }

    // ---- job 9 of §10: links of the marketing push ----

    @Test
    fun brazeLinkGoesStraightToMain() {
        val link = "${LINK}account&from=braze"
        launch(linkIntent(link))
        val main = awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!
        assertEquals(link, main.getStringExtra(MainActivity.KEY_DEEP_LINK))
    }
}
