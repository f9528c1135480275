package cn.syvizo.android.hhonors.core.custom

import android.net.ConnectivityManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.TimeUnit

/** The network state that every screen watches (job 33 of §12): a lost connection is told, its return clears the notice. */
@RunWith(AppTestRunner::class)
class ConnectionLiveDataTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The network notice is up as a dialog over [screen]. */
    private fun noticeShown(screen: FragmentActivity) =
        (screen.supportFragmentManager.findFragmentByTag("ConnectionCheckerDialogFragment") as? DialogFragment)?.dialog?.isShowing == true

    @Before
    fun setUp() = server()

    /** Tells the screens' network callbacks that the network was [lost] or came back. */
    private fun network(lost: Boolean) {
        val network = ShadowNetwork.newInstance(1)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.toList()
            .forEach { if (lost) it.onLost(network) else it.onAvailable(network) }
    }

    @Test
    fun aLostConnectionIsToldUntilTheNetworkComesBack() {
        val main = openMain().get() as FragmentActivity
        assertFalse(noticeShown(main))
        network(lost = true)
        idle()
        assertTrue(noticeShown(main))
        network(lost = false)
        idle()
        assertFalse(noticeShown(main))
    }

    @Test
    fun theNoticeGoesByItselfAfterTwoSeconds() {
        val main = openMain().get() as FragmentActivity
        network(lost = true)
        idle()
        assertTrue(noticeShown(main))
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS)
        assertTrue(noticeShown(main))
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertFalse(noticeShown(main))
    }
}
