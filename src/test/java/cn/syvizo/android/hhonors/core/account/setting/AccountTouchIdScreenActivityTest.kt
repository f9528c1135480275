package cn.syvizo.android.hhonors.core.account.setting

import cn.syvizo.android.hhonors.AppTestRunner
import android.app.Activity
import android.widget.CompoundButton
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import unnamed.Analytics

/** The fingerprint sign-in setting (job 12 of §2): switch, save, and the question before unsaved changes are dropped. */
@RunWith(AppTestRunner::class)
class AccountTouchIdScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)
    private fun open(): Activity = launch(AccountTouchIdScreenActivity.createIntent(app)).get()
    private fun switch() = view(R.id.touchIdSwitch) as CompoundButton

    @Test
    fun turningItOnIsSavedAndShownNextTime() {
        Analytics.fingerprintLoginEnabled = false
        val screen = open()
        assertFalse(view(R.id.saveButton)!!.isEnabled)
        switch().performClick()
        assertTrue(view(R.id.saveButton)!!.isEnabled)
        clickView(R.id.saveButton)
        assertTrue(awaitText(text(R.string.account_setting_touch_id_9)))
        assertTrue(Analytics.fingerprintLoginEnabled == true)
        clickText(text(R.string.hh_OK))
        assertTrue(screen.isFinishing)
        open()
        assertTrue(switch().isChecked)
    }

    @Test
    fun leavingWithAnUnsavedChangeAsksFirstAndKeepsTheSetting() {
        Analytics.fingerprintLoginEnabled = true
        val screen = open()
        switch().performClick()
        clickView(R.id.backButton)
        assertTrue(awaitText(text(R.string.account_setting_touch_id_5)))
        assertFalse(screen.isFinishing)
        clickText(text(R.string.account_setting_touch_id_6))
        assertTrue(screen.isFinishing)
        assertTrue(Analytics.fingerprintLoginEnabled == true)
    }
}
