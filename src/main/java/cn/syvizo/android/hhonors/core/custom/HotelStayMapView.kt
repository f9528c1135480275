/*
 * Shows a small map centred on one coordinate, backed by either a Google lite-mode MapView or a
 * Baidu TextureMapView. onCreate picks the backend, builds that one view as a full-size child and
 * turns off its controls and gestures. For the Google view, this also happens once onMapReady is
 * called back. The host forwards onPause and onDestroy, which go to whichever view exists. Callers
 * store a position with setData and then call update, which resumes the view and moves the camera
 * there at zoom 16. setData alone moves nothing.
 */
package cn.syvizo.android.hhonors.core.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.TextureMapView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.baidu.mapapi.model.LatLng as BaiduLatLng

class HotelStayMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnMapReadyCallback {
    private var mMapViewGoogle: MapView? = null
    private var mMapGoogle: GoogleMap? = null
    private var mMapViewBaidu: TextureMapView? = null
    private var mMarkerGoogle: com.google.android.gms.maps.model.Marker? = null
    private var mMarkerBaidu: Marker? = null
    private var mSwitchToGoogleMap: Boolean = true
    /**
     * Stays at 0.0 until setData runs, so update before setData centres the map on latitude 0,
     * longitude 0.
     */
    private var mLat: Double = 0.0
    private var mLng: Double = 0.0

    companion object {
        /**
         * Shared by both backends, so each one shows the same zoom for a position.
         */
        const val ZOOM_LEVEL = 16f
    }

    fun clear() {
        mMapViewBaidu?.map?.clear()
        mMapGoogle?.clear()
    }

    fun onPause() {
        mMapViewGoogle?.onPause()
        mMapViewBaidu?.onPause()
    }

    fun onDestroy() {
        mMapViewGoogle?.onDestroy()
        mMapViewBaidu?.onDestroy()
    }

    /**
     * Must run before update or the lifecycle calls, which do nothing while both view references
     * are null. Calling it again adds another child and replaces the stored reference.
     */
    fun onCreate(context: Context, switchToGoogleMap: Boolean = false) {
        mSwitchToGoogleMap = switchToGoogleMap
        if (switchToGoogleMap) {
            mMapViewGoogle = MapView(context, GoogleMapOptions().liteMode(true)).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                this@HotelStayMapView.addView(this)
            }
            mMapViewGoogle?.apply {
                // Passes no saved state and runs before getMapAsync, so the map is ready to
                // deliver onMapReady.
                onCreate(null)
                getMapAsync(this@HotelStayMapView)
            }
        } else {
            mMapViewBaidu = TextureMapView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                onCreate(context, null)
                showZoomControls(false)
                showScaleControl(false)
                map.uiSettings.isCompassEnabled = false
                map.uiSettings.isZoomGesturesEnabled = false
                map.uiSettings.isScrollGesturesEnabled = false
                map.isMyLocationEnabled = false
                // Runs after the individual gesture flags and turns off every gesture on the Baidu
                // map.
                map.uiSettings.setAllGesturesEnabled(false)
                this@HotelStayMapView.addView(this)
            }
        }
    }

    /**
     * Called back from getMapAsync in onCreate. It keeps the map so clear can reach it, then turns
     * off clicks, buttons and gestures.
     */
    override fun onMapReady(map: GoogleMap) {
        mMapGoogle = map
        GoogleMapOptions().liteMode(true)
        map.mapType = map.mapType
        mMapViewGoogle?.isClickable = false
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isZoomGesturesEnabled = false
        map.uiSettings.isScrollGesturesEnabled = false
    }

    fun setData(lat: Double, lng: Double) {
        mLat = lat
        mLng = lng
    }

    fun update() {
        mMapViewGoogle?.apply {
            onResume()
            // The lambda runs once the map is ready and reads mLat and mLng at that moment, not
            // when update was called.
            getMapAsync {
                it.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(mLat, mLng),
                        ZOOM_LEVEL
                    )
                )
            }
        }

        mMapViewBaidu?.apply {
            onResume()
            // The Baidu map moves at once, without waiting for a ready callback.
            map.setMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    MapStatus.Builder().zoom(ZOOM_LEVEL).target(
                        BaiduLatLng(mLat, mLng)
                    ).build()
                )
            )
        }
    }
}
