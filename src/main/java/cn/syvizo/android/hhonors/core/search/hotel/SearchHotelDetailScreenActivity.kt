package cn.syvizo.android.hhonors.core.search.hotel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail
import cn.syvizo.android.hhonors.core.search.hotel.gallery.SearchHotelMainGalleryScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.rate.SearchHotelRateListScreenActivity
import cn.syvizo.android.hhonors.core.search.picker.flexible.FlexibleCalendarActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import kotlinx.coroutines.launch
import unnamed.DateParser
import unnamed.GraphQlQueries
import unnamed.loadImage

/**
 * The hotel detail screen for one hotel code (ctyhocn): loads the hotel's detail and shows its
 * first photo, name, address and phone; the photo, tapped, opens the hotel's gallery, and the
 * phone offers a call. Then the hotel's availability for the search's dates and rooms is loaded and its
 * room types are listed (or the page says why none are); a room, tapped, opens the rate list of its rates.
 * When the detail cannot be loaded, the failure dialog is shown and the screen goes back. Opened for the flexible-date calendar, it
 * starts the hotel's price calendar.
 */
class SearchHotelDetailScreenActivity : CoreBaseActivity() {

    private val ctyhocn: String by lazy { intent?.getStringExtra(KEY_CTYHOCN).orEmpty() }

    private lateinit var content: LinearLayout

    private val viewModel by lazy { ViewModelProvider(this)[SearchHotelDetailScreenViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        setContentView(ScrollView(this).apply { addView(content) })
        viewModel.ctyhocn = ctyhocn
        viewModel.campaignCode = intent?.getStringExtra(KEY_CAMPAIGN_CODE)
        viewModel.shopAvailStatus.observe(this) { showAvailStatus(it) }
        viewModel.roomTypeList.observe(this) { showRoomTypes(it) }
        loadHotelDetail()
        if (intent?.getBooleanExtra(KEY_GO_FLEXIBLE_CALENDAR, false) == true) {
            FlexibleCalendarActivity.start(this, ctyhocn)
        }
    }

    private fun loadHotelDetail() {
        showLoading()
        lifecycleScope.launch {
            val hotel = try {
                GraphQlQueries.getInstance().getHotelDetail(ctyhocn, true).body()?.data?.hotel
            } catch (ex: Exception) {
                e(ex)
                null
            }
            hideLoading()
            if (hotel == null) {
                showGetHotelDetailFailMd(isHotelDetail = true)
            } else {
                showHotel(hotel)
                viewModel.postInactivityStatus.value = hotel
                loadShopAvail()
            }
        }
    }

    private fun loadShopAvail() {
        viewModel.loading.value = true
        lifecycleScope.launch {
            try {
                val result = viewModel.loadShopAvail(SearchHelper.getInstance().getOrCreateRooms())
                viewModel.clearBooleanRef = result.promotions
                viewModel.handleShopAvailResponse(result.availResponse)
            } catch (ex: Exception) {
                e(ex)
                viewModel.handleShopAvailException(ex)
            } finally {
                viewModel.resetLoadingFlag()
            }
        }
    }

    private fun showAvailStatus(status: DateParser.ShopAvailStatus) {
        val message = when (status) {
            DateParser.ShopAvailStatus.OPEN -> return
            DateParser.ShopAvailStatus.NOT_OPEN -> getString(R.string.search_hotel_not_open)
            DateParser.ShopAvailStatus.ERROR_UNAVAILABLE, DateParser.ShopAvailStatus.ERROR_ADJOINING_ROOM -> getString(R.string.search_hotel_full)
            else -> getString(R.string.search_error_message)
        }
        content.addView(TextView(this).apply { text = message })
    }

    private fun showRoomTypes(roomTypes: List<HotelRoomType>) {
        content.addView(TextView(this).apply {
            text = getString(R.string.search_hotel_room_type)
            textSize = 18f
        })
        roomTypes.forEach { roomType ->
            content.addView(TextView(this).apply {
                text = roomType.roomTypeName.orEmpty()
                textSize = 16f
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(0, padding, 0, padding)
                setOnClickListener { openRates(roomType) }
            })
        }
    }

    /** The rate list of [roomType]'s rates, each for the search's first room. */
    private fun openRates(roomType: HotelRoomType) {
        val search = SearchHelper.getInstance()
        val room = search.getOrCreateRooms().first()
        val rateDetails = roomType.roomRates.orEmpty().mapNotNullTo(ArrayList()) { rate ->
            val guestRoom = GuestRoomInfo(room.adultNum, room.childNum, roomType)
            guestRoom.setRoomRateAndPam(rate)
            ReservationRateDetail.fromGuestRoomInfo(ctyhocn, search.getArguments().leaveDate, guestRoom, false)
        }
        startActivity(SearchHotelRateListScreenActivity.createIntent(this, viewModel.postInactivityStatus.value, rateDetails))
    }

    private fun showHotel(hotel: HotelDetail) {
        content.removeAllViews()
        hotel.images?.gallery?.firstOrNull { it.image?.url != null }?.let { photo ->
            content.addView(ImageView(this).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (200 * resources.displayMetrics.density).toInt())
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(photo.image?.url)
                setOnClickListener { SearchHotelMainGalleryScreenActivity.startActivity(this@SearchHotelDetailScreenActivity, hotel) }
            })
        }
        content.addView(TextView(this).apply {
            text = hotel.name.orEmpty()
            textSize = 20f
        })
        hotel.addressLine?.takeIf { it.isNotEmpty() }?.let { address ->
            content.addView(TextView(this).apply { text = address })
        }
        hotel.contactInfo?.phoneNumber?.takeIf { it.isNotEmpty() }?.let { phone ->
            content.addView(TextView(this).apply {
                text = phone
                setOnClickListener { showCallDialog(phone) }
            })
        }
    }

    companion object Launcher {
        const val KEY_CTYHOCN = "ctyhocn"
        const val KEY_CAMPAIGN_CODE = "campaignCode"
        const val KEY_ARGUMENTS = "arguments"
        const val KEY_GO_FLEXIBLE_CALENDAR = "goFlexibleCalendar"

        fun createIntent(
            context: Context,
            ctyhocn: String,
            arguments: Bundle? = null,
            goFlexibleCalendar: Boolean = false,
            campaignCode: String? = null,
        ): Intent = Intent(context, SearchHotelDetailScreenActivity::class.java)
            .putExtra(KEY_CTYHOCN, ctyhocn)
            .putExtra(KEY_ARGUMENTS, arguments)
            .putExtra(KEY_GO_FLEXIBLE_CALENDAR, goFlexibleCalendar)
            .putExtra(KEY_CAMPAIGN_CODE, campaignCode)

        fun start(context: Context, ctyhocn: String, campaignCode: String? = null) {
            context.startActivity(createIntent(context, ctyhocn, campaignCode = campaignCode))
        }

        fun startActivity(context: Context, ctyhocn: String, campaignCode: String? = null) =
            start(context, ctyhocn, campaignCode)
    }
}
