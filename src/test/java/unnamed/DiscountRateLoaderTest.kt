package unnamed

import androidx.lifecycle.ViewModel
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.search.utils.DiscountRateMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/** The discount-rate mapping (job 34 of §12): fetched when the home shows, kept, and read from storage by the booking form. */
@RunWith(AppTestRunner::class)
class DiscountRateLoaderTest {

    companion object {
        const val MAPPING = "static/config-exampleDiscountRateMapping.json"

    }

    private val storage get() = PrefsHolder.getInstance()

    @Before
    fun setUp() {
        server()
        // A fresh install: no mapping kept yet.
        storage.setDiscountRateMapping("")
    }

    /** What loadDiscountRates hands the booking form's view model. */
    private fun load(): LoadResult<List<DiscountRateMap>> {
        var result: LoadResult<List<DiscountRateMap>>? = null
        loadDiscountRates(object : ViewModel() {}) { result = it }
        assertTrue("the mapping was loaded", waitUntil { result != null })
        return result!!
    }

    @Test
    fun theHomeKeepsTheMappingThatTheBookingFormThenReadsWithoutAsking() {
        openMain()
        assertNotNull(awaitRequest(MAPPING))
        assertTrue(waitUntil { storage.getDiscountRateMapping().isNotEmpty() })
        val asked = requests().count { it.path == MAPPING }
        val rates = (load() as LoadSuccess).data
        assertEquals("RACK" to "MEMBER", rates[0].ratePlanCode to rates[0].hhonorsDiscountRatePlanCode)
        assertEquals(asked, requests().count { it.path == MAPPING })
    }

    @Test
    fun withNothingKeptTheMappingIsFetchedAndAFailedFetchIsAnError() {
        assertEquals("RACK", (load() as LoadSuccess).data[0].ratePlanCode)
        assertNotNull(awaitRequest(MAPPING))
        storage.setDiscountRateMapping("")
        StubServer.failures[MAPPING] = 500
        assertTrue(load() is LoadError)
        assertEquals("", storage.getDiscountRateMapping())
    }
}
