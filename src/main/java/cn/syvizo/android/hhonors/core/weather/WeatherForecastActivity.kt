/*
 * Shows the current weather and a short multi-day forecast for one latitude and longitude, passed
 * in through the launching intent. The screen starts two independent loads on the view model and
 * renders each result as its LiveData emits. The flags isWeatherNowLoaded, hasWeatherNowError,
 * isGeoLoaded and hasError let whichever load finishes second hide the loading view and pick a
 * toast position. The toast goes to the top if only the current weather failed, to the bottom if
 * only the forecast failed, and to the centre if both failed. Today's forecast range and rainfall
 * are applied directly or held in text fields until the current weather is drawn.
 */
package cn.syvizo.android.hhonors.core.weather

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.weather.WeatherForecastGeoData
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt
import unnamed.ActivityWeatherForecastBinding
import unnamed.ServiceLocatorInstance
import unnamed.CampaignLoadingStarted
import unnamed.ContextUtils
import unnamed.ForecastAdapter
import unnamed.Resource
import unnamed.Success
import unnamed.HotelWeatherHelper
import unnamed.setClickListener

class WeatherForecastActivity : CoreBaseActivity() {
    companion object {
        const val KEY_WEATHER_NOW = "weatherNow"
        const val KEY_LAT = "lat"
        const val KEY_LNG = "lng"

        /**
         * Coordinates go in as Double extras, and itemCity travels under KEY_WEATHER_NOW; it is
         * later shown as the city text.
         */
        fun start(context: Context, lat: Double, lng: Double, itemCity: String?) {
            val intent = Intent(context, WeatherForecastActivity::class.java)
            intent.putExtra(KEY_LAT, lat)
            intent.putExtra(KEY_LNG, lng)
            intent.putExtra(KEY_WEATHER_NOW, itemCity)
            context.startActivity(intent)
        }
    }

    private val viewModel: WeatherForecastViewModel by viewModels()
    /**
     * Holds the itemCity string from start, not weather data; it falls back to "--" when the extra
     * is absent.
     */
    private val weatherNow: String by lazy { readWeatherNowExtra() }
    /**
     * Bundle.getDouble already returns 0.0 for a missing key, so a launch without coordinates
     * requests weather for 0.0, 0.0.
     */
    private val lat: Double by lazy { readLatExtra() }
    private val lng: Double by lazy { readLngExtra() }

    private val forecastAdapter: ForecastAdapter by lazy {
        ForecastAdapter(this)
    }
    private lateinit var binding: ActivityWeatherForecastBinding
    /**
     * isGeoLoaded and hasError describe the forecast load, and the two fields below describe the
     * current-weather load; each handler sets its own pair and reads the other's.
     */
    private var isGeoLoaded = false
    private var hasError = false
    private var isWeatherNowLoaded = false
    private var hasWeatherNowError = false
    /**
     * Today's range and rainfall from the forecast, saved when it arrives before the current
     * weather is shown; an empty string means nothing is held.
     */
    private var updateTempText = ""
    private var rainfallText = ""

    private fun readWeatherNowExtra(): String {
        return intent?.extras?.getString(KEY_WEATHER_NOW) ?: "--"
    }

    private fun readLngExtra(): Double {
        return intent?.extras?.getDouble(KEY_LNG) ?: 0.0
    }

    private fun readLatExtra(): Double {
        return intent?.extras?.getDouble(KEY_LAT) ?: 0.0
    }

    /**
     * Loading shows the spinner, success fills the header views, and any other resource blanks
     * them; the spinner is hidden here only when the forecast has already settled.
     */
    private fun onWeatherNowChanged(resource: Resource<*>) {
        when (resource) {
            is CampaignLoadingStarted -> {
                showLoading()
            }
            is Success<*> -> {
                // If the forecast finished first and failed, this is the second result, so the
                // forecast-only failure toast is shown at the bottom.
                if (isGeoLoaded) {
                    hideLoading()
                    if (hasError) {
                        ContextUtils.showPositionedToast(this, R.string.weather_error_msg, "bottom")
                    }
                }
                isWeatherNowLoaded = true
                hasWeatherNowError = false
                val data = (resource.data as WeatherNowData).weatherNow
                // The pattern expects a numeric offset such as "+0800"; a null timestamp falls
                // back to the current time, while a malformed one makes parse throw.
                val createDate = data?.updated?.let {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(it)
                } ?: Date()
                binding.dateText.text = HotelWeatherHelper.formatDateWithWeekday(createDate)
                if (data?.temperature != null) {
                    binding.temperatureText.text = data.temperature.toString()
                    binding.temperatureContainer.visibility = View.VISIBLE
                }
                if (data?.code != null) {
                    binding.weatherIcon.visibility = View.VISIBLE
                    // Inside this branch data.code is non-null, so the 0 default is never used;
                    // the same code also picks the sunny or other background.
                    Glide.with(this).load(HotelWeatherHelper.getWeatherIcon(data.code ?: 0)).into(binding.weatherIcon)

                    val isSunny = HotelWeatherHelper.isSunny(data.code)
                    binding.weatherBackground.setBackgroundResource(
                        if (isSunny) R.drawable.bg_weather_sunny else R.drawable.bg_weather_others
                    )
                }
                binding.weatherText.text = data?.text ?: "--"
                // Wind speed is rounded to the nearest whole number, so 12.6 shows as "13 千米/小时",
                // but humidity is truncated, so 65.9 shows as "65%".
                binding.windText.text =
                    if (data?.windSpeed == null) "--" else "${data.windSpeed.toFloat().roundToInt()} 千米/小时"
                binding.humidityText.text = if (data?.humidity == null) "--" else "${data.humidity.toInt()}%"
                // Applies forecast text saved by onForecastChanged when the forecast arrived
                // first; the fields are not cleared afterwards.
                if (updateTempText != "") {
                    binding.temperatureRange.visibility = View.VISIBLE
                    binding.temperatureRange.text = updateTempText
                }
                if (rainfallText != "") {
                    binding.rainfallText.text = rainfallText
                }
            }
            else -> {
                // A failure still counts as loaded, so a later forecast result can hide the
                // spinner and choose the toast position.
                isWeatherNowLoaded = true
                hasWeatherNowError = true
                showWeatherError()
                // With the forecast already settled, "center" means both loads failed and "top"
                // means only this one did.
                if (isGeoLoaded) {
                    hideLoading()
                    if (hasError) {
                        ContextUtils.showPositionedToast(this, R.string.weather_error_msg, "center")
                    } else {
                        ContextUtils.showPositionedToast(this, R.string.weather_error_msg, "top")
                    }
                }
            }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onRefreshClicked(view: View) {
        // All four flags are cleared before reloading so that neither handler treats the old
        // result of the other load as already settled.
        isWeatherNowLoaded = false
        hasWeatherNowError = false
        isGeoLoaded = false
        hasError = false
        viewModel.loadWeatherNow(lat, lng)
        viewModel.loadForecast(lat, lng)
    }

    @SuppressLint("SetTextI18n")
    private fun onForecastChanged(resource: Resource<*>) {
        when (resource) {
            is CampaignLoadingStarted -> {
                showLoading()
            }
            is Success<*> -> {
                // If the current weather settled first with an error, this is the second result,
                // so the current-weather-only failure toast is shown at the top.
                if (isWeatherNowLoaded) {
                    hideLoading()
                    if (hasWeatherNowError) {
                        ContextUtils.showPositionedToast(this, R.string.weather_error_msg, "top")
                    }
                }
                isGeoLoaded = true
                hasError = false
                // The first element is treated as today and the rest as later days; for example,
                // five elements give one header range and four list items.
                val data = resource.data as List<WeatherForecastGeoData>?
                if (data?.isNotEmpty() == true) {
                    data[0].let { forecastData ->
                        if (isWeatherNowLoaded && !hasWeatherNowError) {
                            if ((forecastData.low != null) && (forecastData.high != null)) {
                                binding.temperatureRange.visibility = View.VISIBLE
                                binding.temperatureRange.text = "${forecastData.low}°～${forecastData.high}°"
                            } else {
                                binding.temperatureRange.visibility = View.GONE
                            }
                            // A null rainfall leaves the existing rainfall text unchanged, and a
                            // value of 3.4 shows as "3 毫米".
                            forecastData.rainfall?.let { binding.rainfallText.text = "${it.roundToInt()} 毫米" }
                        } else {
                            // Current weather is not shown yet; keep the texts until it is
                            updateTempText = if ((forecastData.low != null) && (forecastData.high != null)) {
                                "${forecastData.low}°～${forecastData.high}°"
                            } else {
                                ""
                            }
                            // An empty string here tells onWeatherNowChanged to leave the rainfall
                            // view as it is.
                            rainfallText = forecastData.rainfall?.let { "${it.roundToInt()} 毫米" } ?: ""
                        }
                    }
                    // A single-element list leaves the adapter unchanged, so it keeps its previous
                    // items.
                    val nextDays = data.drop(1)
                    if (nextDays.isNotEmpty()) {
                        forecastAdapter.setItems(ArrayList(nextDays))
                    }
                }
            }
            else -> {
                // With the current weather already settled, "center" means both loads failed and
                // "bottom" means only the forecast did.
                isGeoLoaded = true
                hasError = true
                if (isWeatherNowLoaded) {
                    hideLoading()
                    if (hasWeatherNowError) {
                        ContextUtils.showPositionedToast(this, R.string.weather_error_msg, "center")
                    } else {
                        ContextUtils.showPositionedToast(this, R.string.weather_error_msg, "bottom")
                    }
                }
                // Clears the day list so a failed refresh does not leave days from an earlier load
                // on screen.
                forecastAdapter.setItems(ArrayList())
            }
        }
    }

    private fun observeViewModel() {
        // LiveData delivers its latest value to a new active observer, so results posted by the
        // loads started in onCreate are still received.
        viewModel.weatherNowLiveData.observe(this, this::onWeatherNowChanged)
        viewModel.forecastLiveData.observe(this, this::onForecastChanged)
    }

    private fun hideTemperature() {
        binding.temperatureText.text = "--"
        binding.temperatureContainer.visibility = View.GONE
    }

    private fun hideWeatherIcon() {
        binding.weatherIcon.visibility = View.GONE
        binding.weatherBackground.setBackgroundResource(R.drawable.bg_weather_sunny)
    }

    override fun hideLoading() {
        binding.loadingView.hideLoading()
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    private fun setupViews() {
        binding.cityText.text = weatherNow
        // Shows today's date until a successful current-weather result replaces it with that
        // data's update time.
        binding.dateText.text = HotelWeatherHelper.formatDateWithWeekday(Date())
        binding.forecastList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.forecastList.adapter = forecastAdapter
        // Starts the horizontal day list empty until forecast days arrive.
        forecastAdapter.setItems(ArrayList())
    }

    /**
     * Resets every current-weather view to "--" or hides it and restores the sunny background, so
     * no values from an earlier successful load remain.
     */
    private fun showWeatherError() {
        binding.weatherBackground.setBackgroundResource(R.drawable.bg_weather_sunny)
        binding.temperatureText.text = "--"
        binding.temperatureContainer.visibility = View.GONE
        binding.weatherIcon.visibility = View.GONE
        binding.temperatureRange.visibility = View.GONE
        binding.weatherText.text = "--"
        binding.windText.text = "--"
        binding.humidityText.text = "--"
        binding.rainfallText.text = "--"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLocatorInstance.getInstance().tracker.trackScreen()
        binding = ActivityWeatherForecastBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setFullScreen(true)
        binding.backButton.setClickListener(this::onBackClicked)
        binding.refreshImage.setClickListener(this::onRefreshClicked)

        // Both loads start before setupViews and observeViewModel; the binding is already
        // inflated, and observation begins afterwards, so the views and adapter exist before any
        // handler runs.
        viewModel.loadWeatherNow(lat, lng)
        viewModel.loadForecast(lat, lng)
        setupViews()
        observeViewModel()
    }
}
