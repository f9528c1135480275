package cn.syvizo.android.hhonors.core.base

import android.content.Intent
import android.net.Uri
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The call and external-browser dialogs that every screen shares (job 6 of §9), reached from the screens that use them. */
@RunWith(AppTestRunner::class)
class BaseNewActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    @Test
    fun tappingTheHotelsNumberAsksThenOpensTheDialer() {
        launch(SearchHotelDetailScreenActivity.createIntent(app, "SHARVHI"))
        assertTrue(awaitText("+86-21-5000-0001"))
        clickText("+86-21-5000-0001")
        assertTrue(awaitText(app.getString(R.string.hh_call)))
        clickText(app.getString(R.string.hh_call))
        assertTrue(waitUntil { startedIntents().any { it.action == Intent.ACTION_DIAL && it.data == Uri.parse("tel:+86-21-5000-0001") } })
    }

    @Test
    fun withoutAWebViewTheSupportChatOffersTheBrowser() {
        // This device has no web view (Robolectric's default), so the chat cannot open in the app.
        openMain()
        clickView(R.id.nav_support)
        assertTrue(awaitText(app.getString(R.string.open_external_browser_for_chat)))
        clickText(app.getString(R.string.live_chat_connecting_cancel))
        assertTrue(waitUntil { startedIntents().any { it.action == Intent.ACTION_VIEW && it.data == Uri.parse(app.getString(R.string.arguments_url_chat)) } })
    }
}
