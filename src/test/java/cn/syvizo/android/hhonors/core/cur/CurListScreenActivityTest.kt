package cn.syvizo.android.hhonors.core.cur

import androidx.activity.ComponentActivity
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import com.google.gson.JsonParser
import java.time.LocalDate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The room-upgrade coupon list (job 5 of §3): the signed-in member's stored smart coupons, soonest to expire first. */
@RunWith(AppTestRunner::class)
class CurListScreenActivityTest {

    @Before
    fun setUp() = server()

    private fun open(): CurListScreenActivity {
        CurListScreenActivity.start(host())
        return launch(awaitStarted("CurListScreenActivity")!!).get() as CurListScreenActivity
    }

    private fun date(days: Long) = LocalDate.now().plusDays(days).let { "%d年%02d月%02d日".format(it.year, it.monthValue, it.dayOfMonth) }

    @Test
    fun listsTheMembersCouponsAndExplainsThem() {
        entries("guests", "guestId", "1001")[0].getAsJsonObject("hhonors").getAsJsonObject("smartCoupons").getAsJsonArray("issued")
            .add(JsonParser.parseString("""{"coupon": {"codeMasked": "****1203", "endDate": "${LocalDate.now().plusDays(20)}"}, "offerType": "CUC"}"""))
        signIn(host())
        open()
        assertTrue(awaitText("券号：****8841"))
        val texts = texts()
        assertTrue("the coupon that ends first comes first", texts.indexOfFirst { "****1203" in it } in 0 until texts.indexOfFirst { "****8841" in it })
        assertTrue(shows("有效期：" + date(60)))
        assertTrue(shows("有效期：" + date(20)))
        clickTag("CurTipsItem")
        assertTrue(awaitText("如何兑换"))
    }

    @Test
    fun signedOutVisitorSeesNoCoupons() {
        open()
        assertFalse(waitUntil(seconds = 2) { shows("券号：") })
    }
}
