package cn.syvizo.android.hhonors.core.home.seasonal

import cn.syvizo.android.hhonors.TestScreens.server
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import unnamed.FailDataNone
import unnamed.SeasonalLandingContent
import unnamed.Success

/** The rules of the seasonal landing page's filters and its load (job 8 of §3). */
@RunWith(AppTestRunner::class)
class SeasonalLandingViewModelTest {

    @Before
    fun setUp() = server()

    private fun loaded(keyword: String) = SeasonalLandingViewModel().apply { runBlocking { loadCampaign(keyword) } }

    @Test
    fun choosingACityKeepsOnlyItsHotelsAndTheFilterKeepsAllItsOptions() {
        val vm = loaded("NEWHOTELS")
        val tab = (vm.uiState.value as Success<*>).data as SeasonalLandingContent
        assertEquals(listOf("全部", "Beijing", "Shanghai").sorted(), tab.tabStates[0].filters!![0].options.sorted())
        vm.updateSelectedFilter("filter1", listOf("Shanghai"))
        val state = ((vm.uiState.value as Success<*>).data as SeasonalLandingContent).tabStates[0]
        assertEquals(listOf("SHARVHI"), state.hotels!!.map { it.ctyhocn })
        assertEquals(3, state.filters!![0].options.size)
        assertEquals(listOf("Shanghai"), state.filters!![0].selected)
    }

    @Test
    fun campaignWithoutKeyVisualsIsNoPage() {
        server()
        cn.syvizo.android.hhonors.TestScreens.data.getAsJsonArray("campaignResources")[0].asJsonObject
            .getAsJsonObject("data").add("keyVisuals", com.google.gson.JsonArray())
        val vm = loaded("NEWHOTELS")
        assertEquals(FailDataNone::class.java, vm.uiState.value.javaClass)
    }
}
