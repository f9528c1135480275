/*
 * Fills a hotel information screen from a HotelDetail passed in the launching intent, and finishes
 * at once if none was passed. onCreate fills each section in turn: name, opening year, selling
 * points built as text views at runtime, an HTML description, transport, amenities and a back
 * button. Empty sections are hidden. The description's line count is only known after layout, so
 * setupCollapsibleText is posted to run later. updateBottomLayoutVisibility then shows the
 * scroller and the optional bottom bar. The companion's createIntent writes the same extra keys
 * that the lazy properties read, and the top-level helpers format the opening year and the
 * description text.
 */
package cn.syvizo.android.hhonors.core.search.hotel.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import unnamed.AmenityAdapter
import unnamed.AppContainer
import unnamed.HotelInfoScreenBinding
import unnamed.HtmlFormatter
import unnamed.ContextUtils.dpToPx
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.setClickListener

class SearchHotelInfoScreenActivity : CoreBaseActivity() {
    /**
     * Read lazily from the intent on first access, in the null check in onCreate; a missing extra
     * or intent gives null.
     */
    private val hotelDetail: HotelDetail? by lazy { intent?.getParcelableExtra(HOTEL_DETAIL_KEY) }
    /**
     * orFalse turns the nullable result of the safe call into false when there is no intent.
     */
    val showBottom: Boolean by lazy { intent?.getBooleanExtra(SHOW_BOTTOM_KEY, false).orFalse() }

    lateinit var mBinding: HotelInfoScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any field access below; it is
        // inflated with no parent.
        mBinding = HotelInfoScreenBinding.inflate(layoutInflater, null, false)

        setContentView(mBinding.root)

        // setup header
        mBinding.up.setClickListener {
            finish()
        }

        // This check runs after the up button is wired, so the header works even on the
        // early-finish path; return skips all section setup.
        if (hotelDetail == null) {
            finish()
            return
        }
        hotelDetail?.run {

            mBinding.hotelName.text = name

            // A null result hides the row entirely instead of showing an empty label.
            val openingYear = getOpeningYear(this, this@SearchHotelInfoScreenActivity)
            openingYear?.let {
                mBinding.yearBuilt.visibility = View.VISIBLE
                mBinding.yearBuilt.text = openingYear
            } ?: run {
                mBinding.yearBuilt.visibility = View.GONE
            }

            // Blank names are dropped first, so the index and size used for margins below refer to
            // the filtered list.
            val sellingPoints = extended?.sellingPoints?.filter {
                !it.name.isNullOrBlank()
            }

            if (!sellingPoints.isNullOrEmpty()) {
                mBinding.featuresWrapper.visibility = View.VISIBLE

                sellingPoints.forEachIndexed { index, feature ->
                    AppCompatTextView(this@SearchHotelInfoScreenActivity).apply {
                        text = feature.name
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vec_feature_dot, 0, 0, 0)
                        compoundDrawablePadding = dpToPx(context, 8f).toInt()

                        layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Only inner edges get spacing: with three points the margins
                            // (top/bottom, in dp) are 0/2, 2/2 and 2/0. That gives 4 dp between
                            // neighbours and none at the ends; a single point gets 0/0.
                            val topSpacingSize = if (index == 0) { 0f } else { 2f }
                            val bottomSpacingSize = if (index == sellingPoints.size - 1) { 0f } else { 2f }
                            setMargins(0, dpToPx(context, topSpacingSize).toInt(), 0, dpToPx(context, bottomSpacingSize).toInt())
                        }

                        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_HHonors_Body3)
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }.also {
                        // Inserting at index places the points in list order ahead of any children
                        // the layout already holds.
                        mBinding.features.addView(it, index)
                    }
                }
            } else {
                mBinding.featuresWrapper.visibility = View.GONE
            }

            facilityOverview?.shortDesc?.let { desc ->
                mBinding.descWrapper.visibility = View.VISIBLE

                mBinding.desc.text = HtmlFormatter.fromHtmlFormatted(desc.preprocessHtml(), true)
                // Deferred until the TextView has been laid out, since lineCount is not valid
                // before then.
                mBinding.desc.post {
                    setupCollapsibleText()
                }
            } ?: run {
                mBinding.descWrapper.visibility = View.GONE
                // With no description setupCollapsibleText never runs, so the scroller and bottom
                // bar are revealed here directly.
                updateBottomLayoutVisibility()
            }

            // 交通情况
            val airports = airports.orEmpty()
            val trainStations = extended?.trainStations.orEmpty()
            val subways = extended?.subways.orEmpty()
            // all on an empty list is true, so a missing list counts as empty; a group is shown
            // when any entry has a name or text.
            val isAirportsEmpty = airports.all { it.name.isNullOrEmpty() && it.directions.isNullOrEmpty() }
            val isTrainStationsEmpty = trainStations.all { it.name.isNullOrEmpty() && it.desc.isNullOrEmpty() }
            val isSubwaysEmpty = subways.all { it.name.isNullOrEmpty() && it.desc.isNullOrEmpty() }

            if (isAirportsEmpty && isTrainStationsEmpty && isSubwaysEmpty) {
                mBinding.transportationWrapper.visibility = View.GONE
            } else {
                mBinding.transportationWrapper.visibility = View.VISIBLE

                if (isAirportsEmpty) {
                    mBinding.airportsWrapper.visibility = View.GONE
                } else {
                    mBinding.airportsWrapper.visibility = View.VISIBLE

                    // Each entry is its name, a newline, then its formatted directions, with a
                    // blank line between entries; appending the formatted result to a
                    // StringBuilder keeps only its characters, not its spans.
                    val airportsText = buildString {
                        airports.forEachIndexed { index, airport ->
                            append(airport.name.orEmpty()).append("\n").append(HtmlFormatter.fromHtmlFormatted(airport.directions.orEmpty(), true))

                            if (index != airports.size - 1) {
                                append("\n\n")
                            }
                        }
                    }

                    mBinding.airports.text = airportsText.toString()
                }

                if (isTrainStationsEmpty) {
                    mBinding.trainStationsWrapper.visibility = View.GONE
                } else {
                    mBinding.trainStationsWrapper.visibility = View.VISIBLE

                    val trainStationsText = buildString {
                        trainStations.forEachIndexed { index, trainStation ->
                            append(trainStation.name.orEmpty()).append("\n").append(HtmlFormatter.fromHtmlFormatted(trainStation.desc.orEmpty(), true))

                            if (index != trainStations.size - 1) {
                                append("\n\n")
                            }
                        }
                    }

                    mBinding.trainStations.text = trainStationsText.toString()
                }

                if (isSubwaysEmpty) {
                    mBinding.subwaysWrapper.visibility = View.GONE
                } else {
                    mBinding.subwaysWrapper.visibility = View.VISIBLE

                    val subwaysText = buildString {
                        subways.forEachIndexed { index, subway ->
                            append(subway.name.orEmpty()).append("\n").append(HtmlFormatter.fromHtmlFormatted(subway.desc.orEmpty(), true))

                            if (index != subways.size - 1) {
                                append("\n\n")
                            }
                        }
                    }

                    mBinding.subways.text = subwaysText.toString()
                }
            }

            val amenities = amenities
            // There is no else branch, so without amenities the wrapper keeps whatever visibility
            // the layout gives it.
            if (!amenities.isNullOrEmpty()) {
                mBinding.amenitiesWrapper.visibility = View.VISIBLE

                mBinding.amenities.adapter = AmenityAdapter(amenities)
            }

            mBinding.backToRoomTypeList.setClickListener {
                // RESULT_OK reaches the caller only when this screen was started for a result
                // through createIntent.
                setResult(RESULT_OK)
                finish()
            }

            val exposureManager = AppContainer.getInstance().exposureManager
            // Reported after every section is filled; it runs on each onCreate, so a recreated
            // activity reports again.
            exposureManager.onHotelDetailShown(this)
        }
    }

    /**
     * Long descriptions are clamped to COLLAPSED_MAX_LINES with a toggle. The toggle is INVISIBLE
     * rather than GONE for short ones, so it keeps its space. The bottom update is posted again so
     * it follows the relayout that the clamp causes.
     */
    private fun setupCollapsibleText() {
        val lineCount = mBinding.desc.lineCount
        if (lineCount <= COLLAPSED_MAX_LINES) {
            mBinding.descToggle.visibility = View.INVISIBLE
        } else {
            mBinding.desc.maxLines = COLLAPSED_MAX_LINES
            mBinding.descToggle.visibility = View.VISIBLE

            mBinding.descToggle.setClickListener {
                onDescriptionToggleClick(it)
            }
        }
        mBinding.desc.visibility = View.VISIBLE
        mBinding.desc.post {
            updateBottomLayoutVisibility()
        }
    }

    /**
     * The toggle state is read from maxLines itself: 4 means collapsed, so it switches to 999 with
     * an up arrow; any other value collapses back to 4 with a down arrow.
     */
    private fun onDescriptionToggleClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val maxLines = mBinding.desc.maxLines
        if (maxLines == COLLAPSED_MAX_LINES) {
            mBinding.desc.maxLines = 999
            mBinding.descToggle.text = getString(R.string.shis_s7_2)
            mBinding.descToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vec_up, 0)
        } else {
            mBinding.desc.maxLines = COLLAPSED_MAX_LINES
            mBinding.descToggle.text = getString(R.string.shis_s7_1)
            mBinding.descToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vec_down, 0)
        }
    }

    /**
     * Runs only once the description state is settled or known to be absent. The scroll content
     * and the bottom bar therefore appear together, and the bar follows showBottom.
     */
    private fun updateBottomLayoutVisibility() {
        mBinding.scroller.visibility = View.VISIBLE
        if (showBottom) {
            mBinding.bottomLayout.visibility = View.VISIBLE
        } else {
            mBinding.bottomLayout.visibility = View.GONE
        }
    }

    companion object {
        const val HOTEL_DETAIL_KEY = "KEY_HOTEL_DETAIL"
        /**
         * Also serves as the collapsed marker that onDescriptionToggleClick compares maxLines
         * against.
         */
        const val COLLAPSED_MAX_LINES = 4
        const val SHOW_BOTTOM_KEY = "KEY_SHOW_BOTTOM"

        /**
         * @param showBottom 是否显示底部的按钮
         */
        fun start(context: Context, hotelDetail: HotelDetail? = null, showBottom: Boolean = false) {
            // Starts without requesting a result; use createIntent with a result launcher to
            // receive RESULT_OK from the back button.
            context.startActivity(createIntent(context, hotelDetail, showBottom))
        }

        /**
         * @param showBottom 是否显示底部的按钮
         */
        fun createIntent(context: Context, hotelDetail: HotelDetail? = null, showBottom: Boolean = false) =
            Intent(context, SearchHotelInfoScreenActivity::class.java).apply {
                // These keys must match the ones read by the lazy properties; a null hotelDetail
                // makes the screen finish immediately.
                putExtra(HOTEL_DETAIL_KEY, hotelDetail)
                putExtra(SHOW_BOTTOM_KEY, showBottom)
            }
    }
}

/**
 * The hotel's opening line for this page ("Opened in 2012"): the year it was built, else the year of its opening
 * date; null when the hotel gives neither.
 */
internal fun getOpeningYear(hotel: HotelDetail, context: Context): String? {
    // yearBuilt wins when present. Otherwise the first four characters of openDate are used:
    // "2012-05-01" gives "2012", while "201" fails the length check and gives null.
    val year = hotel.yearBuilt?.toString() ?: hotel.display?.openDate?.take(4)?.takeIf { it.length == 4 }
    // The year is inserted into the string resource so the wording follows the app's locale.
    return year?.let { context.getString(R.string.shis_t1_0, it) }
}

/** A plain-text description made ready for the HTML formatter: its line breaks become <br>. */
internal fun String.preprocessHtml(): String = replace("\r\n", "\n").replace("\n", "<br>")
