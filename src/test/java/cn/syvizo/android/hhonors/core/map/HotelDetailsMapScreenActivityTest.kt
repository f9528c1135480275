package cn.syvizo.android.hhonors.core.map

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.startMain
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Coordinate
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Localization
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StaysViewModelHolder

/**
 * The map apps of the hotel map (job 31 of §12, job 18 of §4): with Amap on the phone, its row opens Amap's route to the hotel;
 * with Baidu Map on it, the map of a stay opened from the stays tab offers Baidu's route to the hotel; with no map app, the sheet says so.
 */
@RunWith(AppTestRunner::class)
class HotelDetailsMapScreenActivityTest {
    @Test
    fun theAmapRowOpensAmapsRouteToTheHotel() {
        installMapApp("com.autonavi.minimap")
        HotelDetailsMapScreenActivity.start(host(), HotelDetail(name = "Harbour Hotel", ctyhocn = "SHAHHHI", localization = Localization(Coordinate(31.2, 121.5))))
        val route = routeIn(R.string.map_app_autonavi)
        assertEquals(Intent.ACTION_VIEW, route.action)
        assertEquals("androidamap://route?sourceApplication=DemoApp&dlat=31.2&dlon=121.5&dname=Harbour%20Hotel&dev=0&m=0&t=4&showType=1", route.dataString)
    }

    @Test
    fun theBaiduRowOfAStaysMapOpensBaidusRouteToTheHotel() {
        server()
        val app = RuntimeEnvironment.getApplication()
        installMapApp("com.baidu.BaiduMap")
        val main = startMain().get()
        StaysViewModelHolder.viewModel.resetState()
        signIn(main)
        clickView(R.id.nav_stays)
        assertTrue(awaitText("3000021"))
        clickView(R.id.hotelImageView)
        val route = routeIn(R.string.map_app_baidu)
        assertEquals(Intent.ACTION_VIEW, route.action)
        assertEquals("baidumap://map/direction?destination=latlng:31.2397,121.5054|name:Riverside%20Grand%20Shanghai&mode=driving&region=Shanghai" +
            "&coord_type=gcj02&src=${app.packageName}#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", route.dataString)
    }

    @Test
    fun withNoMapAppOnThePhoneTheSheetListsNone() {
        HotelDetailsMapScreenActivity.start(host(), HotelDetail(name = "Harbour Hotel", ctyhocn = "SHAHHHI", localization = Localization(Coordinate(31.2, 121.5))))
        launch(awaitStarted("HotelDetailsMapScreenActivity")!!)
        assertTrue(waitUntil { view(R.id.openMapLayout) != null })
        view(R.id.openMapLayout)!!.performClick()
        assertTrue(waitUntil { view(R.id.emptyView) != null })
    }

    private fun installMapApp(name: String) = shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
        packageName = name
        applicationInfo = ApplicationInfo().apply { packageName = name }
    })

    /** On the opened map page, the map apps sheet's row [app] is tapped; the intent it sends. */
    private fun routeIn(app: Int): Intent {
        launch(awaitStarted("HotelDetailsMapScreenActivity")!!)
        assertTrue(waitUntil { view(R.id.openMapLayout) != null })
        view(R.id.openMapLayout)!!.performClick()
        val label = RuntimeEnvironment.getApplication().getString(app)
        assertTrue(waitUntil { shows(label) })
        clickText(label)
        return lastStarted()!!
    }
}
