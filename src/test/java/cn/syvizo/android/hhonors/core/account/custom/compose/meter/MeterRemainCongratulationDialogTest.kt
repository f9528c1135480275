package cn.syvizo.android.hhonors.core.account.custom.compose.meter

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
import unnamed.AccountHelper
import unnamed.AppLocalStorage

/** The tier congratulation (job 4 of §7): a member whose tier went up is congratulated on the account tab, once. */
@RunWith(AppTestRunner::class)
class MeterRemainCongratulationDialogTest {

    @Test
    fun memberWhoseTierWentUpIsCongratulatedOnTheAccountTab() {
        server()
        AppLocalStorage.getInstance().preferences.edit().clear().commit()
        signIn(host())
        // The member reaches Diamond on the server; the home page's guest refresh at the next start finds it.
        entries("guests", "guestId", "1001").single().getAsJsonObject("hhonors").getAsJsonObject("summary").addProperty("tier", "D")
        openMain()
        clickView(R.id.nav_account)
        assertTrue(waitUntil { view(R.id.tierImage) != null })
        assertEquals(Tier.DIAMOND, AccountHelper.instance.tier)
        clickView(R.id.closeButton)
        assertTrue(waitUntil { view(R.id.tierImage) == null })
        assertFalse("not shown again this year", TierUtil.instance.shouldShowCongratulation(AccountHelper.instance.guestLiveData.value!!, Tier.DIAMOND))
    }
}
