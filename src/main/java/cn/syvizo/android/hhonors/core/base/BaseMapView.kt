/*
 * Hosts a Baidu TextureMapView inside a FrameLayout and forwards host lifecycle calls to it, so
 * the owner must call onCreate first, then onStart, onResume, onPause, onSaveInstanceState and
 * onDestroy at the matching moments. onStart wires map and marker clicks back into this class and
 * then hands control to the subclass through onReady. A marker click stores the marker in
 * mMarkerBaidu and calls the subclass hook, after which showInfoWindow and getMarkerBundle act on
 * that stored marker. BoundsBuilder collects coordinates and yields padded corner points for
 * fitting the map to them.
 */
package cn.syvizo.android.hhonors.core.base

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import cn.syvizo.android.hhonors.core.R
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import unnamed.InfoWindowClickListener

/**
 * Subclasses supply onReady, getInfoWindow and onMarkerClick; the class is also a coroutine scope
 * on the main thread through MainScope.
 */
abstract class BaseMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CoroutineScope by MainScope(), BaiduMap.OnMapClickListener,
    BaiduMap.OnMarkerClickListener, InfoWindowClickListener {

    /**
     * Null until onCreate runs; every use goes through a safe call, so lifecycle, marker or info
     * window calls made before onCreate do nothing.
     */
    var mMapViewBaidu: TextureMapView? = null

    /**
     * Within this class only onMarkerClick assigns it, so it points at the most recently clicked
     * marker.
     */
    var mMarkerBaidu: Marker? = null

    @CallSuper
    open fun onCreate(context: Context, bundle: Bundle?) {
        mMapViewBaidu =
            TextureMapView(context).apply {
                layoutParams =
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    )
            }
        mMapViewBaidu?.onCreate(context, bundle)
        addView(mMapViewBaidu)
    }

    @CallSuper
    open fun onStart() {
        mMapViewBaidu?.apply {
            // this@BaseMapView is needed here because inside apply the receiver is the
            // TextureMapView.
            map.setOnMapClickListener(this@BaseMapView)
            map.setOnMarkerClickListener(this@BaseMapView)
            showZoomControls(false)
            onReady()
        }
    }

    /**
     * Called at the end of every onStart, and only when the map view exists.
     */
    abstract fun onReady()

    @CallSuper
    open fun onResume() {
        mMapViewBaidu?.onResume()
    }

    @CallSuper
    open fun onPause() {
        mMapViewBaidu?.onPause()
    }

    @CallSuper
    open fun onDestroy() {
        mMapViewBaidu?.onDestroy()
    }

    @CallSuper
    open fun onSaveInstanceState(bundle: Bundle?) {
        mMapViewBaidu?.onSaveInstanceState(bundle)
    }

    /**
     * first is taken as latitude and second as longitude, the same order BoundsBuilder returns its
     * corners in.
     */
    fun Pair<Double, Double>.toBaiduLatLng(): LatLng {
        return LatLng(first, second)
    }

    /**
     * Limits start inverted, with min above max, so the first extend call sets all four of them.
     */
    class BoundsBuilder {
        val paddingRatio = 0.2
        var minLatitude: Double = 90.00
        var maxLatitude: Double = -90.00
        var minLongitude: Double = 180.00
        var maxLongitude: Double = -180.00

        /**
         * The checks are separate ifs rather than else-if because, with the inverted start, the
         * first point must update both min and max.
         */
        fun extend(latitude: Double, longitude: Double) {
            if (latitude > maxLatitude) {
                maxLatitude = latitude
            }
            if (latitude < minLatitude) {
                minLatitude = latitude
            }
            if (longitude > maxLongitude) {
                maxLongitude = longitude
            }
            if (longitude < minLongitude) {
                minLongitude = longitude
            }
        }

        /**
         * Pushes each minimum out by 20% of its span, e.g. latitudes 30 to 40 give 30 - 10 * 0.2 =
         * 28; a single point has zero span, so both corners equal it. With no extend call the
         * corners come out swapped: southwest (54.0, 108.0) and northeast (-54.0, -108.0).
         */
        fun getSouthWest(): Pair<Double, Double> {
            return Pair(
                minLatitude - abs(maxLatitude - minLatitude) * paddingRatio,
                minLongitude - abs(maxLongitude - minLongitude) * paddingRatio
            )
        }

        /**
         * Mirror of getSouthWest: latitudes 30 to 40 and longitudes 110 to 120 give (42.0, 122.0).
         */
        fun getNorthEast(): Pair<Double, Double> {
            return Pair(
                maxLatitude + abs(maxLatitude - minLatitude) * paddingRatio,
                maxLongitude + abs(maxLongitude - minLongitude) * paddingRatio
            )
        }
    }

    abstract fun getInfoWindow(): View
    abstract fun onMarkerClick()

    fun hideInfoWindow() {
        mMapViewBaidu?.map?.hideInfoWindow()
    }

    /**
     * Does nothing until a marker has been clicked; getInfoWindow is called anew each time, and
     * the window sits at the marker with a vertical offset of 0.
     */
    fun showInfoWindow() {
        mMarkerBaidu?.showInfoWindow(
            InfoWindow(
                getInfoWindow(),
                mMarkerBaidu?.position,
                0
            )
        )
    }

    fun getMarkerBundle(): Bundle? {
        return mMarkerBaidu?.extraInfo
    }

    open fun onInfoWindowClose() {

    }

    /**
     * The bundle, if given, travels as the marker's extra info and comes back through
     * getMarkerBundle once that marker is clicked.
     */
    fun addBaiduMarker(latLng: LatLng, resId: Int = R.drawable.ic_pin_map, bundle: Bundle? = null): Marker? {
        mMapViewBaidu?.apply {
            val baiduMap = map
            val markerOptions: MarkerOptions = MarkerOptions().apply {
                position(latLng)
                bundle?.let {
                    extraInfo(it)
                }
            }
            //设置Marker图片
            markerOptions.icon(BitmapDescriptorFactory.fromResource(resId))
            //将Marker添加到地图上
            return baiduMap.addOverlay(markerOptions) as Marker
        }
        // Reached only when mMapViewBaidu is null, since the return inside apply leaves the whole
        // function.
        return null
    }

    /**
     * Marked CallSuper, so a subclass overriding it must still call this empty base.
     */
    @CallSuper
    override fun onMapClick(latLng: LatLng?) {

    }

    override fun onMapPoiClick(mapPoi: MapPoi?) {

    }

    /**
     * Stores the marker before calling the subclass hook so that hook can already use
     * showInfoWindow and getMarkerBundle; returns true for every marker, reporting the click as
     * handled.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        mMarkerBaidu = marker
        onMarkerClick()
        return true
    }

    override fun onInfoWindowClick() {

    }
}
