package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

/**
 * Binding for activity_weather_now.
 */
public abstract class ActivityWeatherForecastBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ConstraintLayout cardWeatherNow;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final ImageView ivWeather;

    @NonNull
    public final View lineDivide;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView rvWeather;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ConstraintLayout toolBar;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDegree;

    @NonNull
    public final TextView tvHumidity;

    @NonNull
    public final TextView tvHumidityDesc;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLowHigh;

    @NonNull
    public final TextView tvNextFour;

    @NonNull
    public final TextView tvRainfall;

    @NonNull
    public final TextView tvRainfallDesc;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvWeatherStatus;

    @NonNull
    public final TextView tvWindSpeed;

    @NonNull
    public final TextView tvWindSpeedDesc;

    @NonNull
    public final ConstraintLayout weatherContainer;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView temperatureText;

    @NonNull
    public final LinearLayout temperatureContainer;

    @NonNull
    public final AppCompatImageView weatherIcon;

    @NonNull
    public final AppCompatImageView weatherBackground;

    @NonNull
    public final AppCompatTextView weatherText;

    @NonNull
    public final AppCompatTextView windText;

    @NonNull
    public final AppCompatTextView humidityText;

    @NonNull
    public final AppCompatTextView temperatureRange;

    @NonNull
    public final AppCompatTextView rainfallText;

    @NonNull
    public final AppCompatTextView cityText;

    @NonNull
    public final RecyclerView forecastList;

    @NonNull
    public final AppCompatImageView refreshImage;

    protected ActivityWeatherForecastBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton, ConstraintLayout cardWeatherNow, ImageView ivRefresh, ImageView ivWeather, View lineDivide, LoadingView loadingView, RecyclerView rvWeather, AppCompatTextView title, ConstraintLayout toolBar, TextView tvDate, TextView tvDegree, TextView tvHumidity, TextView tvHumidityDesc, TextView tvLocation, TextView tvLowHigh, TextView tvNextFour, TextView tvRainfall, TextView tvRainfallDesc, TextView tvTemperature, TextView tvWeatherStatus, TextView tvWindSpeed, TextView tvWindSpeedDesc, ConstraintLayout weatherContainer) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.cardWeatherNow = cardWeatherNow;
        this.ivRefresh = ivRefresh;
        this.ivWeather = ivWeather;
        this.lineDivide = lineDivide;
        this.loadingView = loadingView;
        this.rvWeather = rvWeather;
        this.title = title;
        this.toolBar = toolBar;
        this.tvDate = tvDate;
        this.tvDegree = tvDegree;
        this.tvHumidity = tvHumidity;
        this.tvHumidityDesc = tvHumidityDesc;
        this.tvLocation = tvLocation;
        this.tvLowHigh = tvLowHigh;
        this.tvNextFour = tvNextFour;
        this.tvRainfall = tvRainfall;
        this.tvRainfallDesc = tvRainfallDesc;
        this.tvTemperature = tvTemperature;
        this.tvWeatherStatus = tvWeatherStatus;
        this.tvWindSpeed = tvWindSpeed;
        this.tvWindSpeedDesc = tvWindSpeedDesc;
        this.weatherContainer = weatherContainer;
        this.dateText = root.findViewById(R.id.dateText);
        this.temperatureText = root.findViewById(R.id.temperatureText);
        this.temperatureContainer = root.findViewById(R.id.temperatureContainer);
        this.weatherIcon = root.findViewById(R.id.weatherIcon);
        this.weatherBackground = root.findViewById(R.id.weatherBackground);
        this.weatherText = root.findViewById(R.id.weatherText);
        this.windText = root.findViewById(R.id.windText);
        this.humidityText = root.findViewById(R.id.humidityText);
        this.temperatureRange = root.findViewById(R.id.temperatureRange);
        this.rainfallText = root.findViewById(R.id.rainfallText);
        this.cityText = root.findViewById(R.id.cityText);
        this.forecastList = root.findViewById(R.id.forecastList);
        this.refreshImage = root.findViewById(R.id.refreshImage);
    }

    @NonNull
    public static ActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ActivityWeatherForecastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_weather_now, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherForecastBinding bind(@NonNull View view) {
        return (ActivityWeatherForecastBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_weather_now);
    }
}
