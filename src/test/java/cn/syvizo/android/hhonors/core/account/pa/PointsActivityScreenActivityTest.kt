package cn.syvizo.android.hhonors.core.account.pa

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.nodes
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The points activity (job 5 of §7), opened from the points in the account tab's name bar. */
@RunWith(AppTestRunner::class)
class PointsActivityScreenActivityTest {

    @Before
    fun setUp() { server() }

    @Test
    fun twoRoomStayShowsBothRoomsInItsCarousel() {
        val main = openMain().get()
        signIn(main)
        clickView(R.id.nav_account)
        var points: String? = null
        assertTrue(waitUntil {
            points = nodes().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } }
                .firstOrNull { it.endsWith(" points") }
            points != null
        })
        clickComposeText(points!!)
        launch(awaitStarted("PointsActivityScreenActivity")!!)
        assertTrue("the multi-room row lists its two rooms", waitUntil {
            views().any { it.id == R.id.multiRoomsCarousel && (it as ViewPager2).adapter?.itemCount == 2 && it.getChildAt(0).let { rv -> rv is android.view.ViewGroup && rv.childCount > 0 } }
        })
    }
}
