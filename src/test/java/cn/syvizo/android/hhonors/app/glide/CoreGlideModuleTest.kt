package cn.syvizo.android.hhonors.app.glide

import android.widget.ImageView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Image loading (job 36 of §12): a hotel's photo is fetched from the server through the app's image client and shown. */
@RunWith(AppTestRunner::class)
class CoreGlideModuleTest {

    @Before
    fun setUp() = server()

    @Test
    fun theHotelsPhotoIsFetchedAndShown() {
        launch(SearchHotelDetailScreenActivity.createIntent(RuntimeEnvironment.getApplication(), "SHARVHI"))
        assertTrue(awaitText("Riverside Grand Shanghai"))
        assertTrue("the photo is asked of the server", waitUntil { requests().any { it.path.startsWith("img/sharvhi") } })
        val photo = views().first { it.javaClass == ImageView::class.java } as ImageView
        assertTrue("the photo is shown", waitUntil { photo.drawable != null })
    }
}
