package cn.syvizo.android.hhonors.account.member

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.openAccountScreen
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.storage.hasCachedHonorsTiers
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The legacy member benefits (§7 job 26): a destination of the legacy host's account graph; here it is reached
 * through the host's NavController. It lists a tier's benefits from the tiers that the account tab stored; a tapped
 * benefit shows its description.
 */
@RunWith(AppTestRunner::class)
class MemberBenefitsScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun listsATiersBenefitsAndShowsOnesDescription() {
        signIn(host())
        val main = legacyHome().get()
        // The member's account tab stores the tiers that the list reads.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_account
        assertTrue(waitUntil { main.hasCachedHonorsTiers() })
        // Nothing built opens it, so the account graph starts here.
        main.openAccountScreen<MemberBenefitsScreenFragment>(R.id.memberBenefitsScreen)
        val list = main.current()!!.requireView().findViewById<RecyclerView>(R.id.benefitsList)
        assertTrue(waitUntil { list.childCount > 0 })
        val row = list.getChildAt(0) as TextView
        val benefit = data.getAsJsonObject("static").getAsJsonObject("example-tiers.json").getAsJsonObject("HHonorsBenefits")
            .getAsJsonArray("tiers").flatMap { it.asJsonObject.getAsJsonArray("benefits") }.map { it.asJsonObject }
            .first { it.get("label").asString == row.text.toString() }
        row.performClick()
        assertTrue(awaitText(benefit.get("description").asString))
    }
}
