/*
 * Drives a hotel detail page: a collapsing header with photo, mini map, features and alert, and
 * below it the room types and rates from an availability search. Data flows from
 * SearchHotelDetailScreenViewModel LiveData into observers that fill the binding, while the view
 * model calls back through the Navigator interface this fragment implements. Guest rooms and
 * search parameters live in the activity-scoped SearchDialogViewModel, and syncGuestInfo
 * reconciles them with the detail view model before each load or reload. Detail observers attach
 * in onViewCreated, while state observers and the first sync wait until the fragment is resumed
 * and 300 ms have passed. The mini map follows the fragment's lifecycle callbacks.
 */
package cn.syvizo.android.hhonors.search.hotel

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery
import com.afollestad.materialdialogs.MaterialDialog
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.booking.isPointsRate
import cn.syvizo.android.hhonors.core.booking.totalGuestCount
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.util.ArgumentDelegate
import unnamed.buildSecondaryLinkText
import unnamed.createDialIntent
import unnamed.getStatusBarHeight
import unnamed.dpToPx
import cn.syvizo.android.hhonors.core.extension.isChinaHotel
import cn.syvizo.android.hhonors.core.extension.navigateToDatePicker
import cn.syvizo.android.hhonors.core.extension.navigateToHotelGallery
import cn.syvizo.android.hhonors.core.extension.navigateToHotelMap
import cn.syvizo.android.hhonors.core.extension.navigateToHotelOverview
import cn.syvizo.android.hhonors.core.extension.navigateToHotelPolicy
import cn.syvizo.android.hhonors.core.extension.navigateToRoomBooking
import cn.syvizo.android.hhonors.core.extension.navigateToRoomGuestEditor
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.throttleClicks
import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery
import unnamed.ColorResourceHelper
import unnamed.CoordinateUtils
import cn.syvizo.android.hhonors.core.model.SearchParameters
import unnamed.ErrorState
import cn.syvizo.android.hhonors.core.share.MpShareUtils
import cn.syvizo.android.hhonors.core.tracking.AllocateRepository
import cn.syvizo.android.hhonors.core.tracking.trackCallHotel
import cn.syvizo.android.hhonors.core.tracking.trackHotelDetailView
import cn.syvizo.android.hhonors.core.tracking.trackRoomTypeFilter
import cn.syvizo.android.hhonors.core.tracking.trackShare
import cn.syvizo.android.hhonors.core.tracking.trackShareFailed
import cn.syvizo.android.hhonors.core.tracking.trackShareStart
import cn.syvizo.android.hhonors.core.tracking.trackShareSuccess
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.search.adapter.MultiRoomAdapter
import unnamed.SearchHotelDetailBinding
import cn.syvizo.android.hhonors.search.pam.showPamInfoDialog
import unnamed.LoadState
import cn.syvizo.android.hhonors.search.util.SearchParameterFormatter
import unnamed.AvailStatusHelper
import cn.syvizo.android.hhonors.search.view.RoomTypeInfoView
import cn.syvizo.android.hhonors.search.widget.RoomAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class SearchHotelDetailScreenFragment : BaseFragment2(), SearchHotelDetailScreenViewModel.Navigator {
    /**
     * Set in onCreateView; any access before that, including from a listener, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: SearchHotelDetailBinding
    /**
     * Assigned in onViewCreated from the shared view model, or from the "searchParameters"
     * argument when that holds none; booking, the subtitles and the policy page read it
     * afterwards.
     */
    private lateinit var mSearchParameters: SearchParameters
    private var mPopup: CoreMaterialDialog? = null
    private var pendingSelection: Triple<View, ShopAvailQuery.RoomType, ShopAvailQuery.RoomRate>? = null
    /**
     * Created only when there is more than one guest room and stays null for a single room, so
     * readers treat null as "not all selected".
     */
    private var mMultiRoomAdapter: MultiRoomAdapter? = null
    /**
     * Resolved through the host on every access, so the host must be a MainActivity while the
     * fragment is attached.
     */
    private val searchParamsViewModel: MainViewModel
        get() = (hostActivity() as MainActivity).accountSettingViewModel
    /**
     * Scoped to the activity, so guest rooms, search parameters and the expanded-rate flag are
     * shared with other screens; detailViewModel below is scoped to this fragment.
     */
    private val searchDialogViewModel by viewModels<SearchDialogViewModel>(ownerProducer = { mainActivity }, factoryProducer = { viewModelFactory })
    private val detailViewModel by viewModels<SearchHotelDetailScreenViewModel>(factoryProducer = { viewModelFactory })
    /**
     * Read from the "ctyhocn" argument; it keys data resets, booking navigation and the
     * guest-limit screen.
     */
    private val hotelCode by ArgumentDelegate<String>(this, "ctyhocn")
    /**
     * 60 dp in pixels, for example 180 px at 3x density; the header fade below finishes this many
     * pixels before the app bar is fully collapsed.
     */
    private val toolbarHeight: Int by lazy {
        requireContext().dpToPx(60F).toInt()
    }
    /**
     * Maps the collapse to colors, with ratio running from 0 when expanded to 1 when collapsed.
     * With totalScrollRange 600 and verticalOffset -300, ratio is 0.5: the bar background becomes
     * white at alpha 127, and the icons and title become gray 142 (255 - 113). When fully
     * collapsed they reach gray 29 on opaque white.
     */
    private val offsetChangedListener: AppBarLayout.OnOffsetChangedListener by lazy {
        object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
                val offset = abs(verticalOffset).toFloat()
                val ratio = offset / appBar.totalScrollRange
                val backgroundColor = Color.argb((255 * ratio).toInt(), 255, 255, 255)
                mBinding.customAppBarLayout.setBackgroundColor(backgroundColor)
                val tintValue = 255 - (226 * ratio).toInt()
                val tintColor = Color.argb(255, tintValue, tintValue, tintValue)
                mBinding.backButton.imageTintList = ColorStateList.valueOf(tintColor)
                mBinding.shareImage.imageTintList = ColorStateList.valueOf(tintColor)
                mBinding.titleText.setTextColor(tintColor)
                // Posted to the next frame. The status bar switches to light mode once the white
                // bar background passes half opacity.
                mBinding.root.post {
                    mainActivity.setIsLightStatusBar(ratio > 0.5)
                }
                // The header content fades over a shorter range. With a range of 600 and a 180 px
                // toolbar, fadeRange is 420, so alpha is 0.5 at offset 210, and past offset 399
                // the views become GONE.
                val fadeRange = appBar.totalScrollRange - toolbarHeight
                val fadeRatio: Float = abs(verticalOffset).toFloat() / fadeRange
                mBinding.hotelInfoLayout.alpha = 1 - fadeRatio
                mBinding.hotelInfoLayout.visibility = if (fadeRatio > 0.95F) View.GONE else View.VISIBLE
                mBinding.galleryLayout.alpha = 1 - fadeRatio
                mBinding.galleryLayout.visibility = if (fadeRatio > 0.95F) View.GONE else View.VISIBLE
            }
        }
    }
    private val tracker: AllocateRepository by lazy { mainActivity.appComponent().allocateRepository() }
    /**
     * Enabled from creation. It routes the system back press to goBack, which also clears the
     * multi-room selection instead of only popping.
     */
    private val backPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
    }

    /**
     * False between onDestroyView and the next onCreateView; posted work checks it before touching
     * views.
     */
    private val isViewAttached: Boolean
        get() = view != null

    /** The legacy host that shows this page. */
    internal val mainActivity: MainActivity
        get() = requireHostActivity() as MainActivity

    /**
     * Attaches the error, filter, room list, availability and room-type observers. It is called
     * from the resumed coroutine in onViewCreated, so each new view gets observers bound to its
     * viewLifecycleOwner.
     */
    private fun observeDetailStates() {
        detailViewModel.errorState.observe(viewLifecycleOwner) {
            when (it) {
                // A failed detail load offers a retry through syncGuestInfo, which reloads the
                // full detail because hotelDetail is still null; cancel leaves the page.
                LoadState.GET_DETAIL_FAIL ->
                    mainActivity.showDialog {
                        content(R.string.hotel_detail_load_failed)
                        positiveText(R.string.dialog_ok)
                        negativeText(R.string.dialog_cancel)
                        canceledOnTouchOutside(false)
                        autoDismiss(true)
                        onPositive { _, _ ->
                            syncGuestInfo()
                        }
                        onNegative { _, _ ->
                            findNavController().popBackStack()
                        }
                    }
                // The inactivity alert waits until the fragment is resumed. Closing it by any
                // route runs the dismiss listener, which drops the multi-room picks and then runs
                // syncGuestInfo again.
                ErrorState.INACTIVITY ->
                    lifecycleScope.launchWhenResumed {
                        mPopup = mainActivity.showAlert(viewLifecycleOwner) {
                            title(getString(R.string.inactivity_title))
                            content(getString(R.string.inactivity_message))
                            autoDismiss(false)
                            dismissListener {
                                searchDialogViewModel.clearMultiRoomSelection()
                                syncGuestInfo()
                            }
                            positiveText(getString(R.string.dialog_ok))
                            onPositive { dialog, _ ->
                                dialog.dismiss()
                            }
                        }
                    }
                else ->
                    mainActivity.showDialog {
                        // Any other error state only lets the user leave the page.
                        content(getString(R.string.search_error_message))
                        positiveText(getString(R.string.dialog_ok))
                        canceledOnTouchOutside(false)
                        autoDismiss(true)
                        onPositive { _, _ ->
                            findNavController().popBackStack()
                        }
                    }
            }
        }

        // Each filter observer sends one tracking event when its filter turns on; turning a filter
        // off sends nothing.
        detailViewModel.filterAll.observe(viewLifecycleOwner) { isSelected ->
            if (isSelected) {
                tracker.trackRoomTypeFilter(detailViewModel.hotelDetail.value, "all")
            }
        }

        detailViewModel.filterFirstType.observe(viewLifecycleOwner) { isSelected ->
            if (isSelected) {
                tracker.trackRoomTypeFilter(detailViewModel.hotelDetail.value, "twin room")
            }
        }

        detailViewModel.filterSecondType.observe(viewLifecycleOwner) { isSelected ->
            if (isSelected) {
                tracker.trackRoomTypeFilter(detailViewModel.hotelDetail.value, "double room")
            }
        }

        detailViewModel.filterAvailableOnly.observe(viewLifecycleOwner) { isSelected ->
            if (isSelected) {
                tracker.trackRoomTypeFilter(detailViewModel.hotelDetail.value, "accessible room")
            }
        }

        // A non-null list is redrawn from scratch. The scroll to the top is posted 350 ms later,
        // after renderRoomTypes has replaced the views.
        detailViewModel.roomTypes.observe(viewLifecycleOwner) { roomTypeList ->
            if (roomTypeList != null) {
                mBinding.scrollView.postDelayed({ mBinding.scrollView.smoothScrollTo(0, 0) }, 350)
                renderRoomTypes(roomTypeList)
            }
        }

        // Every scroll re-checks which room type views have entered the screen.
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            refreshRoomTypeVisibility()
        })

        // Each status update re-expands the header; only UNAVAILABLE replaces the status text with
        // a retry link.
        detailViewModel.availStatus.observe(viewLifecycleOwner) { searchStatus ->
            mBinding.appbar.setExpanded(true)

            if (searchStatus == AvailStatusHelper.AvailStatus.UNAVAILABLE) {
                mBinding.statusText.text = requireContext().buildSecondaryLinkText(R.string.search_status_retry) {
                    syncGuestInfo()
                }
                // Without LinkMovementMethod, the clickable span in the retry text would not react
                // to taps.
                mBinding.statusText.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        // Only an explicit false greys the chip out; null, like true, clears the tint.
        detailViewModel.hasFirstType.observe(viewLifecycleOwner) {
            if (it == false) {
                mBinding.kingRoomType.backgroundTintList = ColorStateList.valueOf(requireContext().resources.getColor(R.color.room_type_disabled))
            } else {
                mBinding.kingRoomType.backgroundTintList = null
            }
        }

        detailViewModel.hasSecondType.observe(viewLifecycleOwner) {
            if (it == false) {
                mBinding.doubleRoomType.backgroundTintList = ColorStateList.valueOf(requireContext().resources.getColor(R.color.room_type_disabled))
            } else {
                mBinding.doubleRoomType.backgroundTintList = null
            }
        }

        detailViewModel.hasThirdType.observe(viewLifecycleOwner) {
            if (it == false) {
                mBinding.accessibleRoomType.backgroundTintList = ColorStateList.valueOf(requireContext().resources.getColor(R.color.room_type_disabled))
            } else {
                mBinding.accessibleRoomType.backgroundTintList = null
            }
        }
    }

    /**
     * With more than one room, this shows the bottom multi-room panel backed by a new
     * MultiRoomAdapter, adds 84 dp of bottom padding to the scroll view, and marks the first room
     * selected through updateMultiRoomTitle. With one room the panel is hidden.
     */
    private fun setupMultiRoomLayout(guestInfoList: ArrayList<GuestRoomInfo>) {
        if (guestInfoList.size > 1) {
            mBinding.scrollView.setPadding(mBinding.scrollView.paddingLeft, mBinding.scrollView.paddingTop, mBinding.scrollView.paddingRight, requireContext().dpToPx(84F).toInt())
            mBinding.multiRoomLayout.visibility = View.VISIBLE

            // The first callback refreshes the panel title after a selection; the second passes
            // the chosen guest room to the view model with the current rate option.
            val adapter = MultiRoomAdapter(
                    { updateMultiRoomTitle(guestInfoList, it, true) },
                    { guestInfo ->
                        detailViewModel.onGuestRoomInfoChanged(guestInfo, searchParamsViewModel.rateOption())
                    }
            ).apply { setData(guestInfoList) }

            mBinding.multiRoomRv.adapter = adapter
            adapter.notifyDataSetChanged()
            this.mMultiRoomAdapter = adapter

            updateMultiRoomTitle(guestInfoList, true, false)

            mBinding.multiRoomConfirm.setOnClickListener { continueBooking(true) }
            // An empty listener makes the panel clickable, so taps on it are consumed and do not
            // reach the room list beneath.
            mBinding.multiRoomLayout.setOnClickListener { }
        } else {
            mBinding.multiRoomLayout.visibility = View.GONE
        }
    }

    private fun showPamInfo(pamEnabled: Boolean) {
        if (pamEnabled) {
            val pamValueText = requireContext().getString(R.string.pam_info)
            val spannableString = SpannableString(pamValueText)
            // These spans assume pam_info has at least 31 characters. The first 15 are bold, 1.2x
            // size and bulleted, and characters 15 to 30 get a second bullet; a shorter string
            // makes setSpan throw IndexOutOfBoundsException.
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(RelativeSizeSpan(1.2F), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(BulletSpan(8, 0), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(BulletSpan(8, 0), 15, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.pamInfoView.visibility = View.VISIBLE
            mBinding.pamInfoView.text = spannableString
            mBinding.pamInfoView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pam_info, 0, R.drawable.ic_arrow_right, 0)
            mBinding.pamInfoView.throttleClicks(lifecycleScope) {
                showPamInfoDialog(parentFragmentManager, requireContext(), this@SearchHotelDetailScreenFragment, mBinding.root)
            }
        } else {
            mBinding.pamInfoView.visibility = View.GONE
        }
    }

    private fun resetAppBarOffset() {
        val appBar = mBinding.appbar
        val params = appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            behavior.setTopAndBottomOffset(0)
        }
    }

    /**
     * Titles the panel with the selected room, or with the first room when none is selected;
     * unless isManualShow is true, that first room is also marked selected. The number shown is
     * the list index plus one, so the third entry shows 3. Confirm is enabled only when the
     * adapter reports every room selected. An empty list leaves the title unchanged.
     */
    private fun updateMultiRoomTitle(guestInfoList: ArrayList<GuestRoomInfo>, isKeepList: Boolean, isManualShow: Boolean) {
        if (guestInfoList.isEmpty()) return
        val selectedGuest = guestInfoList.firstOrNull { guestInfo -> guestInfo.itemSelected }
        val first = selectedGuest ?: guestInfoList.first().also { if (!isManualShow) it.itemSelected = true }
        mBinding.multiRoomTitle.text = buildGuestInfoTitle(first, isKeepList, guestInfoList.indexOf(first) + 1)
        mBinding.multiRoomConfirm.isEnabled = mMultiRoomAdapter?.isAllSelected() ?: false
    }

    /**
     * A tapped rate is handled in one of two ways. For a single guest room, it fills that room and
     * goes straight to booking. For several rooms, it plays a fly-to animation toward the panel's
     * selected row and stores the choice there. needSyncViewModel is passed through to the adapter
     * or to updateRoomRate. Nothing happens when guest rooms are null, or when there are several
     * rooms but no adapter.
     */
    private fun animateRoomSelection(view: View, selectedRoomType: ShopAvailQuery.RoomType, selectedRate: ShopAvailQuery.RoomRate, needSyncViewModel: Boolean) {
        val guestInfo = searchDialogViewModel.guestRooms.value ?: return

        if (guestInfo.size > 1) {
            val adapter = mMultiRoomAdapter ?: return

            val destination = IntArray(2)
            val endView = adapter.findSelectedItemView(mBinding.multiRoomRv)
            // With no selected row view to animate toward, the list is only refreshed and the
            // choice is not stored.
            if (endView == null) {
                adapter.notifyDataSetChanged()
                return
            }

            (mainActivity.window.decorView as ViewGroup).let {
                endView.getLocationInWindow(destination)
                val animationView = RoomAnimationView(requireContext())
                val start = IntArray(2)
                view.getLocationInWindow(start)
                animationView.setStartPosition(Point(start[0], start[1]))
                it.addView(animationView)
                // The animation ends at the horizontal center of the target row's top edge; a 300
                // px wide row at window x 40 gives an end x of 190.
                animationView.setEndPosition(Point(destination[0] + (endView.width / 2), destination[1]))
                animationView.play()
                adapter.selectRoom(selectedRoomType, selectedRate, needSyncViewModel)
                mBinding.root.postDelayed({ adapter.notifyDataSetChanged() }, 350)
            }
        } else {
            // A single room has no panel, so the rate is written into its GuestRoomInfo directly
            // and booking opens with the guest-limit check.
            guestInfo.first().apply {
                roomType = selectedRoomType.toHotelRoomType()
                updateRoomRate(selectedRate, needSyncViewModel)
            }
            continueBooking(true)
        }
    }

    /**
     * Both subtitle pairs show the same room and date text and open the same editors. The host's
     * onEditSearchClicked runs after each navigation.
     */
    private fun bindSubtitles() {
        val stayTimeStr = SearchParameterFormatter.formatRooms(mSearchParameters, requireContext())
        val stayDuration = SearchParameterFormatter.formatDates(mSearchParameters, requireContext())
        mBinding.subtitleRoom.text = stayTimeStr
        mBinding.subtitleDate.text = stayDuration
        mBinding.subtitleRoom2.text = stayTimeStr
        mBinding.subtitleDate2.text = stayDuration

        mBinding.subtitleRoom.setOnClickListener {
            findNavController().navigateToRoomGuestEditor()
            mainActivity.onEditSearchClicked()
        }
        mBinding.subtitleRoom2.setOnClickListener {
            findNavController().navigateToRoomGuestEditor()
            mainActivity.onEditSearchClicked()
        }
        mBinding.subtitleDate.setOnClickListener {
            findNavController().navigateToDatePicker()
            mainActivity.onEditSearchClicked()
        }
        mBinding.subtitleDate2.setOnClickListener {
            findNavController().navigateToDatePicker()
            mainActivity.onEditSearchClicked()
        }
    }

    /**
     * The mini map is created first, in China-provider mode only when the host reports both that a
     * map is available and that this provider is chosen. When a status bar height is known, the
     * pinned dummy toolbar and the custom app bar both get toolbar_height plus that height; for
     * example, 168 px plus 72 px gives 240 px. The spacer inside the bar is constrained to the
     * status bar height, so the bar's content starts below it.
     */
    private fun setupToolbar(savedInstanceState: Bundle?) {
        val activity = mainActivity
        mBinding.miniMapView.createMap(activity, savedInstanceState, activity.isMapAvailable() && activity.isChinaMapProvider())

        if (activity.getStatusBarHeight() > 0) {
            val headerHeight = activity.resources.getDimensionPixelSize(R.dimen.toolbar_height) + activity.getStatusBarHeight()
            val defaultParams = CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, headerHeight)
            defaultParams.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
            mBinding.dummyToolbar.layoutParams = defaultParams

            mBinding.customAppBarLayout.layoutParams = CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, activity.resources.getDimensionPixelSize(R.dimen.toolbar_height) + activity.getStatusBarHeight()).also {
                it.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
            }

            ConstraintSet().also {
                it.clone(mBinding.customAppBarLayout)
                it.constrainHeight(mBinding.space.id, activity.getStatusBarHeight())
                it.applyTo(mBinding.customAppBarLayout)
            }
        }

        // clipToOutline clips the info card's children to its background outline, such as rounded
        // corners.
        mBinding.hotelInfoLayout.clipToOutline = true
    }

    /**
     * Opens room booking for this hotel with the current search parameters. When isShowParams is
     * true, it first pushes the guest-limit flag into the shared view model. If the check is on
     * and the total guests exceed maxGuestCount (for example 10 against a maximum of 8), it starts
     * the guest-limit screen with request code 8476 instead. onActivityResult then calls back with
     * false, which skips that check. A navigation lock or null guest rooms stop it without
     * feedback.
     */
    private fun continueBooking(isShowParams: Boolean) {
        if (isShowParams) {
            searchDialogViewModel.setGuestLimitCheck(searchParamsViewModel.isGuestLimitCheckEnabled())
        }
        val guestInfo = searchDialogViewModel.guestRooms.value ?: return
        if (isShowParams && searchParamsViewModel.isGuestLimitCheckEnabled() && totalGuestCount(guestInfo) > searchParamsViewModel.maxGuestCount()) {
            val activity = mainActivity
            activity.startGuestLimitActivity(this, hotelCode, detailViewModel.hotelDetail.value?.propCode(), 8476)
            return
        }
        if (detailViewModel.isNavigationLocked()) return

        findNavController().navigateToRoomBooking(Bundle().also {
            it.putString("ctyhocn", hotelCode)
            it.putParcelable("searchParameters", mSearchParameters)
        })
    }

    private fun saveHotelDetail(detail: HotelDetailQuery.Hotel) {
        if (searchDialogViewModel.shouldSaveHotel()) {
            searchDialogViewModel.saveHotel(detail)
        }
    }

    /**
     * Rebuilds the room list and skips room types without rates. Each view's id is its room type's
     * hashCode. Views whose index is below headerPlanViewsCount + 1 are marked shown at once; with
     * a count of 2, that is indexes 0 to 2, and the index also counts skipped types. Expansion
     * follows the shared isRoomRateExpanded flag, which is false when unset.
     */
    private fun renderRoomTypes(roomTypeList: List<ShopAvailQuery.RoomType>) {
        mBinding.roomTypeContainer.removeAllViews()
        roomTypeList.forEachIndexed { index, roomType ->
            if (roomType.roomRates().isNotEmpty()) {
                val needExpanded = searchDialogViewModel.isRoomRateExpanded.value.orFalse()
                val roomTypeView = RoomTypeInfoView(needExpanded, lifecycleScope, requireContext()).apply {
                    id = roomType.hashCode()
                    bind(roomType, planViewType(), object : RoomTypeInfoView.OnRoomRateClickListener {
                        override fun onRoomRateClick(view: View, roomRate: ShopAvailQuery.RoomRate, useDefault: Boolean) {
                            animateRoomSelection(view, roomType, roomRate, useDefault)
                        }
                    })
                    if (index < this.headerPlanViewsCount + 1) {
                        setShowed(true)
                    }
                }
                mBinding.roomTypeContainer.addView(roomTypeView, createRoomTypeLayoutParams())
            }
        }
    }

    /**
     * Navigates only when both coordinate values are Doubles. The other fields are forced with !!,
     * so a hotel missing its name, city, first address line, brand code or property code throws
     * here.
     */
    private fun openMapPage(detail: HotelDetailQuery.Hotel) {
        if (detail.coordinate()?.latitude() is Double &&
                detail.coordinate()?.longitude() is Double
        ) {
            val activity = mainActivity
            findNavController().navigateToHotelMap(
                    detail.name()!!,
                    detail.address()!!.city()!!,
                    detail.address()!!.addressLine1()!!,
                    detail.coordinate()!!.latitude()!!,
                    detail.coordinate()!!.longitude()!!,
                    detail.brandCode()!!,
                    detail.chinaCoordinate()?.latitude(),
                    detail.chinaCoordinate()?.longitude(),
                    isChinaHotel(detail),
                    activity.isMapAvailable() && activity.isChinaMapProvider(),
                    detail.propCode()!!,
                    detail.ctyhocn(),
                    "",
                    ""
            )
        }
    }

    /**
     * Flips the alert between expanded and one line. When the toggle is GONE, the text may take
     * any number of lines and the trailing icon is removed. Otherwise the text collapses to one
     * line with the expand icon, which is given its intrinsic bounds because setCompoundDrawables
     * draws nothing without bounds.
     */
    private fun toggleAlertDescription() {
        if (mBinding.alertDescToggle.visibility == View.GONE) {
            (mBinding.alertDescToggle).let {
                it.visibility = View.VISIBLE
            }
            mBinding.alertDesc.maxLines = Int.MAX_VALUE
            mBinding.alertDesc.setCompoundDrawables(null, null, null, null)
        } else {
            mBinding.alertDescToggle.visibility = View.GONE
            mBinding.alertDesc.maxLines = 1
            val alert = ContextCompat.getDrawable(mainActivity, R.drawable.ic_expand)
            alert?.run {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                mBinding.alertDesc.setCompoundDrawables(null, null, alert, null)
            }
        }
    }

    private fun openGalleryPage(detail: HotelDetailQuery.Hotel) {
        findNavController().navigateToHotelGallery(detail.ctyhocn())
    }

    /**
     * Also clears the activity-scoped multi-room selection, which popping alone would leave in
     * place.
     */
    private fun navigateBack() {
        findNavController().popBackStack()
        searchDialogViewModel.clearMultiRoomSelection()
    }

    private fun dialPhone(number: String) {
        mainActivity.startActivity(mainActivity.createDialIntent(number))
        tracker.trackCallHotel(detailViewModel.hotelDetail.value)
    }

    /**
     * Makes one guest room current and loads data for it. If no room is selected, room selection
     * and hotel data are reset and the first room is selected; an empty list makes first() throw
     * NoSuchElementException, and a null list returns early. After updating the search parameters
     * and rebuilding the panel, it loads the full detail when none is loaded yet, and otherwise
     * passes the room to onGuestRoomInfoChanged.
     */
    private fun syncGuestInfo() {
        val guestInfoList = searchDialogViewModel.guestRooms.value ?: return
        val guest = guestInfoList.firstOrNull { it.itemSelected } ?: run {
            detailViewModel.resetRoomSelection()
            detailViewModel.resetHotelData(hotelCode)
            guestInfoList.first().apply { itemSelected = true }
        }
        detailViewModel.updateSearchParams(hotelCode, mSearchParameters, guest)
        setupMultiRoomLayout(guestInfoList)
        if (detailViewModel.hotelDetail.value == null) {
            detailViewModel.loadHotelDetail(searchParamsViewModel.rateOption())
        } else {
            detailViewModel.onGuestRoomInfoChanged(guest, searchParamsViewModel.rateOption())
        }
    }

    /**
     * Chooses between three titles. The all-selected title is used when every room has a pick and
     * isKeepList is false. Once a hotel room is chosen, the title shows the room's guests with its
     * room type and rate plan names. Otherwise it shows the guests and the room number pos.
     */
    private fun buildGuestInfoTitle(guestInfo: GuestRoomInfo, isKeepList: Boolean = true, pos: Int = 1): String =
            if (mMultiRoomAdapter?.isAllSelected() == true && !isKeepList) {
                getString(R.string.search_multi_room_title_3)
            } else {
                if (guestInfo.isHotelSelected()) {
                    getString(R.string.search_multi_room_title_2, guestInfo.adultNum, guestInfo.childNum, "${guestInfo.roomType?.roomTypeName} - ${guestInfo.roomRate?.ratePlan?.ratePlanName}")
                } else {
                    getString(R.string.search_multi_room_title_1, guestInfo.adultNum, guestInfo.childNum, pos)
                }
            }

    private fun createRoomTypeLayoutParams(): LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
    ).also { it.topMargin = requireContext().dpToPx(4F).toInt() }

    /**
     * Picks the rate view mode passed to RoomTypeInfoView. It is 1 for a single room, for null
     * guest rooms, or when no room has both a type and a rate; 2 when the first room with both
     * uses a points rate; and 3 otherwise.
     */
    private fun planViewType(): Int = searchDialogViewModel.guestRooms.value?.let { list ->
        if (list.size > 1) {
            list.firstOrNull {
                it.roomRate != null && it.roomType != null
            }?.let {
                if (isPointsRate(it.roomRate)) {
                    2
                } else 3
            } ?: 1
        } else 1
    } ?: 1

    /**
     * Binds the loading and detail observers. It runs directly in onViewCreated, before the
     * delayed state observers.
     */
    private fun observeHotelDetail() {
        detailViewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.showLoading()
                // The view model is told after the host shows the loading overlay, and before the
                // host hides it.
                detailViewModel.onLoadingShown()
            } else {
                detailViewModel.onLoadingHidden()
                mainActivity.hideLoading()
            }
        }

        // Each detail emission saves the hotel if the shared view model asks for it, fills the
        // header, and then tracks a detail view.
        detailViewModel.hotelDetail.observe(viewLifecycleOwner, Observer {
            saveHotelDetail(it)
            mBinding.titleText.text = it.name()
            mBinding.locationText.text = it.address()?.addressLine1()

            // Up to two features fill the slots. A missing feature hides both its icon and text
            // but keeps their space, because the views are set to INVISIBLE.
            it.features().firstOrNull()?.apply {
                mBinding.feature1Text.text = this.name()
            } ?: run {
                mBinding.feature1Image.visibility = View.INVISIBLE
                mBinding.feature1Text.visibility = View.INVISIBLE
            }

            it.features().getOrNull(1)?.apply {
                mBinding.feature2Text.text = this.name()
            } ?: run {
                mBinding.feature2Image.visibility = View.INVISIBLE
                mBinding.feature2Text.visibility = View.INVISIBLE
            }

            showPamInfo(mSearchParameters.pamEnabled)

            if (it.alert().isNullOrEmpty()) {
                mBinding.alertView.visibility = View.GONE
            } else {
                mBinding.alertView.visibility = View.VISIBLE

                // A non-empty alertDesc is left as it is, so the alert span is built only once per
                // view.
                if (mBinding.alertDesc.text.isNullOrEmpty()) {
                    // The leading space at index 0 is the character the image span replaces.
                    val alertText = " ${it.alert()}"
                    val spannableString = SpannableString(alertText)
                    ContextCompat.getDrawable(mainActivity, R.drawable.ic_alert)?.let { alertDrawable ->
                        alertDrawable.setBounds(0, 0, alertDrawable.intrinsicWidth, alertDrawable.intrinsicHeight)
                        val marginPx = requireContext().dpToPx(4F).toInt()
                        // Alert icon followed by a small gap before the text
                        spannableString.setSpan(object : ImageSpan(alertDrawable) {
                            override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
                                    super.getSize(paint, text, start, end, fm) + marginPx
                        }, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    mBinding.alertDesc.text = spannableString
                }
            }

            val activity = mainActivity
            // Marker choice with the China map provider: China hotels use chinaCoordinate when
            // present, or else the CoordinateUtils.pair result of coordinate; other hotels use
            // coordinate as it is. With other providers, chinaCoordinate is used when present, or
            // else CoordinateUtils.pair. A null value trips a !!, and the catch then skips the
            // marker and brand icon while the rest of the binding continues.
            try {
                val mapMarker = if (activity.isChinaMapProvider()) {
                    if (isChinaHotel(it)) {
                        if (it.chinaCoordinate() is HotelDetailQuery.ChinaCoordinate) {
                            Pair(it.chinaCoordinate()?.latitude()!!, it.chinaCoordinate()?.longitude()!!)
                        } else {
                            CoordinateUtils.pair(it.coordinate()?.latitude()!!, it.coordinate()?.longitude()!!)
                        }
                    } else {
                        Pair(it.coordinate()?.latitude()!!, it.coordinate()?.longitude()!!)
                    }
                } else {
                    if (it.chinaCoordinate() is HotelDetailQuery.ChinaCoordinate) {
                        Pair(it.chinaCoordinate()?.latitude()!!, it.chinaCoordinate()?.longitude()!!)
                    } else {
                        CoordinateUtils.pair(it.coordinate()?.latitude()!!, it.coordinate()?.longitude()!!)
                    }
                }

                mBinding.miniMapView.showLocation(mapMarker.first, mapMarker.second)

                Glide.with(activity)
                        .load(ColorResourceHelper.getMarkerIconRes(it.brandCode()))
                        .fitCenter()
                        .into(mBinding.hotelBrandMarker)
            } catch (e: Exception) {
            }

            it.thumbImage()?.hiResSrc()?.let { url ->
                Glide.with(this).load(url).into(mBinding.hotelImage)
            }

            // Posted after layout; the guard skips the call if the view has been destroyed
            // meanwhile.
            mBinding.hotelInfoLayout.post { if (isViewAttached) mBinding.locationText.requestLayout() }

            tracker.trackHotelDetailView(it)
        })
    }

    override fun callHotel(number: String) {
        dialPhone(number)
    }

    override fun goBack() {
        navigateBack()
    }

    /**
     * Collapses the header and scrolls to the top of the room list.
     */
    override fun openRooms() {
        mBinding.appbar.setExpanded(false)
        mBinding.scrollView.smoothScrollTo(0, mBinding.roomTypeContainer.top)
    }

    // The hotel's offers, rates and packages are the rates of its room list.
    override fun openOffers(hotel: HotelDetailQuery.Hotel) = openRooms()

    override fun openRates(hotel: HotelDetailQuery.Hotel) = openRooms()

    override fun openPackages(hotel: HotelDetailQuery.Hotel) = openRooms()

    override fun openHotelMap(detail: HotelDetailQuery.Hotel) {
        openMapPage(detail)
    }

    override fun openHotelGallery(detail: HotelDetailQuery.Hotel) {
        openGalleryPage(detail)
    }

    override fun toggleAlert() {
        toggleAlertDescription()
    }

    /**
     * Shares only when a detail is loaded; missing strings become empty, and the page path carries
     * the ctyhocn. trackShare runs right after shareMiniProgram is called, and the listener tracks
     * start, success and failure separately.
     */
    override fun shareHotel() {
        detailViewModel.hotelDetail.value?.let { hotel ->
            mainActivity.shareMiniProgram(
                    hotel.homepageUrl() ?: "",
                    hotel.name() ?: "",
                    "${hotel.name() ?: ""} ${hotel.address()?.addressLine1()}",
                    "pages/HotelDetailsPage/index?ctyhocn=${hotel.ctyhocn()}",
                    imageUrl = hotel.thumbImage()?.hiResSrc() ?: "",
                    listener = object : MpShareUtils.ShareAdapter {
                        override fun onSuccess(platformName: String) {
                            tracker.trackShareSuccess(hotel, platformName)
                        }

                        override fun onStart() {
                            super.onStart()
                            tracker.trackShareStart(hotel)
                        }

                        override fun onFailed(throwable: Throwable) {
                            super.onFailed(throwable)
                            tracker.trackShareFailed(hotel)
                        }
                    }
            )
            tracker.trackShare(hotel)
        }
    }

    /**
     * The check-in, check-out, amenity and phone arguments are not used; the policy page gets the
     * hotel code and the stay dates.
     */
    override fun openHotelInfo(checkInTime: String, checkOutTime: String, amenities: String, phoneNumber: String) {
        findNavController().navigateToHotelPolicy(hotelCode, mSearchParameters.departureDate, mSearchParameters.leaveDate)
    }

    override fun openHotelOverview(detail: HotelDetailQuery.Hotel) {
        findNavController().navigateToHotelOverview(detail.ctyhocn())
    }

    /**
     * Loading is hidden for every result. Code 8476 is consumed here without reaching super:
     * RESULT_OK resumes booking without the guest-limit check, and any other result stays on this
     * page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        mainActivity.hideLoading()

        if (requestCode == 8476) {
            if (resultCode == Activity.RESULT_OK) {
                continueBooking(false)
            }
            return
        }

        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback acts only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = SearchHotelDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        // The map view is destroyed with the fragment's view, and is paused, resumed, started and
        // stopped alongside the fragment below.
        mBinding.miniMapView.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        mBinding.miniMapView.pause()
    }

    override fun onResume() {
        mBinding.miniMapView.resume()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mBinding.miniMapView.startMap()
        // Added in onStart and removed in onStop, so the header tinting runs only between those
        // calls, with one registration per start.
        mBinding.appbar.addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onStop() {
        super.onStop()
        mBinding.miniMapView.stopMap()
        mBinding.appbar.removeOnOffsetChangedListener(offsetChangedListener)
    }

    /**
     * Setup order matters: the toolbar and map come first, then the detail observers, then the
     * navigator and binding view model, and then the search parameters that bindSubtitles needs.
     * The state observers and the first syncGuestInfo wait for the resumed state plus 300 ms.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(savedInstanceState)
        observeHotelDetail()

        detailViewModel.setNavigator(this)
        mBinding.setViewModel(detailViewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner

        // The shared view model's value takes priority; the argument is read only when that value
        // is null.
        mSearchParameters = this.searchDialogViewModel.searchParameters.value
                ?: ArgumentDelegate<SearchParameters>(this, "searchParameters").value

        bindSubtitles()

        lifecycleScope.launch {
            whenResumed {
                delay(300)
                observeDetailStates()

                // A pending selection is dropped; when the user is logged in, room selection and
                // hotel data are also reset before the sync.
                if (pendingSelection != null) {
                    pendingSelection = null
                    if (searchParamsViewModel.isLoggedIn()) {
                        detailViewModel.resetRoomSelection()
                        detailViewModel.resetHotelData(hotelCode)
                    }
                }

                syncGuestInfo()
            }
        }
    }

    // Marks room type views that have scrolled onto the screen as shown.
    private fun refreshRoomTypeVisibility() {
        if (!isViewAttached) return
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.let { display ->
            display.getMetrics(metrics)
            // Every child is cast to RoomTypeInfoView, so the container must hold only those
            // views, as renderRoomTypes adds them. A view counts as on screen once its top is
            // above the display height; for example, a top of 1900 on a 2000 px screen counts.
            for (index in 0 until mBinding.roomTypeContainer.childCount) {
                val roomTypeView = mBinding.roomTypeContainer.getChildAt(index) as RoomTypeInfoView
                if (!roomTypeView.isShowed()) {
                    val location = IntArray(2)
                    roomTypeView.getLocationOnScreen(location)
                    if (location[1] < metrics.heightPixels) {
                        roomTypeView.setShowed(true)
                    }
                }
            }
        }
    }

    internal class DrawableSpan(private val drawable: Drawable, private val padding: Int) : ReplacementSpan() {

        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            return drawable.intrinsicWidth + padding
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            drawable.draw(canvas)
        }
    }

    companion object {

        internal var NoOpDialogCallback = MaterialDialog.SingleButtonCallback { dialog, which -> }
    }
}
