package cn.syvizo.android.hhonors.core.map

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.shows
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

/** The map apps of the hotel map (job 31 of §12, job 18 of §4): with Amap on the phone, its row opens Amap's route to the hotel; with no map app, the sheet says so. */
@RunWith(AppTestRunner::class)
class HotelDetailsMapScreenActivityTest {
    @Test
    fun theAmapRowOpensAmapsRouteToTheHotel() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.autonavi.minimap"
            applicationInfo = ApplicationInfo().apply { packageName = "com.autonavi.minimap" }
        })
        HotelDetailsMapScreenActivity.start(host(), HotelDetail(name = "Harbour Hotel", ctyhocn = "SHAHHHI", localization = Localization(Coordinate(31.2, 121.5))))
        launch(awaitStarted("HotelDetailsMapScreenActivity")!!)
        assertTrue(waitUntil { view(R.id.openMapLayout) != null })
        view(R.id.openMapLayout)!!.performClick()
        assertTrue(waitUntil { shows(app.getString(R.string.map_app_autonavi)) })
        clickText(app.getString(R.string.map_app_autonavi))
        val route = lastStarted()!!
        assertEquals(Intent.ACTION_VIEW, route.action)
        assertEquals("androidamap://route?sourceApplication=DemoApp&dlat=31.2&dlon=121.5&dname=Harbour Hotel&dev=0&m=0&t=4&showType=1", route.dataString)
    }

    @Test
    fun withNoMapAppOnThePhoneTheSheetListsNone() {
        HotelDetailsMapScreenActivity.start(host(), HotelDetail(name = "Harbour Hotel", ctyhocn = "SHAHHHI", localization = Localization(Coordinate(31.2, 121.5))))
        launch(awaitStarted("HotelDetailsMapScreenActivity")!!)
        assertTrue(waitUntil { view(R.id.openMapLayout) != null })
        view(R.id.openMapLayout)!!.performClick()
        assertTrue(waitUntil { view(R.id.emptyView) != null })
    }
}
