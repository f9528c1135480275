package cn.syvizo.android.hhonors.account.pa

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.android.module.account.adapter.PointsAdapter
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.account.AccountScreenFragment
import cn.syvizo.android.hhonors.app.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AccountHelper

/**
 * The legacy points activity (§7 job 26): a member taps their points on the legacy account tab; the screen lists the
 * server's activities under their points total; a tap on a stay's hotel opens the search for that hotel.
 */
@RunWith(AppTestRunner::class)
class PointsActivityScreenFragmentTest {

    @Before
    fun setUp() = server()

    /** Signs the member in, starts the legacy host and taps their points on its account tab; gives the host once the activity shows. */
    private fun openPoints(): MainActivity {
        signIn(host())
        val main = legacyHome().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_account
        assertTrue(waitUntil { (main.current() as? AccountScreenFragment)?.isResumed == true })
        val points = AccountHelper.currentGuest()!!.guestPointsStringFmt
        assertTrue(awaitText(main.getString(R.string.as_t3_0_points, points)))
        clickText(main.getString(R.string.as_t3_0_points, points))
        assertTrue(waitUntil { (main.current() as? PointsActivityScreenFragment)?.isResumed == true })
        return main
    }

    @Test
    fun aMemberSeesTheirPointsAndActivities() {
        val main = openPoints()
        assertTrue(awaitText(main.getString(R.string.pa_t1_0, AccountHelper.currentGuest()!!.guestPointsStringFmt)))
        val list = main.current()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertTrue(waitUntil { (list.adapter as? PointsAdapter)?.itemCount?.let { it > 0 } == true && list.childCount > 0 })
    }

    @Test
    fun aMemberOpensAStaysHotel() {
        openPoints()
        assertTrue(awaitText("Riverside Grand Shanghai"))
        clickText("Riverside Grand Shanghai")
        assertTrue(waitUntil { (view(R.id.searchDialogPlace) as? TextView)?.text == "Riverside Grand Shanghai" })
    }
}
