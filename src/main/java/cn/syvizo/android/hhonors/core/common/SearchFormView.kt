/*
 * A form view that shows the current hotel search (destination, dates, rooms, guests, special rate
 * and a PAM switch) and sends each tap to the matching search page on the hosting activity. The
 * layout is inflated and its child views are cached once, at construction. After that, a host must
 * call refresh with an activity and SearchArguments to fill in the fields and attach every click
 * handler, because no handler exists before that call. Each later refresh call replaces the
 * handlers, which capture that call's activity, arguments and fromPage.
 */
package cn.syvizo.android.hhonors.core.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseActivity
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchManager
import util.SearchHelper
import util.viewClick
import tracking.AnalyticsPage
import analytics.AnalyticsHolder

class SearchFormView : FrameLayout {
    /**
     * Gets one of the TYPE_CLICK_* strings after the navigation for a tap has been started. Null
     * means no one is told.
     */
    var itemClickListener: ((String) -> Unit)? = null

    private lateinit var rootView: View
    private lateinit var searchNameEdit: TextView
    private lateinit var roomArrivalTime: TextView
    private lateinit var roomLeaveTime: TextView
    private lateinit var roomNums: TextView
    private lateinit var roomAdultAndChildren: TextView
    private lateinit var specialRoom: TextView
    private lateinit var pamToggle: SwitchCompat
    private lateinit var searchNameLayout: View
    private lateinit var searchDate: View
    private lateinit var searchRoomAndPeople: View
    private lateinit var searchBtn: View
    private lateinit var seniorRateRedDotState: View
    private lateinit var specialRateEnableDot: View

    companion object {
        /**
         * Identifiers passed to itemClickListener, one for each tappable part of the form.
         */
        const val TYPE_CLICK_SEARCH_NAME = "TYPE_CLICK_SEARCH_NAME"
        const val TYPE_CLICK_SEARCH_DATE = "TYPE_CLICK_SEARCH_DATE"
        const val TYPE_CLICK_SEARCH_ROOM_PEOPLE = "TYPE_CLICK_SEARCH_ROOM_PEOPLE"
        const val TYPE_CLICK_SPECIAL_ROOM = "TYPE_CLICK_SPECIAL_ROOM"
        const val TYPE_CLICK_SEARCH = "TYPE_CLICK_SEARCH"
    }

    /**
     * Both shorter constructors chain into the three-argument one, so initView runs once for each
     * instance.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * This constructor calls super directly, so it must call initView itself or every lateinit
     * view field would stay unset.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }

    /**
     * Inflating with this as the root attaches the layout to the frame. The lookups that follow
     * must find every ID, or refresh would fail when it touches an unset lateinit field.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_search_form_view, this)
        rootView = findViewById(R.id.rootView)
        searchNameEdit = findViewById(R.id.searchNameEdit)
        roomArrivalTime = findViewById(R.id.roomArrivalTime)
        roomLeaveTime = findViewById(R.id.roomLeaveTime)
        roomNums = findViewById(R.id.roomNums)
        roomAdultAndChildren = findViewById(R.id.roomAdultAndChildren)
        specialRoom = findViewById(R.id.specialRoom)
        pamToggle = findViewById(R.id.pamToggle)
        searchNameLayout = findViewById(R.id.searchNameLayout)
        searchDate = findViewById(R.id.searchDate)
        searchRoomAndPeople = findViewById(R.id.searchRoomAndPeople)
        searchBtn = findViewById(R.id.searchBtn)
        seniorRateRedDotState = findViewById(R.id.seniorRateRedDotState)
        specialRateEnableDot = findViewById(R.id.specialRateEnableDot)
    }

    fun refresh(activity: BaseActivity, sa: SearchArguments, fromPage: AnalyticsPage? = null) {
        val isHhMemberIn7Days = SearchHelper.isHhMemberIn7Days(activity)
        val name = sa.getHomePageSearchQueryDisplayText(context, isHhMemberIn7Days)
        // True only when SearchHelper does not flag the user and the displayed name equals the
        // placeholder string. For example, a non-flagged user with no destination chosen gets
        // true, which greys out the text and the search button and makes search taps be ignored.
        val enable = isHhMemberIn7Days.not() && name == context.getString(R.string.hh_home_list_header_search)
        searchNameEdit.text = name
        searchNameEdit.setTextColor(ContextCompat.getColor(context, if (enable) R.color.hh_lightGrey else R.color.main_color))
        val arrivalDate = sa.convertSearchArrivalDateToText(context)
        roomArrivalTime.text = arrivalDate.first
        val leaveDate = sa.convertSearchLeaveDateToText(context)
        roomLeaveTime.text = leaveDate.first
        // The resource pattern takes the room count as its only format argument. The next pattern
        // takes the adult count and then the child count, in that order.
        roomNums.text = String.format(context.getString(R.string.hh_home_list_search_room_nums), sa.getRoomsNumber())
        roomAdultAndChildren.text =
            String.format(
                context.getString(R.string.hh_home_list_search_room_adult_children),
                sa.getAdultsNumber(),
                sa.getChildrenNumber()
            )
        searchBtn.backgroundTintList = ContextCompat.getColorStateList(context, if (enable) R.color.hh_lightGrey else R.color.main_color)
        // The special-rate state sets both the label text and colour here and whether the
        // indicator dot is shown below.
        if (sa.hasSpecialRate()) {
            specialRoom.text = context.getString(R.string.hh_home_list_search_room_special_rate)
            specialRoom.setTextColor(context.resources.getColor(R.color.main_color))
        } else {
            specialRoom.text = context.getString(R.string.hh_home_list_search_room_special_rate_tips)
            specialRoom.setTextColor(context.resources.getColor(R.color.hh_lightGrey))
        }
        if (sa.hasSpecialRate()) {
            specialRateEnableDot.visibility = VISIBLE
        } else {
            specialRateEnableDot.visibility = GONE
        }

        // The switch starts from the arguments. Each user toggle then writes back through
        // SearchManager instead of into sa.
        pamToggle.isChecked = sa.getPamEnabled()
        pamToggle.setOnCheckedChangeListener { _, isChecked ->
            post {
                SearchManager.getInstance().updatePam(isChecked)
            }
        }
        searchNameLayout.viewClick {
            activity.toSearchCityPage(false)
            AnalyticsHolder.getInstance().analyticsProvider.searchNameClick()
            itemClickListener?.invoke(TYPE_CLICK_SEARCH_NAME)
        }
        searchDate.viewClick {
            activity.toSearchDatePage(true)
            AnalyticsHolder.getInstance().analyticsProvider.onSearchDateClick()
            itemClickListener?.invoke(TYPE_CLICK_SEARCH_DATE)
        }
        searchRoomAndPeople.viewClick {
            activity.toSearchRoomPeoplePage()
            itemClickListener?.invoke(TYPE_CLICK_SEARCH_ROOM_PEOPLE)
        }
        specialRoom.viewClick {
            activity.toSearchSpecialRoomPage(fromPage)
            itemClickListener?.invoke(TYPE_CLICK_SPECIAL_ROOM)
        }
        searchBtn.viewClick {
            // Uses the value computed at refresh time, so a change to the arguments only takes
            // effect after another refresh.
            if (enable) {
                return@viewClick
            }
            SearchManager.getInstance().search(activity)
            // The PAM analytics event depends on sa as captured at the last refresh, not on the
            // switch's current position.
            if (sa.getPamEnabled()) {
                AnalyticsHolder.getInstance().analyticsProvider.searchResultPmAn()
            }
            AnalyticsHolder.getInstance().analyticsProvider.searchResultClick()
            itemClickListener?.invoke(TYPE_CLICK_SEARCH)
        }
        // Consume clicks on the form background
        rootView.setOnClickListener { }
    }
}
