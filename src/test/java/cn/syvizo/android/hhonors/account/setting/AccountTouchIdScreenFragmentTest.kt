package cn.syvizo.android.hhonors.account.setting

import android.view.View
import android.widget.CompoundButton
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.openAccountScreen
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.fingerprintPhone
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.legacySettings
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.Analytics

/**
 * The legacy Touch ID setting (§7 job 26): a destination of the legacy host's account graph, opened by the legacy
 * settings list; here it is reached through the host's NavController.
 */
@RunWith(AppTestRunner::class)
class AccountTouchIdScreenFragmentTest {

    @Before
    fun setUp() = server()

    private fun openTouchIdSetting(): MainActivity {
        val main = legacyHome().get()
        // Nothing built opens it (the legacy account tab and settings list are left out of the build), so the account
        // graph, which the host's account tab enters, starts here for the test.
        main.openAccountScreen<AccountTouchIdScreenFragment>(R.id.accountTouchIdScreen)
        return main
    }

    @Test
    fun leavingAfterTouchingTheToggleAsksFirstAndItsLeaveButtonLeaves() {
        val main = openTouchIdSetting()
        main.current()!!.requireView().findViewById<View>(R.id.touchIdToggleRow).performClick()
        // The tap marks a pending change with postValue, which lands on the next pass of the main looper.
        idle()
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(awaitText(main.getString(R.string.account_setting_touch_id_4)))
        assertTrue(main.current() is AccountTouchIdScreenFragment)
        clickText(main.getString(R.string.account_setting_touch_id_6))
        assertTrue(waitUntil { main.getCurrentDestinationId() == R.id.homeScreen })
    }

    @Test
    fun leavingUntouchedGoesStraightBack() {
        val main = openTouchIdSetting()
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitUntil { main.getCurrentDestinationId() == R.id.homeScreen })
    }

    @Test
    fun turningItOffFromTheSettingsListIsSaved() {
        fingerprintPhone()
        val main = legacySettings()
        Analytics.fingerprintLoginEnabled = true
        clickView(R.id.touchIdSettingView)
        assertTrue(waitUntil { (main.current() as? AccountTouchIdScreenFragment)?.isResumed == true })
        val toggle = main.current()!!.requireView().findViewById<CompoundButton>(R.id.touchIdToggle)
        assertTrue(toggle.isChecked)
        toggle.performClick()
        clickView(R.id.saveButton)
        assertTrue(awaitText(main.getString(R.string.account_setting_touch_id_10)))
        assertFalse(Analytics.fingerprintLoginEnabled == true)
    }
}
