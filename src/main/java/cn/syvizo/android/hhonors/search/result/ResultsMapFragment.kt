package cn.syvizo.android.hhonors.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Coordinate
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Localization
import cn.syvizo.android.hhonors.core.graphql.search.SearchHotelsQuery
import cn.syvizo.android.hhonors.core.search.result.HotelSearchMapView

/**
 * The results screen's map page, [KEY_HEIGHT] pixels high, shown over the list: a marker for each found hotel and for
 * each suburb hotel of a city search; a tap on a marker opens its hotel.
 */
class ResultsMapFragment : Fragment(), HotelSearchMapView.InfoWindowListener {

    private val resultsViewModel: SearchResultsScreenViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var mapView: HotelSearchMapView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        HotelSearchMapView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, requireArguments().getInt(KEY_HEIGHT))
            onCreate(requireContext(), savedInstanceState)
            setMapHeightWhenCreate(requireArguments().getInt(KEY_HEIGHT))
            setClickListener(this@ResultsMapFragment)
            mapView = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultsViewModel.filteredHotels.observe(viewLifecycleOwner) { hotels ->
            mapView?.update(null, hotels.map(::toDetail), resultsViewModel.cityHotels.map(::toDetail), emptyMap(), false, false)
        }
    }

    /** The hotel as the map view takes it: its codes, name and the position the results screen measures from. */
    private fun toDetail(hotel: SearchHotelsQuery.Hotel) = HotelDetail(brandCode = hotel.brandCode(), ctyhocn = hotel.ctyhocn(),
        name = hotel.name(), propCode = hotel.propCode(),
        localization = resultsViewModel.getHotelCoordinate(hotel)?.let { Localization(Coordinate(it.first, it.second)) })

    override fun onSearchInfoWindowClick(hotel: HotelDetail?, goFlexibleCalendar: Boolean) {
        hotel?.ctyhocn?.let { (requireParentFragment() as SearchResultsScreenFragment).navigateToSearch(it) }
    }

    override fun onStart() { super.onStart(); mapView?.onStart() }

    override fun onResume() { super.onResume(); mapView?.onResume() }

    override fun onPause() { super.onPause(); mapView?.onPause() }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        mapView = null
    }

    companion object {
        private const val KEY_HEIGHT = "map_height"

        fun newInstance(mapHeight: Int) = ResultsMapFragment().apply { arguments = bundleOf(KEY_HEIGHT to mapHeight) }
    }
}
