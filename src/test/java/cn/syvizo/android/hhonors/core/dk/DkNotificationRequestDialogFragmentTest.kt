package cn.syvizo.android.hhonors.core.dk

import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Asking for notifications (job 14 of §6): the key's how-to screen asks while they are off. */
@RunWith(AppTestRunner::class)
class DkNotificationRequestDialogFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() = server()

    @Test
    fun withNotificationsOffTheAskOpensTheirSettingsAndClosesOnceTheyAreOn() {
        notifications.setNotificationsEnabled(false)
        val controller = Dk.howToPage()
        val screen = controller.get() as FragmentActivity
        val ask = { screen.supportFragmentManager.findFragmentByTag(DkNotificationRequestDialogFragment.TAG) }
        assertNotNull(ask())
        clickView(R.id.settingBtn)
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", lastStarted()?.action)
        assertEquals(app.packageName, lastStarted()?.getStringExtra("android.provider.extra.APP_PACKAGE"))
        // The member turns them on in the settings and comes back.
        notifications.setNotificationsEnabled(true)
        controller.pause().resume()
        idle()
        assertTrue(waitUntil { ask() == null })
    }
}
