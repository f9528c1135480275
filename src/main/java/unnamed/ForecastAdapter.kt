package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.weather.WeatherForecastGeoData
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The days of a weather forecast, one column each: the date with its weekday, the day's weather
 * icon and text, and the low and high temperature.
 */
class ForecastAdapter(private val context: Context) : RecyclerView.Adapter<ForecastAdapter.DayHolder>() {

    private val days = ArrayList<WeatherForecastGeoData>()

    class DayHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.forecastDate)
        val icon: ImageView = view.findViewById(R.id.forecastIcon)
        val text: TextView = view.findViewById(R.id.forecastText)
        val temperature: TextView = view.findViewById(R.id.forecastTemperature)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: ArrayList<WeatherForecastGeoData>) {
        days.clear()
        days.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder =
        DayHolder(LayoutInflater.from(context).inflate(R.layout.item_weather_forecast, parent, false))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val day = days[position]
        // The date comes as yyyy-MM-dd; one that can't be read is shown as given.
        val date = day.date?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(it) }.getOrNull() }
        holder.date.text = if (date != null) HotelWeatherHelper.formatDateWithWeekday(date) else day.date ?: "--"
        val icon = HotelWeatherHelper.getWeatherIcon(day.codeDay ?: -1)
        if (icon < 0) {
            holder.icon.setImageDrawable(null)
        } else {
            holder.icon.setImageResource(icon)
        }
        holder.text.text = day.textDay ?: "--"
        holder.temperature.text =
            if (day.low != null && day.high != null) "${day.low}°～${day.high}°" else "--"
    }
}
