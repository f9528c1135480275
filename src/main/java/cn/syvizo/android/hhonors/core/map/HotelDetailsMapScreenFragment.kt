/*
 * A fragment that shows one hotel on a full-screen map, with every value taken from its arguments
 * bundle. onViewCreated picks the coordinates, creates the map and attaches an info window. The
 * window's buttons call the view model, which calls back into this fragment as its Navigator to
 * show the confirmation or the map-apps dialog. The fragment lifecycle callbacks are forwarded to
 * the binding's map view, each after the super call.
 */
package cn.syvizo.android.hhonors.core.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import unnamed.FragmentHotelDetailsMapScreenBinding
import cn.syvizo.android.hhonors.core.common.MapAppsDialogFragment
import cn.syvizo.android.hhonors.core.ui.appBarHeight
import cn.syvizo.android.hhonors.core.ui.prepareExternalMap
import unnamed.BrandResourceMapper
import unnamed.CoordinateUtils
import unnamed.ServiceLocatorInstance
import unnamed.trackCopyAddress
import unnamed.trackMapScreenView
import unnamed.trackOpenMapApps

class HotelDetailsMapScreenFragment : BaseFragment2(), HotelDetailsMapScreenViewModel.Navigator {

	/**
	 * Argument keys that callers must use when building this fragment's bundle.
	 */
	companion object {
		const val ARG_KEY_NAME = "name"
		const val ARG_KEY_CITY = "city"
		const val ARG_LAT = "lat"
		const val ARG_CHINA_LAT = "chinaLat"
		const val ARG_LNG = "lng"
		const val ARG_CHINA_LNG = "chinaLng"
		const val ARG_KEY_ADDRESS = "address"
		const val ARG_GOOGLABLE = "googlable"
		const val ARG_BRAND_CODE = "brandCode"
		const val ARG_IS_IN_CHINA = "is_in_china"
		const val ARG_PROP_CODE = "prop_code"
		const val ARG_CTYOCN = "ctyocn"
		const val ARG_BOOK_ID = "bookid"
		const val ARG_BOOK_DATES = "bookdates"
	}

	private val viewModel: HotelDetailsMapScreenViewModel by viewModels { viewModelFactory }
	private lateinit var mBinding: FragmentHotelDetailsMapScreenBinding

	private val screenNavigator get() = requireHostActivity()

	private val tracker by lazy { ServiceLocatorInstance.getInstance().tracker }

	/**
	 * Rebuilt from the arguments on each access; any missing key becomes an empty string, and the
	 * stay level is always "Out-of-Stay".
	 */
	private val trackingParams
		get() = requireArguments().run {
			mutableMapOf<String, String>(
				"hm.hotel.brand" to getString(ARG_BRAND_CODE,""),
				"hm.hotel.propertycode" to getString(ARG_PROP_CODE,""),
				"products" to getString(ARG_CTYOCN,""),
				"hm.purchase.booking.dates" to getString(ARG_BOOK_DATES,""),
				"hm.purchase.bookingid" to getString(ARG_BOOK_ID,""),
				"hm.stay.level.status" to "Out-of-Stay"
				)
		}

	override fun showConfirmation() {
		val args = requireArguments()
		val name = args.getString(ARG_KEY_NAME, "")
		val address = args.getString(ARG_KEY_ADDRESS, "")
		// The external-map data is prepared before the leave prompt is shown.
		screenNavigator.prepareExternalMap(name,address)
		screenNavigator.showMaterialDialog{
			title(getString(R.string.title_are_you_sure_you_want_to_leave))
			content(getString(R.string.open_external_maps_prompt))
			positiveText(getString(R.string.open_external_maps_yes))
		}
		tracker.trackCopyAddress(trackingParams)
	}

	override fun showMapDialog() {
		val args = requireArguments()
		val name = args.getString(ARG_KEY_NAME, "")
		val city = args.getString(ARG_KEY_CITY, "")
		// This dialog gets the raw ARG_LAT and ARG_LNG values, not the China-adjusted pair used
		// for the map, and a missing key gives 0.0.
		MapAppsDialogFragment.newInstance(
			name,
			city,
			args.getDouble(ARG_LAT),
			args.getDouble(ARG_LNG)
		).showIfAbsent(childFragmentManager)
		tracker.trackOpenMapApps(trackingParams)
	}

	override fun close() {
		findNavController().popBackStack()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		mBinding = FragmentHotelDetailsMapScreenBinding.inflate(inflater, container, false)
		mBinding.setViewModel(viewModel)
		mBinding.lifecycleOwner = this
		return mBinding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		mBinding.mapView.onDestroy()
	}

	override fun onPause() {
		super.onPause()
		mBinding.mapView.onPause()
	}

	override fun onResume() {
		super.onResume()
		mBinding.mapView.onResume()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		mBinding.mapView.onSaveInstanceState(outState)
	}

	override fun onStart() {
		super.onStart()
		mBinding.mapView.onStart()
	}

	/**
	 * Unlike onStart, nothing is forwarded to the map view here.
	 */
	override fun onStop() {
		super.onStop()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Must come before createInfoWindow, because the info window callbacks go through the view
		// model to this navigator.
		viewModel.setNavigator(this)
		screenNavigator.let {
			// The layout's app bar height is replaced only when the host reports a positive
			// height.
			if (it.appBarHeight() > 0) {
				val mConstraintSet = ConstraintSet()
				mConstraintSet.clone(mBinding.constraintLayout)
				mConstraintSet.constrainHeight(mBinding.appBar.id, it.appBarHeight())
				mConstraintSet.applyTo(mBinding.constraintLayout)
			}
		}
		val args = requireArguments()
		val lat: Double
		val lng: Double
		// For a hotel in China, the stored chinaLat and chinaLng are used when both exist. If
		// either is missing, ARG_LAT and ARG_LNG are converted with CoordinateUtils instead.
		// Outside China, the raw values are used, and absent keys read as 0.0.
		if (args.getBoolean(ARG_IS_IN_CHINA)) {
			if (args.containsKey(ARG_CHINA_LAT) && args.containsKey(ARG_CHINA_LNG)) {
				lat = args.getDouble(ARG_CHINA_LAT)
				lng = args.getDouble(ARG_CHINA_LNG)
			} else {
				val latLng = CoordinateUtils.toChinaCoordinates(args.getDouble(ARG_LAT), args.getDouble(ARG_LNG))
				lat = latLng.first
				lng = latLng.second
			}
		} else {
			lat = args.getDouble(ARG_LAT)
			lng = args.getDouble(ARG_LNG)
		}
		// Coordinates are handed over before onCreate runs on the map view.
		mBinding.mapView.setLatLngWhenCreate(lat, lng)
		mBinding.mapView.onCreate(requireContext(), savedInstanceState)

		val name = args.getString(ARG_KEY_NAME, "")
		val address = args.getString(ARG_KEY_ADDRESS, "")
		// The marker icon comes from the brand code, and the two method references are bound to
		// this view model instance.
		mBinding.mapView.createInfoWindow(this, name, address, BrandResourceMapper.getMarkerIconRes(args.getString(ARG_BRAND_CODE, "")), viewModel::requestMapDialog, viewModel::requestConfirmation)

		tracker.trackMapScreenView(trackingParams)
	}
}
