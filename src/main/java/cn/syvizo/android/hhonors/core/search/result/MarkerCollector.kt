/*
 * Collects the marker flow for HotelSearchMapView: each non-null marker joins the view's marker
 * list, while every point, with or without a marker, widens both the Baidu bounds builder and the
 * local bounds.
 */
package cn.syvizo.android.hhonors.core.search.result

import cn.syvizo.android.hhonors.core.base.BaseMapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import kotlinx.coroutines.flow.FlowCollector

class MarkerCollector(
        private val builder: LatLngBounds.Builder,
        private val boundsBuilder: BaseMapView.BoundsBuilder,
        private val view: HotelSearchMapView
) : FlowCollector<Pair<Marker?, LatLng>> {

    override suspend fun emit(value: Pair<Marker?, LatLng>) {
        collectMarker(value)
    }

    private fun collectMarker(marker: Pair<Marker?, LatLng>) {
        marker.first?.let { view.mMarkerListBaidu.add(it) }
        builder.include(marker.second)
        boundsBuilder.extend(marker.second.latitude, marker.second.longitude)
    }

}
