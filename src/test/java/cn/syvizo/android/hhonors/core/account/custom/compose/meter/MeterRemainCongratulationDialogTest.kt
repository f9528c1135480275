package cn.syvizo.android.hhonors.core.account.custom.compose.meter

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.profile.ProfileScreenActivity
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.model.Tier
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AccountHelper

/** The tier congratulation (job 4 of §7): shown for the member's new tier, closed by its button, and not shown again. */
@RunWith(AppTestRunner::class)
class MeterRemainCongratulationDialogTest {

    @Test
    fun theCongratulationIsShownOnceForTheTier() {
        server()
        signIn(host())
        val guest = AccountHelper.instance.guestLiveData.value!!
        val screen = launch(ProfileScreenActivity.createIntent(host())).get() as CoreBaseActivity
        assertTrue(TierUtil.instance.shouldShowCongratulation(guest, Tier.GOLD))
        MeterRemainCongratulationDialog.show(screen, Tier.GOLD)
        assertNotNull(view(R.id.tierImage))
        clickView(R.id.closeButton)
        assertTrue(waitUntil { view(R.id.tierImage) == null })
        assertFalse(TierUtil.instance.shouldShowCongratulation(guest, Tier.GOLD))
    }
}
