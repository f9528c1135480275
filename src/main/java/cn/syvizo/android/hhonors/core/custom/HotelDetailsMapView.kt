/*
 * Baidu map view for one hotel. setLatLngWhenCreate stores the coordinates, and createInfoWindow
 * builds the HotelDetailsMapInfoWindowView and registers this view as its click listener. When the
 * base class calls onReady, a marker goes at the stored point, the camera centres there at
 * ZOOM_LEVEL and the info window appears half a second later. Both setters must run before
 * onReady: otherwise the marker lands at 0,0, and reading the lateinit mInfoWindow throws.
 */
package cn.syvizo.android.hhonors.core.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.syvizo.android.hhonors.core.base.BaseMapView
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import java.util.Objects
import unnamed.Logger2

class HotelDetailsMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseMapView(context, attrs, defStyleAttr), Logger2, LifecycleObserver {

    private lateinit var mInfoWindow: HotelDetailsMapInfoWindowView

    private var mLat: Double = 0.0
    private var mLng: Double = 0.0

    fun createInfoWindow(
        screen: LifecycleOwner,
        name: String,
        address: String,
        iconResId: Int,
        openMap: () -> Unit,
        copy: () -> Unit
    ) {
        // Create info window view
        mInfoWindow = HotelDetailsMapInfoWindowView(Objects.requireNonNull(context)).apply {
            this.bind(screen, openMap, copy)
            this.setData(name, address, iconResId, this@HotelDetailsMapView)
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if createInfoWindow has not run yet.
     */
    override fun getInfoWindow(): View {
        return mInfoWindow
    }

    override fun onMarkerClick() {
        showInfoWindow()
    }

    override fun onInfoWindowClick(ctyhocn: HotelDetail, goFlexibleCalendar: Boolean) {
    }

    override fun onReady() {
        // When the Baidu map view is null, no marker is placed and no window is shown.
        mMapViewBaidu?.let {
            val latLng = LatLng(mLat, mLng)
            mMarkerBaidu = addBaiduMarker(latLng)
            it.map.setMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    MapStatus.Builder()
                        .zoom(ZOOM_LEVEL)
                        .target(latLng)
                        .build()
                )
            )

            // Perform a small delay
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs on the main looper 500ms after the map status change was issued. The third
                // InfoWindow argument is a vertical offset of 0, so the card is anchored at the
                // marker's point.
                it.map.showInfoWindow(
                    InfoWindow(
                        mInfoWindow, latLng, 0
                    )
                )
            }, 500L)
        }
    }

    override fun verbose(any: Any?) {
    }

    override fun debug(any: Any?) {
    }

    override fun error2(any: Any?) {
    }

    companion object {
        const val ZOOM_LEVEL = 18f
    }

    fun setLatLngWhenCreate(
        lat: Double,
        lng: Double
    ) {
        this.mLat = lat
        this.mLng = lng
    }
}
