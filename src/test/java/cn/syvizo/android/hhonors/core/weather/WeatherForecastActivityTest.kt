package cn.syvizo.android.hhonors.core.weather

import android.widget.TextView
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.StaysViewModelHolder

/** The weather forecast (job 12 of §3): from the stay card's weather tile, and opened for other places as that tile opens it. */
@RunWith(AppTestRunner::class)
class WeatherForecastActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    private fun open(lat: Double, lng: Double, city: String) {
        WeatherForecastActivity.start(host(), lat, lng, city)
        launch(awaitStarted("WeatherForecastActivity")!!)
    }

    /** The member's upcoming stay in Shanghai on the stays tab of the app started from its icon: its weather tile opens the forecast. */
    @Test
    fun theStayCardsWeatherTileShowsTodaysWeatherAndTheNextDaysOfItsHotel() {
        val main = openMain().get()
        // As in a fresh process: the stays view model that the app shares outlives a test in this JVM.
        StaysViewModelHolder.viewModel.resetState()
        signIn(main)
        clickView(R.id.nav_stays)
        assertTrue(awaitText("26°"))
        clickText("26°")
        launch(awaitStarted("WeatherForecastActivity")!!)
        assertTrue(waitUntil { requests().any { it.query["type"] == "weatherForecast" && json(it).getAsJsonObject("variables").getAsJsonObject("input").get("days").asInt == 5 } })
        assertTrue(awaitText("21°～29°"))
        // Today's weather comes with its own request.
        assertTrue(waitUntil { (view(R.id.temperatureText) as TextView).text.toString() == "26" })
        assertTrue(shows("Sunny"))
        assertTrue(shows("60%"))
        assertTrue(shows("12 千米/小时"))
        assertTrue("the next days are listed", shows("Light rain") || shows("Cloudy"))
    }

    @Test
    fun failedCurrentWeatherShowsDashesAndSaysSoOverTheNextDays() {
        StubServer.failures["weatherNow"] = 500
        open(31.23, 121.47, "Shanghai")
        assertTrue("the next days are listed", waitUntil { shows("Light rain") || shows("Cloudy") })
        assertTrue(waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.msg)?.text == app.getString(R.string.weather_error_msg) })
        assertEquals("--", (view(R.id.weatherText) as TextView).text.toString())
        assertEquals("--", (view(R.id.humidityText) as TextView).text.toString())
        assertEquals("today's range is not shown without today's weather", null, view(R.id.temperatureRange))
    }

    /** A failed forecast leaves today's weather without its range or the next days, and the refresh icon asks again. */
    @Test
    fun failedForecastKeepsTodaysWeatherAndRefreshBringsTheNextDays() {
        StubServer.failures["weatherForecast"] = 500
        open(31.23, 121.47, "Shanghai")
        assertTrue(awaitText("Sunny"))
        assertTrue(waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.msg)?.text == app.getString(R.string.weather_error_msg) })
        assertFalse(shows("Light rain") || shows("Cloudy") || shows("21°～29°"))
        StubServer.failures.remove("weatherForecast")
        clickView(R.id.refreshImage)
        assertTrue("the next days are listed", waitUntil { shows("Light rain") || shows("Cloudy") })
        assertTrue(awaitText("21°～29°"))
    }

    @Test
    fun anotherPlaceGetsItsOwnWeather() {
        open(39.9, 116.4, "Beijing")
        assertTrue(awaitText("12°～25°"))
        assertTrue(shows("30%"))
        assertFalse(shows("60%"))
        // The page and its values are named.
        listOf(R.string.weather_title, R.string.weather_humidity, R.string.weather_wind_speed, R.string.weather_rainfall)
            .forEach { assertTrue(shows(app.getString(it))) }
    }

}
