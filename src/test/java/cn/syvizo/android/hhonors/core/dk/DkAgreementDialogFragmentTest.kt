package cn.syvizo.android.hhonors.core.dk

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.LockStatus

/** The digital key's terms (job 2 of §6), shown when a stay's key is opened before one was asked for. */
@RunWith(AppTestRunner::class)
class DkAgreementDialogFragmentTest {
    @Before
    fun setUp() = server()

    /** Opens the stay's key from the main screen as the stays tab does, the key not yet asked for. */
    private fun openTerms() {
        val stay = Dk.loadStays(host()).items.first { it.stayId == Dk.STAY_ID }
        val main = Dk.main
        // A pending request set back to "not yet asked for", as DkKeyFlowHelper leaves it when a request is dropped.
        stay.updateLockStatus(LockStatus.Pending())
        DkKeyFlowHelper.resetPendingLockStatus(stay)
        DkKeyFlowHelper.routeSingleStay(stay, main, Dk.CONF, Dk.STAY_ID, isFromDkKeyManager = false, isFromMiniBarClick = false)
        idle()
        assertNotNull("the terms are shown", view(R.id.agreeButton))
    }

    @Test
    fun agreeingToTheTermsOpensTheKeyRequestForTheStay() {
        openTerms()
        clickView(R.id.agreeButton)
        val request = awaitStarted("DkRequestScreenActivity")
        assertNotNull(request)
        assertEquals(Dk.CONF, request!!.getStringExtra(DkRequestScreenActivity.CONF_NUMBER_KEY))
        assertEquals(Dk.STAY_ID, request.getLongExtra(DkRequestScreenActivity.STAY_ID_KEY, 0))
    }

    @Test
    fun disagreeingClosesTheTermsWithoutARequest() {
        openTerms()
        clickView(R.id.disagreeButton)
        assertNull(awaitStarted("DkRequestScreenActivity", seconds = 2))
        assertNull(view(R.id.agreeButton))
    }
}
