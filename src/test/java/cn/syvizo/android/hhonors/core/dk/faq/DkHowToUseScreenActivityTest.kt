package cn.syvizo.android.hhonors.core.dk.faq

import android.app.NotificationManager
import android.content.Context
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.dk.Dk
import cn.syvizo.android.hhonors.core.dk.DkNotificationRequestDialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmenex.hohoplayer.widget.videoview.VideoView

/** The key's how-to video (job 13 of §6): it plays the intro and links to the FAQ. */
@RunWith(AppTestRunner::class)
class DkHowToUseScreenActivityTest {
    @Before
    fun setUp() = server()

    @Test
    fun aStayWhoseKeyIsNotReadyOpensTheHowToScreenFromItsKeyTileWhichAsksForNotifications() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val screen = Dk.howToPage().get() as FragmentActivity
        assertEquals(R.raw.dk_intro, screen.findViewById<VideoView>(R.id.video).dataSource.rawId)
        assertNotNull(screen.supportFragmentManager.findFragmentByTag(DkNotificationRequestDialogFragment.TAG))
    }

    @Test
    fun theHowToScreenPlaysTheIntroVideoAndLinksToTheFaq() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(true)
        val screen = Dk.howToPage().get()
        val video = screen.findViewById<VideoView>(R.id.video)
        assertEquals(R.raw.dk_intro, video.dataSource.rawId)
        assertTrue("the video plays", waitUntil { video.isInPlaybackState })
        clickView(R.id.faqLink)
        assertNotNull(awaitStarted("DkFaqListScreenActivity"))
    }
}
