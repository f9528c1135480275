package cn.syvizo.android.hhonors.core.account.custom.compose.meter

import android.app.Activity
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.model.Tier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import unnamed.AccountHelper
import unnamed.AppLocalStorage

/** The tier congratulation (job 4 of §7): a member whose tier went up is congratulated on the account tab, once. */
@RunWith(AppTestRunner::class)
class MeterRemainCongratulationDialogTest {

    /** Signs in a member who has reached Diamond on the server, starts the app and opens the account tab; gives the main screen. */
    private fun openCongratulated(): ActivityController<Activity> {
        server()
        AppLocalStorage.getInstance().preferences.edit().clear().commit()
        // The account helper lives as long as the process: a tier change that an earlier case left in it would show first.
        AccountHelper.instance.tierChangedEvent.value = false
        signIn(host())
        // The member reaches Diamond on the server; the home page's guest refresh at the next start finds it.
        entries("guests", "guestId", "1001").single().getAsJsonObject("hhonors").getAsJsonObject("summary").addProperty("tier", "D")
        val main = openMain()
        clickView(R.id.nav_account)
        assertTrue(waitUntil { view(R.id.tierImage) != null })
        return main
    }

    @Test
    fun memberWhoseTierWentUpIsCongratulatedOnTheAccountTab() {
        openCongratulated()
        assertEquals(Tier.DIAMOND, AccountHelper.instance.tier)
        clickView(R.id.closeButton)
        assertTrue(waitUntil { view(R.id.tierImage) == null })
        assertFalse("not shown again this year", TierUtil.instance.shouldShowCongratulation(AccountHelper.instance.guestLiveData.value!!, Tier.DIAMOND))
    }

    @Test
    fun theCongratulationStaysUpWhenTheScreenIsRecreated() {
        val main = openCongratulated()
        // A rotation recreates the main screen with the congratulation open.
        main.recreate()
        assertTrue(waitUntil { view(R.id.tierImage) != null })
        clickView(R.id.closeButton)
        assertTrue(waitUntil { view(R.id.tierImage) == null })
    }
}
