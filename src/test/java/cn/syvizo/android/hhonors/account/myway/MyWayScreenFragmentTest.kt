package cn.syvizo.android.hhonors.account.myway

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.openAccountScreen
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.account.member.MemberBenefitsScreenFragment
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.worker.Workers
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/**
 * The legacy MyWay screens (§7 jobs 6 and 26): the member benefits' "go to MyWay" button loads the brands' benefit
 * options (MyWayBenefitsWorker) and opens the brands; a brand's choices are changed there and saved to the server.
 */
@RunWith(AppTestRunner::class)
class MyWayScreenFragmentTest {

    @Before
    fun setUp() {
        server()
        Workers.fresh()
    }

    /** Signs the Gold member in and taps their tier page's "go to MyWay" button. */
    private fun tapGoToMyWay(): MainActivity {
        signIn(host())
        val main = legacyHome().get()
        main.openAccountScreen<MemberBenefitsScreenFragment>(R.id.memberBenefitsScreen)
        val button = main.current()!!.requireView().findViewById<View>(R.id.goToMyWay)
        assertTrue(waitUntil { button.isShown })
        button.performClick()
        return main
    }

    /** Follows the "go to MyWay" button to the brands. */
    private fun openMyWay(): MainActivity {
        val main = tapGoToMyWay()
        assertTrue(waitUntil { main.current() is MyWayScreenFragment })
        assertTrue(awaitText("Garden Inns"))
        return main
    }

    /** Picks the quiet room instead of the stored room near the elevator in the first brand. */
    private fun changeRoomChoice() {
        clickText("Grand Hotels")
        assertTrue(awaitText("Quiet room"))
        clickText("Near the elevator")
        clickText("Quiet room")
        clickView(R.id.backButton)
    }

    private fun chosen() = data.getAsJsonArray("guests").map { it.asJsonObject }.first { it.get("guestId").asString == "1001" }
        .getAsJsonObject("preferences").getAsJsonArray("benefitprefs").map { it.asJsonObject }
        .filter { it.get("brandCode").asString == "HI" }.map { it.get("benefitId").asInt }

    @Test
    fun aChangedBrandChoiceIsSaved() {
        val main = openMyWay()
        changeRoomChoice()
        assertTrue(waitUntil { main.current() is MyWayScreenFragment })
        val update = main.current()!!.requireView().findViewById<View>(R.id.update)
        assertTrue(waitUntil { update.isEnabled })
        update.performClick()
        assertTrue(awaitRequest("updateGuestBenefitPreferences") != null)
        assertTrue(awaitText(main.getString(R.string.alerts_prefs_success_message)))
        assertEquals(listOf(13), chosen())
        assertTrue(waitUntil { !update.isEnabled })
    }

    @Test
    fun aSaveTheServerFailsIsShownAsNotSavedAndCanBeTriedAgain() {
        val main = openMyWay()
        changeRoomChoice()
        assertTrue(waitUntil { main.current() is MyWayScreenFragment })
        val update = main.current()!!.requireView().findViewById<View>(R.id.update)
        assertTrue(waitUntil { update.isEnabled })
        StubServer.failures["updateGuestBenefitPreferences"] = 500
        update.performClick()
        assertTrue(awaitText(main.getString(R.string.myway_s4_2)))
        assertFalse(shows(main.getString(R.string.alerts_prefs_success_message)))
        clickText(main.getString(R.string.hh_OK))
        assertEquals(listOf(12), chosen())
        assertTrue(update.isEnabled)
    }

    @Test
    fun leavingWithUnsavedChoicesAsksFirstAndKeepsTheStoredOnes() {
        val main = openMyWay()
        changeRoomChoice()
        assertTrue(waitUntil { main.current() is MyWayScreenFragment && main.current()!!.requireView().findViewById<View>(R.id.update).isEnabled })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(awaitText(main.getString(R.string.alerts_prefs_exit_message)))
        clickText(main.getString(R.string.alerts_yes))
        assertTrue(waitUntil { main.current() is MemberBenefitsScreenFragment })
        assertEquals(listOf(12), chosen())
    }

    /** A save that the server answers only after the member left the brands ends without reaching the closed screen. */
    @Test
    fun aSaveAnsweredAfterTheMemberLeftDoesNotReachTheClosedScreen() {
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val main = openMyWay()
            changeRoomChoice()
            assertTrue(waitUntil { main.current() is MyWayScreenFragment && main.current()!!.requireView().findViewById<View>(R.id.update).isEnabled })
            val myWay = main.current()!!
            val viewModel = ViewModelProvider(main, main.viewModelFactory)[MyWayScreenViewModel::class.java]
            // The server holds its answer while the member confirms leaving and the screen is destroyed and detached.
            synchronized(StubServer) {
                myWay.requireView().findViewById<View>(R.id.update).performClick()
                assertTrue(awaitRequest("updateGuestBenefitPreferences") != null)
                main.onBackPressedDispatcher.onBackPressed()
                assertTrue(awaitText(main.getString(R.string.alerts_prefs_exit_message)))
                clickText(main.getString(R.string.alerts_yes))
                assertTrue(waitUntil { myWay.activity == null })
            }
            assertTrue(waitUntil { viewModel.viewModelScope.coroutineContext.job.children.none() })
            assertEquals(listOf(13), chosen())
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
    }

    /** The benefits of every brand open their own page (§7 job 26), which lists them; back returns to the brands. */
    @Test
    fun theBenefitsOfEveryBrandOpenTheirOwnPage() {
        val main = openMyWay()
        clickText("All brands")
        assertTrue(waitUntil { main.current() is MyWayUniversalBenefitScreenFragment })
        assertTrue(awaitText(main.getString(R.string.myway_ub_ch)))
        main.current()!!.requireView().findViewById<View>(R.id.backButton).performClick()
        assertTrue(waitUntil { main.current() is MyWayScreenFragment })
    }

    @Test
    fun optionsTheServerFailsToGiveLeaveTheMemberOnTheBenefitsWithAnError() {
        StubServer.failures["MyWayBenefits"] = 500
        val main = tapGoToMyWay()
        assertTrue(awaitText(main.getString(R.string.error_unknown)))
        assertTrue(main.current() is MemberBenefitsScreenFragment)
    }
}
