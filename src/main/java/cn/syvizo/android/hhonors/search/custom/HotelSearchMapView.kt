/*
 * Shows hotel search results as brand-icon markers on whichever map the base view has ready,
 * Google or Baidu, and opens an info window for the chosen hotel. updateHotels stores hotels and
 * availability, then redraws markers on each map that exists. Each draw clears the map, collects a
 * flow of markers built from hotel coordinates inside a coroutine, and fits the camera to their
 * extent or to the default position. Selecting a marker builds a HotelInfoWindow from the ctyhocn
 * and propCode stored on the marker, gives only that marker a pin icon and centres the map on it.
 * Clicking the window reports the hotel to the listener set through setClickListener.
 */
package cn.syvizo.android.hhonors.search.custom

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleObserver
import app.core.common.base.search.AppResourceIds
import app.core.common.base.search.widget.HotelInfoWindow
import app.core.common.base.ui.contract.AccountScreenContract
import app.core.common.base.ui.map.BaseMapView
import app.core.common.base.ui.tools.HotelLocationChecker
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import app.core.common.base.ui.util.BrandIcons
import app.core.common.base.ui.util.CoordinateUtils
import cn.syvizo.android.hhonors.core.graphql.search.SearchHotelsQuery
import cn.syvizo.android.hhonors.core.graphql.search.ShopMultiPropAvailQuery
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory as GoogleBitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.android.gms.maps.model.Marker as GoogleMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class HotelSearchMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseMapView(context, attrs, defStyleAttr), AccountScreenContract, LifecycleObserver {

    /**
     * Receives the hotel whose info window was clicked, found by the ctyhocn stored on the
     * selected marker.
     */
    interface OnHotelInfoClickListener {
        fun onHotelInfoClick(hotel: SearchHotelsQuery.Hotel?)
    }

    /**
     * Pixel height used to size the Baidu camera fit, less 32dp; it stays 0 until
     * setMapHeightWhenCreate is called.
     */
    private var mapHeight: Int = 0
    /**
     * Assigned only when an info window is shown, so getInfoWindow must not be reached before the
     * first marker selection.
     */
    private lateinit var mInfoWindow: HotelInfoWindow
    /**
     * Must be set through setClickListener before onInfoWindowClick runs, or the lateinit read
     * throws.
     */
    private lateinit var mInfoWindowListener: OnHotelInfoClickListener

    /**
     * Camera target used when no marker could be placed, for example when every hotel lacks
     * coordinates.
     */
    private var defaultLatLng: Pair<Double, Double>? = null

    /**
     * Markers currently on each map, kept so their icons can be restored to brand icons; emptied
     * at the start of each draw.
     */
    private var baiduMarkers: MutableList<Marker> = mutableListOf()
    private var googleMarkers: MutableList<GoogleMarker> = mutableListOf()

    private val hotels: MutableList<SearchHotelsQuery.Hotel> = mutableListOf()
    private val associatedHotels: MutableList<SearchHotelsQuery.Hotel> = mutableListOf()
    /**
     * Keyed by propCode and filled with putAll, never cleared, so availability from earlier
     * updates stays available for info windows.
     */
    private val hotelAvails: MutableMap<String, ShopMultiPropAvailQuery.ShopMultiPropAvail> =
        linkedMapOf()

    /**
     * Only the Google markers are reset here; Baidu markers are reset in onMapClick.
     */
    override fun refreshMarkerIcons() {
        resetGoogleMarkerIcons()
    }

    /**
     * A tap on empty Baidu map area turns the pinned marker back into its brand icon.
     */
    override fun onMapClick(latLng: LatLng?) {
        super.onMapClick(latLng)
        resetBaiduMarkerIcons()
    }

    /**
     * Tries both maps, so the window opens on whichever one has a selected marker.
     */
    override fun showMarkerInfoWindow() {
        mMarkerGoogle?.let { showGoogleInfoWindow(it, ::buildInfoWindow) }
        mMarkerBaidu?.let { showBaiduInfoWindow(it, ::buildInfoWindow) }
    }

    /**
     * Baidu markers are drawn now and again from MapLoadedCallback, so the bounds fit is applied
     * once the map has finished loading.
     */
    override fun onMapReady() {
        mMapGoogle?.let {
            drawGoogleMarkers(it)
        }

        mMapViewBaidu?.let {
            it.map.setOnMapLoadedCallback(MapLoadedCallback(it, this))
            drawBaiduMarkers(it.map)
        }
    }

    override fun getInfoWindow(): View = mInfoWindow

    /**
     * Does nothing when the base view returns no bundle for the selected marker.
     */
    override fun onInfoWindowClick() {
        getMarkerBundle()?.apply {
            val ctyhocn = getString("ctyhocn")
            mInfoWindowListener.onHotelInfoClick(hotels.firstOrNull { it.ctyhocn() == ctyhocn }!!)
        }
    }

    fun setClickListener(listener: OnHotelInfoClickListener) {
        this.mInfoWindowListener = listener
    }

    fun setMapHeightWhenCreate(mapHeight: Int) {
        this.mapHeight = mapHeight
    }

    fun updateHotels(
        defaultLatLng: Pair<Double, Double>?,
        newHotels: List<SearchHotelsQuery.Hotel>,
        newAssociatedHotels: List<SearchHotelsQuery.Hotel>,
        newHotelAvails: Map<String, ShopMultiPropAvailQuery.ShopMultiPropAvail>
    ) {
        // Availability is merged before the equality check, so an update with unchanged hotel
        // lists still keeps new prices and the default position but skips the redraw.
        hotelAvails.putAll(newHotelAvails)
        this.defaultLatLng = defaultLatLng

        // List equality compares element by element, so the same hotels in a new order still cause
        // a redraw.
        if (hotels == newHotels && associatedHotels == newAssociatedHotels) {
            return
        }
        hotels.clear()
        associatedHotels.clear()
        hotels.addAll(newHotels)
        associatedHotels.addAll(newAssociatedHotels)

        mMapGoogle?.let { drawGoogleMarkers(it) }
        mMapViewBaidu?.let { drawBaiduMarkers(it.map) }
    }

    /**
     * Returns null when the hotel or its availability is missing, and the show methods then leave
     * icons and window unchanged.
     */
    private fun buildInfoWindow(ctyhocn: String?, propCode: String?): HotelInfoWindow? {

        val hotel = hotels.firstOrNull { it.ctyhocn() == ctyhocn } ?: return null
        val availability = hotelAvails[propCode] ?: return null
        val window = HotelInfoWindow(context)

        return window.apply { bind(hotel, availability, this@HotelSearchMapView) }
    }

    private fun resetBaiduMarkerIcons() {
        // The brandCode comes from the marker's extraInfo bundle written in getBaiduMarkerFlow.
        baiduMarkers.forEach { marker ->
            marker.icon = BitmapDescriptorFactory.fromResource(
                BrandIcons.resIdOf(marker.extraInfo.getString("brandCode"))
            )
        }
    }

    private fun resetGoogleMarkerIcons() {
        googleMarkers.forEach { marker ->
            val bundle = marker.tag as? Bundle ?: return@forEach
            marker.setIcon(
                GoogleBitmapDescriptorFactory.fromResource(
                    BrandIcons.resIdOf(bundle.getString("brandCode"))
                )
            )
        }
    }

    /**
     * proc is buildInfoWindow; it maps the marker's stored ctyhocn and propCode to a window, or
     * null.
     */
    private fun showBaiduInfoWindow(
        currentMarker: Marker?,
        proc: (ctyhocn: String?, propCode: String?) -> HotelInfoWindow?
    ) {
        val pin: com.baidu.mapapi.map.BitmapDescriptor =
            BitmapDescriptorFactory.fromResource(AppResourceIds.DrawableIds.MARKER_PIN)
        mMapViewBaidu?.map?.let { map ->
            currentMarker?.apply {
                val info = proc(
                    extraInfo.getString("ctyhocn"),
                    extraInfo.getString("propCode")
                )
                info?.let { windowView ->
                    map.hideInfoWindow()
                    resetBaiduMarkerIcons()
                    this.icon = pin
                    // Stored so getInfoWindow returns the same view that is now shown.
                    mInfoWindow = windowView
                    this.showInfoWindow(InfoWindow(windowView, this.position, 0))
                    map.animateMapStatus(
                        com.baidu.mapapi.map.MapStatusUpdateFactory.newMapStatus(
                            com.baidu.mapapi.map.MapStatus.Builder().target(this.position).build()
                        )
                    )

                }
            }
        }
    }

    private fun showGoogleInfoWindow(
        currentMarker: GoogleMarker?,
        proc: (ctyhocn: String?, propCode: String?) -> HotelInfoWindow?
    ) {
        val pin: com.google.android.gms.maps.model.BitmapDescriptor =
            GoogleBitmapDescriptorFactory.fromResource(AppResourceIds.DrawableIds.MARKER_PIN)
        mMapGoogle?.apply {
            currentMarker?.apply {
                val bundle = this.tag as Bundle
                val info =
                    proc(bundle.getString("ctyhocn"), bundle.getString("propCode"))
                info?.let {
                    // Resetting every Google marker first leaves only the selected one with the
                    // pin icon.
                    resetGoogleMarkerIcons()
                    this.setIcon(pin)
                    mInfoWindow = it
                    this.showInfoWindow()
                    animateCamera(CameraUpdateFactory.newLatLng(this.position))
                }
            }
        }
    }

    /**
     * China hotels use chinaCoordinate when present, otherwise the general coordinate passed
     * through CoordinateUtils.toPair; other hotels use coordinate directly. A missing latitude or
     * longitude throws at the non-null assertion, which is caught, so the hotel returns null and
     * gets no marker.
     */
    private fun toLatLng(hotel: SearchHotelsQuery.Hotel): Pair<Double, Double>? {
        return try {
            val coordinate = if (HotelLocationChecker.isChinaHotel(hotel)) {
                if (hotel.chinaCoordinate() != null) {
                    Pair(
                        hotel.chinaCoordinate()?.latitude()!!,
                        hotel.chinaCoordinate()?.longitude()!!
                    )
                } else {
                    CoordinateUtils.toPair(
                        hotel.coordinate()?.latitude()!!,
                        hotel.coordinate()?.longitude()!!
                    )
                }
            } else {
                Pair(hotel.coordinate()?.latitude()!!, hotel.coordinate()?.longitude()!!)
            }

            Pair(coordinate.first, coordinate.second)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Clears every overlay on the Baidu map, including any open info window, before rebuilding
     * markers and the camera fit.
     */
    private fun drawBaiduMarkers(map: com.baidu.mapapi.map.BaiduMap) {
        map.clear()
        baiduMarkers.clear()

        val builder = LatLngBounds.Builder()
        val extent = BaseMapView.CoordinateExtent()

        // The flow is collected in order inside this coroutine, so the camera fit below runs only
        // after every hotel has been processed.
        launch {
            getBaiduMarkerFlow().collect { (marker, latLng) ->
                marker?.let { baiduMarkers.add(it) }
                builder.include(latLng)
                extent.include(latLng.latitude, latLng.longitude)
            }

            // Without markers, fall back to the default position
            if (baiduMarkers.isNotEmpty()) {
                // Adds the extent's corner points as well as the individual positions already
                // included in the builder.
                builder.include(baiduLatLng(extent.min()))
                builder.include(baiduLatLng(extent.max()))
            } else {
                // With no markers and a null defaultLatLng the builder gets no fallback point.
                defaultLatLng?.apply { builder.include(baiduLatLng(this)) }
            }

            val bounds = builder.build()
            // The fit area is the screen width and mapHeight, each reduced by 32dp; at density 3 a
            // 1080 px screen gives 1080 − 96 = 984 px.
            val width = ScreenUtils.screenWidth(context) - ScreenUtils.dpToPx(context, 32f).toInt()
            val height =
                mapHeight - ScreenUtils.dpToPx(context, 32f).toInt()
            map.animateMapStatus(
                com.baidu.mapapi.map.MapStatusUpdateFactory
                    .newLatLngBounds(bounds, width, height)
            )
        }
    }

    /**
     * The flow is cold and reads hotels when collected, so it reflects the list at draw time;
     * hotels whose coordinate conversion yields null are skipped.
     */
    private fun getBaiduMarkerFlow(): Flow<Pair<Marker?, LatLng>> {
        return flow {
            hotels.forEach { hotel ->
                val latLng = toLatLng(hotel) ?: return@forEach
                val baiduLatLng = baiduLatLng(latLng) ?: return@forEach
                emit(
                    baiduMarker(
                        position = baiduLatLng,
                        resId = BrandIcons.resIdOf(hotel.brandCode()),
                        extra = bundleOf(
                            "ctyhocn" to hotel.ctyhocn(),
                            "propCode" to hotel.propCode(),
                            "brandCode" to hotel.brandCode()
                        )
                    ) to baiduLatLng
                )

            }
        }
    }

    /**
     * Mirrors drawBaiduMarkers, but moves the camera without animation and uses a 32dp padding in
     * place of an explicit width and height.
     */
    private fun drawGoogleMarkers(map: com.google.android.gms.maps.GoogleMap) {
        map.clear()
        googleMarkers.clear()

        val builder = com.google.android.gms.maps.model.LatLngBounds.Builder()
        val extent = BaseMapView.CoordinateExtent()

        launch {
            getGoogleMarkerFlow().collect { (marker, latLng) ->
                marker?.let { googleMarkers.add(it) }
                builder.include(latLng)
                extent.include(latLng.latitude, latLng.longitude)
            }

            // Without markers, fall back to the default position
            if (googleMarkers.isNotEmpty()) {
                builder.include(googleLatLng(extent.min()))
                builder.include(googleLatLng(extent.max()))
            } else {
                defaultLatLng?.apply { builder.include(googleLatLng(this)) }
            }

            // Google's LatLngBounds.Builder.build() needs at least one included point. With no
            // coordinates and a null defaultLatLng the camera is left where it is.
            val bounds = try {
                builder.build()
            } catch (e: IllegalStateException) {
                return@launch
            }
            map.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    ScreenUtils.dpToPx(context, 32f).toInt()
                )
            )
        }
    }

    /**
     * Emits one marker and position pair per hotel with usable coordinates, with the same bundle
     * keys that showGoogleInfoWindow and resetGoogleMarkerIcons read.
     */
    private fun getGoogleMarkerFlow(): Flow<Pair<GoogleMarker?, GoogleLatLng>> {
        return flow {
            hotels.forEach { hotel ->
                val latLng = toLatLng(hotel) ?: return@forEach
                val googleLatLng = googleLatLng(latLng) ?: return@forEach
                emit(
                    googleMarker(
                        position = googleLatLng,
                        resId = BrandIcons.resIdOf(hotel.brandCode()),
                        extra = bundleOf(
                            "ctyhocn" to hotel.ctyhocn(),
                            "propCode" to hotel.propCode(),
                            "brandCode" to hotel.brandCode()
                        )
                    ) to googleLatLng
                )
            }
        }
    }

    /**
     * Redraws the Baidu markers once the map reports it has loaded, so the bounds are fitted
     * against the loaded map.
     */
    private class MapLoadedCallback(
        private val mapView: MapView,
        private val searchMapView: HotelSearchMapView
    ) : com.baidu.mapapi.map.BaiduMap.OnMapLoadedCallback {
        override fun onMapLoaded() {
            searchMapView.drawBaiduMarkers(mapView.map)
        }
    }
}
