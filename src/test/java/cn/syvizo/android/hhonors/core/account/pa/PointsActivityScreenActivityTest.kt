package cn.syvizo.android.hhonors.core.account.pa

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.nodes
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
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

    /** Opens the points activity from the points in the account tab's name bar. */
    private fun openPointsActivity(): android.app.Activity {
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
        return launch(awaitStarted("PointsActivityScreenActivity")!!).get()
    }

    @Test
    fun twoRoomStayShowsBothRoomsInItsCarousel() {
        openPointsActivity()
        assertTrue("the multi-room row lists its two rooms", waitUntil {
            views().any { it.id == R.id.multiRoomsCarousel && (it as ViewPager2).adapter?.itemCount == 2 && it.getChildAt(0).let { rv -> rv is android.view.ViewGroup && rv.childCount > 0 } }
        })
    }

    @Test
    fun tappingASingleRoomStayOpensItsPointsDetail() {
        val screen = openPointsActivity() as PointsActivityScreenActivity
        assertTrue(waitUntil { shows("19600 points") })
        clickText("19600 points")
        assertTrue(waitUntil { screen.supportFragmentManager.findFragmentByTag("Points detail") != null })
    }
}
