package cn.syvizo.android.hhonors.core.account.myway

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.member.NewMemberBenefitsScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** MyWay benefit preferences (job 6 of §7): a brand's benefit options, and the member's choice sent and saved. */
@RunWith(AppTestRunner::class)
class MyWayScreenActivityTest {

    @Before
    fun setUp() = server()

    /** Clicks the row whose text holds [text], as a tap on it does. */
    private fun clickRow(text: String) {
        var v: View? = views().filterIsInstance<TextView>().last { it.text?.contains(text) == true }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /** Opens the MyWay brands from the tier benefits; gives their screen. */
    private fun openMyWay(): Activity {
        val host = host()
        signIn(host)
        NewMemberBenefitsScreenActivity.start(host)
        launch(awaitStarted("NewMemberBenefitsScreenActivity")!!)
        clickView(R.id.goToMyWayButton)
        return launch(awaitStarted("MyWayScreenActivity")!!).get()
    }

    /** Opens the MyWay brands, checks that nothing is to confirm, chooses Garden Inns' firm pillow and confirms. */
    private fun chooseFirmPillow() {
        openMyWay()
        assertTrue(awaitText("Garden Inns"))
        assertFalse("nothing to confirm before a change", view(R.id.confirmButton)!!.isEnabled)
        clickText("Garden Inns")
        assertTrue("the brand's benefit options", awaitText("Firm pillow"))
        clickRow("Firm pillow")
        assertTrue(waitUntil { views().any { it.id == R.id.confirmButton && it.isEnabled } })
        clickView(R.id.confirmButton)
    }

    @Test
    fun aBrandsOptionsShowAndTheChoiceIsSaved() {
        chooseFirmPillow()
        assertNotNull("the choice is sent", awaitRequest("updateGuestBenefitPreferences"))
        fun saved(brand: String, id: String) = entries("guests", "guestId", "1001").single().getAsJsonObject("preferences")
            .getAsJsonArray("benefitprefs").any { it.asJsonObject.let { p -> p.get("brandCode").asString == brand && p.get("benefitId").asString == id } }
        assertTrue("the server stores the choice", waitUntil { saved("GI", "32") })
        assertTrue("the other brand's choice is kept", saved("HI", "12"))
        assertTrue("the save is confirmed", awaitText("Preferences saved"))
    }

    /** A rotation while a brand's options are open keeps them and the choice made on them, which is then saved. */
    @Test
    fun aBrandsOptionsAndTheChoiceOnThemOutliveARotation() {
        val screen = openMyWay()
        assertTrue(awaitText("Garden Inns"))
        clickText("Garden Inns")
        assertTrue(awaitText("Firm pillow"))
        clickRow("Firm pillow")
        screen.recreate()
        assertTrue("the brand's benefit options after the rotation", awaitText("Firm pillow"))
        assertTrue("the choice is still to confirm", waitUntil { views().any { it.id == R.id.confirmButton && it.isEnabled } })
        clickView(R.id.confirmButton)
        assertTrue("the save is confirmed", awaitText("Preferences saved"))
        assertTrue(entries("guests", "guestId", "1001").single().getAsJsonObject("preferences").getAsJsonArray("benefitprefs")
            .any { it.asJsonObject.let { p -> p.get("brandCode").asString == "GI" && p.get("benefitId").asString == "32" } })
    }

    /** A choice that never reaches the server is reported as not saved. */
    @Test
    fun aChoiceThatFailsToReachTheServerIsNotSaved() {
        StubServer.failures["updateGuestBenefitPreferences"] = 0
        chooseFirmPillow()
        assertTrue(awaitText("Not saved"))
    }

    /** The benefits of every brand close the list and open on their own screen; the disclaimer opens the programme terms. */
    @Test
    fun theUniversalRowOpensTheUniversalBenefitAndTheDisclaimerTheTerms() {
        openMyWay()
        assertTrue(awaitText("Grand Hotels") && awaitText("Garden Inns"))
        clickText("Late checkout on request")
        launch(awaitStarted("MyWayUniversalBenefitScreenActivity")!!)
        assertTrue(awaitText("Benefits at every brand."))
        assertEquals("Late checkout on request", (view(R.id.benefitsText) as TextView).text.toString())
        clickText(RuntimeEnvironment.getApplication().getString(R.string.myway_disclaimer))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.arguments_url_terms), lastStarted()?.data?.toString())
    }
}
