package cn.syvizo.android.hhonors.core.home

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The banner list (job 6 of §3): the commercial banners of the home layout that the home page loaded. Nothing in the
 * app opens it, so it is started with its own start function once the main screen's home page has its layout.
 */
@RunWith(AppTestRunner::class)
class HomeHorizontalBannerScreenActivityTest {

    @Before
    fun setUp() = server()

    @Test
    fun listsTheHomeLayoutsBannersAndATapOpensItsLink() {
        val main = openMain().get()
        assertTrue(waitUntil { HomeScreenViewModel.layoutChildren != null })
        HomeHorizontalBannerScreenActivity.start(main)
        val screen = launch(awaitStarted("HomeHorizontalBannerScreenActivity")!!).get()
        val banners = data.getAsJsonArray("layoutConfigs")[0].asJsonObject["body"].asJsonObject["children"].asJsonArray
            .map { it.asJsonObject }.first { it["type"].asString == "ANDROID_KEY_COMMERICAL_BANNERS" }["data"].asJsonObject["banners"].asJsonArray
        val list = screen.findViewById<RecyclerView>(R.id.bannerList)
        assertTrue(waitUntil { list.childCount == banners.size() })
        list.getChildAt(1).performClick()
        val opened = lastStarted()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(banners[1].asJsonObject["deeplink"].asString, opened.dataString)
    }
}
