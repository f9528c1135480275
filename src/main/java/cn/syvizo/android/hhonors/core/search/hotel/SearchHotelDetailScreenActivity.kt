package cn.syvizo.android.hhonors.core.search.hotel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.search.hotel.gallery.SearchHotelMainGalleryScreenActivity
import cn.syvizo.android.hhonors.core.search.picker.flexible.FlexibleCalendarActivity
import kotlinx.coroutines.launch
import unnamed.GraphQlQueries
import unnamed.loadImage

/**
 * The hotel detail screen for one hotel code (ctyhocn): loads the hotel's detail and shows its
 * first photo, name, address and phone; the photo, tapped, opens the hotel's gallery, and the
 * phone offers a call. When the detail cannot be loaded,
 * the failure dialog is shown and the screen goes back. Opened for the flexible-date calendar, it
 * starts the hotel's price calendar.
 */
class SearchHotelDetailScreenActivity : CoreBaseActivity() {

    private val ctyhocn: String by lazy { intent?.getStringExtra(KEY_CTYHOCN).orEmpty() }

    private lateinit var content: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        setContentView(ScrollView(this).apply { addView(content) })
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
            }
        }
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
