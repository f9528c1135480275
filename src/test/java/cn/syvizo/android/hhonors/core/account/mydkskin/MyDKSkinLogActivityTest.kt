package cn.syvizo.android.hhonors.core.account.mydkskin

import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickDescribed
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.AccountScreenLoggedInView

/** The key skins (job 15 of §6): the member's collected skins, opened from the account tab; a chosen one opens full size and is saved. */
@RunWith(AppTestRunner::class)
class MyDKSkinLogActivityTest {

    /** The host's windows are never drawn, so the Compose measure that a device's draw pass runs is run here. */
    private fun awaitShown(text: String) = waitUntil { views().filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }; shows(text) }

    @Test
    fun memberSeesTheirSkinsAndSavesOne() {
        server()
        entries("guests", "guestId", "1001")[0].getAsJsonArray("collections").add(JsonParser.parseString(
            """{"id": 7, "ctyhocn": "SHARVHI", "createdAt": "2026-05-01T10:00:00Z", "art": {"imageUrl": "${StubServer.url()}img/skin.png", "description": "River"}}"""))
        val main = openMain().get()
        signIn(main)
        clickView(R.id.nav_account)
        assertTrue(awaitText(AccountScreenLoggedInView.digitalCardItem.first))
        clickTag("DkSkinLog")
        launch(awaitStarted("MyDKSkinLogActivity")!!)
        assertTrue(awaitShown("Riverside Grand Shanghai"))
        assertTrue(shows("2026-05-01"))
        clickDescribed("dkSkinImage")
        launch(awaitStarted("MyDKSkinLogFullActivity")!!)
        val save = RuntimeEnvironment.getApplication().getString(R.string.hh_share_image)
        assertTrue("the save button shows once the skin's image loads", awaitShown(save))
        clickComposeText(save)
        assertTrue(waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.msg)?.text?.toString() == main.getString(R.string.hh_my_skin_image_save_success) })
    }
}
