/*
 * A FrameLayout that shows one static map point using either a Baidu TextureMapView or a Google
 * MapView, picked once in createMap. createMap must run first, because the pause, resume, save,
 * start and stop forwarders only reach the map that was built; the other one stays null.
 * showLocation stores the point in lat and lng. The Baidu map is positioned at once, while the
 * Google map is positioned later in onMapReady, which reads those same fields.
 */
package cn.syvizo.android.hhonors.core.custom

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

class HotelMiniMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), OnMapReadyCallback {

	companion object {
		const val defaultZoom = 17.0f
	}

	private var textureMapView: TextureMapView? = null

	private var baiduMarker: Marker? = null

	private var googleMap: GoogleMap? = null

	private var googleMapView: MapView? = null

	private var googleMarker: com.google.android.gms.maps.model.Marker? = null

	/**
	 * Overwritten by every createMap call, so this default of true does not matter once createMap
	 * has run.
	 */
	private var useGoogleMap: Boolean = true

	/**
	 * Shared by showLocation and the later onMapReady callback. Both stay 0.0 until showLocation
	 * is called.
	 */
	private var lat: Double = 0.0
	private var lng: Double = 0.0

	/**
	 * switchToGoogleMap defaults to false, so callers get the Baidu map unless they ask for
	 * Google.
	 */
	fun createMap(context: Context, bundle: Bundle?, switchToGoogleMap: Boolean = false) {
		useGoogleMap = switchToGoogleMap
		if (!useGoogleMap) {
			textureMapView = TextureMapView(context)
			textureMapView!!.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			textureMapView!!.onCreate(context, bundle)
			addView(textureMapView)
		} else {
			googleMapView = MapView(context)
			googleMapView!!.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			addView(googleMapView)
			googleMapView!!.onCreate(bundle)
		}
	}

	fun destroy() {
		textureMapView?.onDestroy()
		googleMapView?.onDestroy()
	}

	fun pause() {
		textureMapView?.onPause()
		googleMapView?.onPause()
	}

	fun resume() {
		textureMapView?.onResume()
		googleMapView?.onResume()
	}

	fun saveState(bundle: Bundle?) {
		textureMapView?.onSaveInstanceState(bundle)
		// Google's save call is skipped when no bundle is given, while the Baidu view is passed
		// the bundle as is.
		bundle?.let { googleMapView?.onSaveInstanceState(it) }
	}

	/**
	 * Only the Google view has an onStart to forward. For Baidu, this step just hides the zoom
	 * controls.
	 */
	fun startMap() {
		googleMapView?.onStart()
		textureMapView?.showZoomControls(false)
	}

	fun stopMap() {
		googleMapView?.onStop()
	}

	fun showLocation(lat: Double, lng: Double) {
		this.lat = lat
		this.lng = lng
		// onMapReady runs later, and lat and lng are already stored at that point, so the Google
		// map centers on these new values.
		googleMapView?.getMapAsync(this)
		textureMapView?.let {
			it.showScaleControl(false)
			it.map.uiSettings.isCompassEnabled = false
			it.map.uiSettings.isZoomGesturesEnabled = false
			it.map.uiSettings.isScrollGesturesEnabled = false
			it.map.isMyLocationEnabled = false
			// Turns off every gesture, including those not covered by the single flags above.
			it.map.uiSettings.setAllGesturesEnabled(false)
			val latLng = LatLng(this.lat, this.lng)
			it.map.setMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(defaultZoom).target(latLng).build()))
		}
		// Made visible as soon as setup is requested; the Google map may still be loading.
		visibility = View.VISIBLE
	}

	override fun onMapReady(map: GoogleMap) {
		googleMap = map
		googleMap?.let {
			val latLng = com.google.android.gms.maps.model.LatLng(lat, lng)
			// This options object is built only to read its map type and is never handed to the
			// MapView.
			val options = GoogleMapOptions().liteMode(true)
			it.mapType = options.mapType
			googleMapView?.isClickable = false
			it.isMyLocationEnabled = false
			it.uiSettings?.isMyLocationButtonEnabled = false
			it.uiSettings?.isZoomControlsEnabled = false
			it.uiSettings?.isCompassEnabled = false
			it.uiSettings?.isZoomGesturesEnabled = false
			it.uiSettings?.isScrollGesturesEnabled = false
			it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, defaultZoom))
		}
	}
}
