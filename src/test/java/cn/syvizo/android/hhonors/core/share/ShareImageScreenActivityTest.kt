package cn.syvizo.android.hhonors.core.share

import android.view.View
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The hotel share image (job 23 of §7): the hotel's state line and the scan prompt of the image to share, and the share
 * through the WeChat API that the app registers at its start.
 */
@RunWith(AppTestRunner::class)
class ShareImageScreenActivityTest {

    @Test
    fun anUnavailableHotelIsMarkedSo() {
        ShareImageScreenActivity.start(host(), "Grand Hotel Shanghai", "88 Century Avenue", "021-5555-0100", "", "880", "UNAVAILABLE")
        launch(awaitStarted("ShareImageScreenActivity")!!)
        assertTrue(awaitText(RuntimeEnvironment.getApplication().getString(R.string.share_hotel_image_2)))
        assertEquals(View.VISIBLE, view(R.id.hotelState2Title)!!.visibility)
        assertNull("the not-yet-open line is hidden", view(R.id.hotelState3Title))
    }

    @Test
    fun withoutWeChatTheShareFailsAndTheScreenStays() {
        ShareImageScreenActivity.start(host(), "Grand Hotel Shanghai", "88 Century Avenue", "021-5555-0100", "", "880", "OPEN")
        val screen = launch(awaitStarted("ShareImageScreenActivity")!!).get()
        val app = RuntimeEnvironment.getApplication()
        clickText(app.getString(R.string.share))
        // WeChat is not installed here, so the registered API turns the image down.
        assertTrue(awaitText(app.getString(R.string.share_failed)))
        assertFalse(screen.isFinishing)
    }
}
