/*
 * Shows hotel search results as brand-icon markers on a Baidu map and, once zoomed in past 12.5,
 * as bubbles with hotel details and price. update stores the hotel lists and merges the
 * availability map. It then rebuilds markers: updateMarkersOnBaiduMap clears the map and collects
 * getBaiduMarkerFlow through a MarkerCollector, which fills mMarkerListBaidu and two bounds
 * builders, and the camera is then fitted to those bounds. A status listener set in update toggles
 * the bubbles on zoom, and bubble or marker taps go to the listener from setClickListener, which
 * must be set before any tap. The context must be a LifecycleOwner, because it is cast to one.
 */
package cn.syvizo.android.hhonors.core.search.result

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.base.BaseMapView
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail
import cn.syvizo.android.hhonors.core.bean.shopavail.ShopSpecialRateType
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import unnamed.BrandResourceMapper
import unnamed.Logger2
import unnamed.LocationUtils
import unnamed.dpToPx
import unnamed.getScreenWidth

class HotelSearchMapView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseMapView(context, attrs, defStyleAttr), LifecycleObserver, Logger2 {

    /**
     * Replaced by each bubble built in showBaiduInfoWindow; it is lateinit, so getInfoWindow
     * throws if called before any bubble was shown.
     */
    private lateinit var mInfoWindow: HotelSearchMapInfoWindowView

    private var showInfoWindow = false //是否展示完整InfoWindow，比如酒店名称、价格等

    /**
     * Passed through to every bubble's setData.
     */
    private var mPamEnable = false

    /**
     * Stays 0 until setMapHeightWhenCreate; used to derive the vertical size value when fitting
     * the camera.
     */
    private var mMapHeight = 0

    /**
     * Fallback point the camera frames when no hotel yields a location.
     */
    private var mDefaultLatLng: Pair<Double, Double>? = null

    private lateinit var mInfoWindowListener: InfoWindowListener

    /**
     * Internal so MarkerCollector can append to it; cleared at each rebuild, so it holds only the
     * current markers, city hotels first.
     */
    internal val mMarkerListBaidu: MutableList<Marker> = mutableListOf()

    private val mHotels: MutableList<HotelDetail> = mutableListOf()
    private val mAssociatedHotels: MutableList<HotelDetail> = mutableListOf()
    /**
     * update merges into this map and never clears it, so availability from earlier calls stays
     * and newer values overwrite the same propCode.
     */
    private val mHotelAvails: MutableMap<String/*propCode*/, HotelShopAvail> = mutableMapOf()

    /**
     * 标注Flow
     */
    private fun getBaiduMarkerFlow(): Flow<Pair<Marker?, LatLng>> = flow {
        // Hotels whose location LocationUtils cannot resolve are skipped; the extraInfo keys set
        // here are read back in showBaiduInfoWindow, restoreAllBaiduMarkersIcon and onMarkerClick.
        for (hotel in mHotels) { //city hotels
            LocationUtils.getLatLng(hotel)?.let { location ->
                location.toBaiduLatLng().let { bdLocation ->
                    emit(
                        Pair(
                            addBaiduMarker(
                                bdLocation,
                                BrandResourceMapper.getMarkerIconRes(hotel.brandCode),
                                bundleOf(
                                    "ctyhocn" to hotel.ctyhocn,
                                    "propCode" to hotel.propCode,
                                    "brandCode" to hotel.brandCode
                                )
                            ),
                            bdLocation
                        )
                    )
                }
            }
        }
        // Emitted after all city hotels, so associated markers follow them in mMarkerListBaidu.
        for (hotel in mAssociatedHotels) { //associated hotels
            LocationUtils.getLatLng(hotel)?.let { location ->
                location.toBaiduLatLng().let { bdLocation ->
                    emit(
                        Pair(
                            addBaiduMarker(
                                bdLocation,
                                BrandResourceMapper.getMarkerIconRes(hotel.brandCode),
                                bundleOf(
                                    "ctyhocn" to hotel.ctyhocn,
                                    "propCode" to hotel.propCode,
                                    "brandCode" to hotel.brandCode
                                )
                            ),
                            bdLocation
                        )
                    )
                }
            }
        }
    }

    /**
     * 气泡控件
     */
    private fun newInfoWindowView(ctyhocn: String?, propCode: String?): HotelSearchMapInfoWindowView? {
        // The first ctyhocn match wins, and the city hotels are searched before the associated
        // ones.
        var hotel = mHotels.firstOrNull { it.ctyhocn == ctyhocn }
        if (hotel == null) {
            hotel = mAssociatedHotels.firstOrNull { it.ctyhocn == ctyhocn }
        }
        val availAndRate = mHotelAvails[propCode]

        val specialRateType = availAndRate?.summary?.lowest?.ratePlan?.specialRateType
        // Without both a hotel and availability for its propCode no bubble is built, so unpriced
        // markers show none.
        if (hotel == null || availAndRate == null) {
            return null
        }
        return HotelSearchMapInfoWindowView(context).apply {
            // The last flag is true only when a low rate exists and the lowest plan's special rate
            // type is DIAMOND48; passing this view routes bubble taps to onInfoWindowClick.
            this.setData(hotel, availAndRate, mPamEnable,
                    SearchHelper.getInstance().isPreferenceSet(),
                    availAndRate.lowRate != null && specialRateType == ShopSpecialRateType.DIAMOND48,
                    this@HotelSearchMapView
            )
        }
    }

    //Window在baidu中是View,而非AlertDialog or Popup窗
    override fun getInfoWindow(): View {
        return mInfoWindow
    }

    override fun debug(msg: Any?) {
    }

    override fun verbose(msg: Any?) {
    }

    override fun error2(msg: Any?) {
    }

    /**
     * Resets each marker, whatever icon it currently has, to the brand icon named by its stored
     * brandCode.
     */
    private fun restoreAllBaiduMarkersIcon() {
        mMarkerListBaidu.forEach {
            it.setIcon(BitmapDescriptorFactory
                    .fromResource(BrandResourceMapper.getMarkerIconRes(it.extraInfo.getString("brandCode"))))
        }
    }

    private fun showBaiduInfoWindow(
            marker: Marker?,
            layout: (ctyhocn: String?, propCode: String?) -> HotelSearchMapInfoWindowView?
    ) {
        // Any missing map view, map or marker returns silently without touching mInfoWindow.
        val mapView = mMapViewBaidu ?: return
        if (mapView.map == null) {
            return
        }
        if (marker == null) {
            return
        }
        // A null result from layout shows nothing and leaves the previous bubble in mInfoWindow.
        layout(marker.extraInfo.getString("ctyhocn"), marker.extraInfo.getString("propCode"))
                ?.let { view ->
                    mInfoWindow = view

                    // infowinodw offset
                    val baseline = -90
                    // The baseline is the InfoWindow y offset, which places the bubble relative to
                    // the marker's position.
                    val infoWindow = InfoWindow(mInfoWindow, marker.position, baseline)
                    marker.showInfoWindow(infoWindow)
                }
    }

    private fun updateMarkersOnBaiduMap(map: BaiduMap) {
        // Clearing both the overlays and the list first keeps stale markers from surviving into
        // the new bounds.
        map.clear()
        mMarkerListBaidu.clear()
        val latLngBoundsBuilder = LatLngBounds.Builder()
        // Tracks the extreme plain coordinates; its corners are converted to Baidu coordinates
        // only after collection ends.
        val localBoundsBuilder = BaseMapView.BoundsBuilder()
        // Resetting lets the next zoom-finish above 12.5 build bubbles for the new markers.
        showInfoWindow = false //set false and auto update to true
        (context as LifecycleOwner).lifecycleScope.launch {
            // Runs asynchronously in the owner's lifecycle scope, so update returns before any
            // marker exists.
            getBaiduMarkerFlow()
                    .collect(
                            MarkerCollector(
                                    latLngBoundsBuilder,
                                    localBoundsBuilder,
                                    this@HotelSearchMapView
                            )
                    )
            // With markers, the local corners are added; otherwise only the default point, if one
            // was given, is framed.
            if (mMarkerListBaidu.isNotEmpty()) {
                latLngBoundsBuilder.include(
                        localBoundsBuilder.getNorthEast().toBaiduLatLng()
                )
                latLngBoundsBuilder.include(
                        localBoundsBuilder.getSouthWest().toBaiduLatLng()
                )
            } else {
                mDefaultLatLng?.let {
                    latLngBoundsBuilder.include(it.toBaiduLatLng())
                }
            }
            val bundle = latLngBoundsBuilder.build()
            // paddingLeft only feeds paddingRight; e.g. a 1080 px screen where 32 dp is 96 px
            // gives 984, and mMapHeight 1500 gives paddingTop 1404, both passed positionally after
            // the bounds.
            val paddingLeft = context.getScreenWidth()
            val paddingRight = paddingLeft - context.dpToPx(32f).toInt()
            val paddingTop = mMapHeight - context.dpToPx(32f).toInt()
            map.animateMapStatus(
                    MapStatusUpdateFactory.newLatLngBounds(
                            bundle, paddingRight, paddingTop
                    )
            )
            // A lone marker gives a bounds of one point, so a second animation zooms to 15, which
            // is also above the 12.5 bubble threshold.
            if (mMarkerListBaidu.size == 1) {
                val ms = MapStatusUpdateFactory.zoomTo(15f)
                map.animateMapStatus(ms)
            }
        }
    }

    fun update(
            defaultLatLng: Pair<Double, Double>?,
            newHotels: List<HotelDetail>,
            newAssociatedHotels: List<HotelDetail>,
            newHotelAvails: Map<String, HotelShopAvail>,
            pamEnable: Boolean,
            disableRefresh: Boolean
    ) {
        // These two are stored even when the refresh is skipped below.
        mDefaultLatLng = defaultLatLng
        mPamEnable = pamEnable

        //数据如果没有更新,
        if (mHotels == newHotels
                && mAssociatedHotels == newAssociatedHotels
                && newHotelAvails == mHotelAvails
                && disableRefresh
        ) {
            return
        }

        mHotelAvails += newHotelAvails

        // Old bubbles are hidden before the data they describe is replaced.
        hideInfoWindow()
        showInfoWindow = false //set to false, then on update to true.
        mHotels.clear()
        mAssociatedHotels.clear()
        mHotels += newHotels
        mAssociatedHotels += newAssociatedHotels

        // Without a map view the data is still kept, and onReady's loaded callback draws it later.
        mMapViewBaidu?.let {
            updateMarkersOnBaiduMap(it.map)
            // A new listener replaces the old one on each update.
            it.map.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
                override fun onMapStatusChangeStart(status: MapStatus?) {

                }

                override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {
                }

                override fun onMapStatusChange(status: MapStatus?) {
                }

                // Above zoom 12.5 bubbles are built once per marker until the zoom drops again; at
                // or below it they are hidden and the flag is reset, so zooming back in rebuilds
                // them.
                override fun onMapStatusChangeFinish(status: MapStatus?) {
                    status?.let { status ->
                        if (status.zoom > 12.5) {
                            // info window
                            if (!showInfoWindow) {
                                showInfoWindow = true
                                mMarkerListBaidu.forEach {
                                    showBaiduInfoWindow(it, ::newInfoWindowView)
                                }
                            }
                        } else {
                            showInfoWindow = false
                            hideInfoWindow()
                        }
                    }
                }

            })
        }
    }

    /**
     * Both branches forward the same flag value, since the interface default is false.
     */
    override fun onInfoWindowClick(hotel: HotelDetail, goFlexibleCalendar: Boolean) {
        if (goFlexibleCalendar) {
            mInfoWindowListener.onSearchInfoWindowClick(hotel, true)
        } else {
            mInfoWindowListener.onSearchInfoWindowClick(hotel)
        }
    }

    fun setClickListener(listener: InfoWindowListener) {
        mInfoWindowListener = listener
    }

    override fun onReady() {
        mMapViewBaidu?.let {
            // Markers are first drawn only after the map has loaded, using whatever update has
            // stored by then.
            it.map.setOnMapLoadedCallback { //only need to add marker on map loaded.
                updateMarkersOnBaiduMap(it.map)
            }
        }

    }

    override fun onMapClick(coord: LatLng?) {
        super.onMapClick(coord)
        // Runs after the base handling, so every highlighted icon is reset on any tap on the map.
        restoreAllBaiduMarkersIcon()
    }

    override fun onMarkerClick() {

        // mMarkerBaidu comes from BaseMapView; the hotel is found as for bubbles and may be null,
        // yet it is still forwarded.
        mMarkerBaidu ?: return
        val extraBundle: Bundle = mMarkerBaidu?.extraInfo ?: return

        val ctyhocn = extraBundle.getString("ctyhocn")
        val hotel: HotelDetail? = mHotels.firstOrNull { it.ctyhocn == ctyhocn }
                ?: mAssociatedHotels.firstOrNull { it.ctyhocn == ctyhocn }
        mInfoWindowListener.onSearchInfoWindowClick(hotel, false)
    }

    //气泡弹窗
    interface InfoWindowListener {
        /**
         * Without the flag, callers get false, the ordinary hotel tap.
         */
        fun onSearchInfoWindowClick(hotel: HotelDetail?, goFlexibleCalendar: Boolean = false)
    }

    /**
     * Call before markers are drawn; otherwise the camera fit uses a height of 0.
     */
    fun setMapHeightWhenCreate(mapHeight: Int) {
        mMapHeight = mapHeight
    }
}
