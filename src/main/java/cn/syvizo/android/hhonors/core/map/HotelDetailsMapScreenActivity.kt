/*
 * Shows one hotel's location on a full-screen map, from a HotelDetail and an optional confirmation
 * number passed as intent extras by Launcher.start. Lazy properties read the hotel from the intent
 * once and derive its name, city, address and codes, each falling back to an empty string.
 * onCreate inflates the binding before anything touches mapView, gives the map its coordinates and
 * info window, and the lifecycle overrides then forward each event to the map view. The info
 * window calls back into opening a map-apps chooser or copying the address, and those actions and
 * the screen view send the same tracking map.
 */
package cn.syvizo.android.hhonors.core.map

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.common.MapAppsDialogFragment
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import unnamed.BrandResourceMapper
import unnamed.ContextUtils
import unnamed.LocationUtils
import unnamed.MapScreenBinding
import unnamed.ServiceLocatorInstance
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.orZeroDouble
import unnamed.setClickListener
import unnamed.trackOpenMapApps
import unnamed.trackCopyAddress
import unnamed.trackMapScreenView
import cn.syvizo.android.hhonors.core.custom.HotelDetailsMapView

class HotelDetailsMapScreenActivity : CoreBaseActivity() {

    companion object Launcher {
        const val KEY_HOTEL = "KEY_HOTEL"
        const val KEY_CONF_NUMBER = "KEY_CONF_NUMBER"

        /**
         * confNumber defaults to null, so the extra is null and readConfNumber later returns an
         * empty string.
         */
        fun start(context: Context, hotel: HotelDetail, confNumber: String? = null) {
            val starter = Intent(context, HotelDetailsMapScreenActivity::class.java)
            starter.putExtra(KEY_HOTEL, hotel)
            starter.putExtra(KEY_CONF_NUMBER, confNumber)
            context.startActivity(starter)
        }
    }

    // region fields
    lateinit var mBinding: MapScreenBinding

    /** The map in the layout: the hotel details map view. */
    private val mapView: HotelDetailsMapView get() = mBinding.mapView as HotelDetailsMapView

    /**
     * Every other lazy field derives from this one, so a missing or unreadable extra leaves hotel
     * null and all of them empty.
     */
    val hotel: HotelDetail? by lazy {
        readHotelFromIntent()
    }

    val confNumber by lazy {
        readConfNumber()
    }

    val hotelName by lazy {
        readHotelName()
    }

    val city by lazy {
        readCity()
    }

    val addressLine by lazy {
        readAddressLine()
    }

    val brandCode by lazy {
        readBrandCode()
    }

    val propertyCode by lazy {
        readPropertyCode()
    }

    val ctyhocn by lazy {
        readCtyhocn()
    }
    // endregion

    // region read arguments
    private fun readHotelFromIntent(): HotelDetail? = intent?.let {
        // API 33 and later use the typed getParcelable overload; older releases only offer the
        // untyped one, so the deprecation warning is suppressed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.extras?.getParcelable(KEY_HOTEL, HotelDetail::class.java)
        } else {
            @Suppress("DEPRECATION")
            it.extras?.getParcelable(KEY_HOTEL)
        }
    }

    private fun readConfNumber(): String = intent?.extras?.getString(KEY_CONF_NUMBER).orEmpty()

    private fun readHotelName() = hotel?.name.orEmpty()

    /**
     * Falls back to ctyhocn when the address or its city is null, and to an empty string when
     * ctyhocn is also null.
     */
    private fun readCity(): String = hotel?.address?.city ?: hotel?.ctyhocn.orEmpty()

    private fun readAddressLine(): String = hotel?.addressLine.orEmpty()

    private fun readBrandCode() = hotel?.brandCode.orEmpty()

    // to get the property code, remove the last two chars from ctyhocn
    private fun readPropertyCode(): String {
        return try {
            val ctyhocn = hotel?.ctyhocn
            if (ctyhocn.isNullOrEmpty()) {
                ""
            } else {
                // For a seven-character ctyhocn such as "ABCDEFG" this yields "ABCDE"; a
                // two-character value yields an empty string, and a one-character value makes
                // substring throw, which the catch turns into an empty string.
                ctyhocn.substring(0, ctyhocn.length - 2)
            }
        } catch (ex: Exception) {
            ""
        }
    }

    private fun readCtyhocn(): String = hotel?.ctyhocn.orEmpty()
    //endregion

    fun getLatLng(): Pair<Double, Double>? = hotel?.let { LocationUtils.getLatLng(it) }

    //region copy and map actions
    fun showMapAppsDialog() {
        // A null pair sends both coordinates through orZeroDouble instead of real values.
        val latLng = getLatLng()
        MapAppsDialogFragment.newInstance(
            hotelName,
            city,
            latLng?.first.orZeroDouble(),
            latLng?.second.orZeroDouble(),
            showDidi = hotel?.isInChina.orFalse()
        ).showIfAbsent(supportFragmentManager)

        ServiceLocatorInstance.getInstance().tracker.trackOpenMapApps(buildTrackingData())
    }

    fun copyAddress() {
        // The clipboard gets the hotel name and the address line; the confirmation dialog is shown
        // after the copy.
        ContextUtils.copyToClipboard(this, hotelName, addressLine)
        showMaterialDialog(materialDialog = { dialog ->
            configureCopyDialog(dialog)
        })

        ServiceLocatorInstance.getInstance().tracker.trackCopyAddress(data = buildTrackingData())
    }

    /**
     * Sets the dialog's title, body and positive-button text from string resources.
     */
    private fun configureCopyDialog(dialogBuilder: CoreMaterialDialog.DialogBuilder) {
        dialogBuilder.title(getString(R.string.map_copied))
        dialogBuilder.content(getString(R.string.map_hotel_address_copied))
        dialogBuilder.positiveText(getString(R.string.map_go_to_paste))
    }
    // endregion

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mBinding must be assigned before the mapView getter is used, because that getter reads
        // it and an unset lateinit throws.
        mBinding = MapScreenBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        mBinding.backButton.setClickListener {
            finish()
        }

        val latLng = getLatLng()
        // Coordinates are handed to the map before mapView.onCreate runs.
        mapView.setLatLngWhenCreate(
            latLng?.first.orZeroDouble(),
            latLng?.second.orZeroDouble()
        )

        // The map view depends on these forwarded lifecycle calls; each override below calls super
        // first and then the matching map method.
        mapView.onCreate(this, savedInstanceState)
        mapView.createInfoWindow(
            screen = this,
            name = hotelName,
            address = addressLine,
            iconResId = BrandResourceMapper.getMarkerIconRes(brandCode),
            openMap = ::showMapAppsAction,
            copy = ::copyAddressAction
        )

        ServiceLocatorInstance.getInstance().tracker.trackMapScreenView(additionalTrackingProperties = buildTrackingData())
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    // endregion

    // region onClick
    private fun showMapAppsAction() {
        // These wrappers exist so the info window can hold function references to them.
        showMapAppsDialog()
    }

    private fun copyAddressAction() {
        copyAddress()
    }
    // endregion

    fun buildTrackingData(): Map<String, String> {
        // With no hotel extra, every value except the fixed stay status is an empty string;
        // propertyCode is ctyhocn without its last two characters.
        val data = mutableMapOf<String, String>()
        data["hm.hotel.brand"] = brandCode
        data["hm.hotel.propertycode"] = propertyCode
        data["products"] = ctyhocn
        data["hm.purchase.bookingid"] = confNumber
        data["hm.stay.level.status"] = "Out-of-Stay"
        return data
    }
}
