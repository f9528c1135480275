package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.syvizo.android.hhonors.AppTestRunner

/** The Points & Money info page (job 17 of §4): its video, and the sign-in button that a signed-out member sees. */
@RunWith(AppTestRunner::class)
class SearchHotelPointsInfoScreenActivityTest {

    private fun open() = Robolectric.buildActivity(android.app.Activity::class.java).setup().get().let { host ->
        SearchHotelPointsInfoScreenActivity.start(host)
        launch(lastStarted()!!).get()
    }

    @Test
    fun aSignedOutMemberIsOfferedTheSignIn() {
        open()
        assertNotNull("the video plays", view(R.id.videoView))
        clickView(R.id.signInButton)
        assertTrue(lastStarted()!!.component!!.className.contains("Login"))
    }

    @Test
    fun closeLeavesThePage() {
        val page = open()
        clickView(R.id.closeButton)
        assertTrue(waitUntil { page.isFinishing })
    }
}
