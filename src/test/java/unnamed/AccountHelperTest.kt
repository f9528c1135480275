package unnamed

import cn.syvizo.android.hhonors.AppTestRunner
import android.app.Activity
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.account.setting.AccountSettingScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The account's session (jobs 18-20 of §2): log-out from the settings, the silent token refresh, the guest refresh. */
@RunWith(AppTestRunner::class)
class AccountHelperTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val account get() = AccountHelper.instance

    @Before
    fun setUp() {
        server()
        account.logOut()
    }

    // ---- job 19: log-out ----

    @Test
    fun logOutFromTheSettingsEndsTheSessionOnTheServerAndOnThePhone() {
        signIn(host())
        val token = account.accountInfo.getAccessToken()
        val settings: Activity = launch(AccountSettingScreenActivity.intent(app)).get()
        clickComposeText("登出")
        val logout = awaitRequest("app-middleware/api/guests/1001/logout")!!
        assertTrue(logout.authorization!!.endsWith(token))
        assertNotNull(request("hMSLogoutMutation"))
        assertNotNull(request("unregisterPushNotificationMutation"))
        assertTrue(waitUntil { settings.isFinishing })
        assertTrue(shadowOf(settings).resultIntent.getBooleanExtra(AccountSettingScreenActivity.LOG_OUT_TO_HOME_KEY, false))
        assertEquals(0L, account.storedGuestId)
        assertEquals("", account.accountInfo.getAccessToken())
    }

    @Test
    fun logOutIsToldToTheScreensAsSignedOut() {
        signIn(host())
        val observer = androidx.lifecycle.Observer<cn.syvizo.android.hhonors.core.entity.LoginState> { }
        account.loginState.observeForever(observer)
        try {
            assertTrue(waitUntil { account.loginState.value == cn.syvizo.android.hhonors.core.entity.LoggedIn })
            account.logOut()
            assertTrue(waitUntil { account.loginState.value == cn.syvizo.android.hhonors.core.entity.LoggedOut })
        } finally {
            account.loginState.removeObserver(observer)
        }
    }

    // ---- job 18: silent token refresh ----

    /** Runs tokenForRequest as a request thread does (it blocks its caller), the main looper running meanwhile. */
    private fun tokenFromARequestThread(): String? {
        var token: String? = "unset"
        var done = false
        thread { token = account.tokenForRequest(); done = true }
        assertTrue(waitUntil { done })
        return token
    }

    @Test
    fun tokenRefreshSignsInAgainWithTheStoredCredentials() {
        signIn(host())
        server()
        val before = account.accountInfo.getAccessToken()
        val token = tokenFromARequestThread()
        val login = json(awaitRequest("app-middleware/api/guests/login")!!)
        assertEquals("900000001", login.get("username").asString)
        assertTrue(token!!.startsWith("Bearer "))
        assertTrue("a new token", !token.endsWith(before))
    }

    @Test
    fun tokenRefreshGivesNothingWithoutCredentialsOrWhenRefused() {
        signIn(host())
        entries("members", "username", "900000001").single().addProperty("password", "Changed123")
        assertNull("the password was changed elsewhere", tokenFromARequestThread())
        account.clearCe()
        server()
        assertNull("no stored credentials", tokenFromARequestThread())
        assertNull(request("app-middleware/api/guests/login"))
    }

    @Test
    fun signInKeepsTheTokenAndPasswordSealedInTheStoreFile() {
        signIn(host())
        val token = account.accountInfo.getAccessToken()
        val file = account.accountInfo.preferences.all.values.joinToString()
        assertTrue(token.isNotEmpty())
        assertFalse(file.contains(token))
        assertFalse(file.contains("Passw0rd!"))
        assertEquals("Passw0rd!", account.loadCe()?.wp)
    }

    // ---- job 20: guest refresh ----

    @Test
    fun guestRefreshLoadsTheMembersCurrentProfileAndPromotions() {
        signIn(host())
        val guest = entries("guests", "guestId", "1001").single()
        guest.getAsJsonObject("personalinfo").getAsJsonObject("name").addProperty("firstName", "Renamed")
        var finished = false
        account.fetchGuestInfo(kotlinx.coroutines.MainScope(), false, { finished = true })
        assertTrue(waitUntil { finished })
        assertEquals(1001L, PrefsHolder.getGuestRepository().loadGuest()?.guestId)
        assertEquals("Renamed", PrefsHolder.getGuestRepository().loadGuest()?.personalinfo?.name?.firstName)
    }

    @Test
    fun guestRefreshAfterAnUpgradeAnnouncesTheNewTier() {
        signIn(host())
        assertEquals(cn.syvizo.android.hhonors.core.model.Tier.GOLD, account.tier)
        entries("guests", "guestId", "1001").single().getAsJsonObject("hhonors").getAsJsonObject("summary").addProperty("tier", "D")
        account.tierChangedEvent.value = null
        var finished = false
        account.fetchGuestInfo(kotlinx.coroutines.MainScope(), true, { finished = true })
        assertTrue(waitUntil { finished })
        assertEquals("the upgraded member is congratulated", true, account.tierChangedEvent.value)
        assertEquals(cn.syvizo.android.hhonors.core.model.Tier.DIAMOND,
            cn.syvizo.android.hhonors.core.model.Tier.determineTier(PrefsHolder.getGuestRepository().loadGuest()))
    }
}
