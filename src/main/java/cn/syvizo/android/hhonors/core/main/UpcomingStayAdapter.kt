/*
 * Binds each upcoming stay group (an UpcomingStayUnity whose first UpcomingStay drives most of the
 * card) into an ItemStayCardBinding. Each card shows the hotel image and brand logo, the arrival
 * and departure dates with the number of nights, the confirmation number with copy-to-clipboard,
 * and a nested three-column grid of action cards. The layoutCards template, set through
 * setLayoutCards, is filtered per group by buildCardsFor. The filtered list goes to a new
 * StayCardAdapter on every bind, along with weatherByHotel, didiPartnership and coBrandBoComData,
 * and assigning any of these calls notifyDataSetChanged so every row rebinds. Taps on the nested
 * cards go to CardClickHandler, which switches on the card type string and either opens screens
 * and dialogs itself or forwards to cardActionListener, didiClickHandler or the hosting
 * MainActivity.
 */
package cn.syvizo.android.hhonors.core.main

import unnamed.ServiceLocatorInstance
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.cobrand.CoBrandBoComData
import cn.syvizo.android.hhonors.core.bean.didi.DidiPartnership
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutCard
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutCoBrandCard
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutDidiCard
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.stay.ContactHotelBottomSheetDialogFragment
import cn.syvizo.android.hhonors.core.stay.room.StayRoomQRCodeActivity
import cn.syvizo.android.hhonors.core.web.hotelmessaging.HotelMessagingWebViewScreenActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import unnamed.AppContainer
import unnamed.BindingViewHolder
import cn.syvizo.android.hhonors.core.util.BooleanUtils
import unnamed.BrandResourceMapper
import unnamed.ContextUtils
import unnamed.DeepLinkHelper
import unnamed.FailException
import unnamed.HotelDateUtils
import unnamed.HotelStatus
import unnamed.ImageBinder
import unnamed.ItemStayCardBinding
import unnamed.Logger2
import unnamed.MessageToast
import unnamed.ObservableListAdapter
import unnamed.RoundedCornersTransform
import unnamed.StringListStore
import unnamed.StaysViewModelHolder
import unnamed.Success
import unnamed.orZeroLong
import unnamed.setClickListener
import unnamed.toArrayList

/**
 * upcomingStays is both the list the base adapter observes and the list that buildCardsFor and
 * onBocomCardPosition index into. fragment supplies the view model state that decides the bocom
 * card.
 */
class UpcomingStayAdapter(
    val upcomingStays: ObservableArrayList<UpcomingStayUnity>,
    val activity: CoreBaseActivity,
    val fragment: StayPageFragment
) : ObservableListAdapter<UpcomingStayUnity, ItemStayCardBinding>(upcomingStays), Logger2 {

    /**
     * Receives the weather, room_order and benefit taps forwarded by CardClickHandler. While
     * cardActionListener is null, those taps do nothing.
     */
    interface StayCardActionListener {
        fun onWeatherClicked(item: UpcomingStay, card: StayLayoutCard)
        fun onRoomOrderClicked(item: UpcomingStay)
        fun onBenefitClicked(brandCode: String)
    }

    companion object {
        /**
         * These strings are compared with StayLayoutCard.type. buildCardsFor matches several types
         * by literal strings with the same values, so a changed value must be changed there too.
         */
        const val TYPE_DIGITAL_KEY = "digital_key"
        const val TYPE_RESERVATION = "reservation"
        const val TYPE_WEATHER = "weather"
        const val TYPE_BENEFIT = "benefit"
        const val TYPE_CLEAN = "clean"
        const val TYPE_ROOM_ORDER = "room_order"
        const val TYPE_ROOM_QR_CODE = "room_qr_code"
        const val TYPE_EFAPIAO = "efapiao"
        const val TYPE_DIDI = "didi"
        const val TYPE_BOCOM = "bocom"
        const val TYPE_HOTEL_MESSAGING = "hotel_messaging"

        /**
         * All possible card types.
         */
        val ALL_TYPES = listOf(
            TYPE_DIGITAL_KEY, TYPE_RESERVATION, TYPE_WEATHER, TYPE_BENEFIT,
            TYPE_CLEAN, TYPE_ROOM_ORDER, TYPE_ROOM_QR_CODE, TYPE_EFAPIAO,
            TYPE_DIDI, TYPE_BOCOM, TYPE_HOTEL_MESSAGING
        )

        /** Tile card types and their display titles. */
        val TILE_TYPES = listOf(
            TYPE_RESERVATION, TYPE_WEATHER, TYPE_BENEFIT, TYPE_EFAPIAO, TYPE_HOTEL_MESSAGING
        )

        /**
         * Pairs with TILE_TYPES by index, both having five entries: index 0 is reservation with
         * tile_reservation, through index 4, hotel messaging with tile_hotel_messaging. Reordering
         * one list without the other mismatches titles and types.
         */
        val TILE_TITLES = listOf(
            R.string.tile_reservation, R.string.tile_weather,
            R.string.tile_benefit, R.string.tile_e_fapiao,
            R.string.tile_hotel_messaging
        )
    }

    /**
     * Template of every card the layout may show. buildCardsFor never removes from this field
     * directly; it works on the list returned by toArrayList.
     */
    private val layoutCards = ObservableArrayList<StayLayoutCard>()
    /**
     * Each bind copies this value into that row's nested adapter, so the setter rebinds all rows
     * to spread a new value.
     */
    var didiPartnership: DidiPartnership? = null
        set(value) { field = value; notifyDataSetChanged() }
    var coBrandBoComData: CoBrandBoComData? = null
        set(value) { field = value; notifyDataSetChanged() }
    var cardActionListener: StayCardActionListener? = null
    /**
     * Called only for didi cards whose data really is a StayLayoutDidiCard, with the tapped row's
     * unity.
     */
    var didiClickHandler: ((StayLayoutDidiCard, UpcomingStayUnity) -> Unit)? = null
    /**
     * Invoked only from onBocomCardPosition.
     */
    var itemClickHandler: ((UpcomingStayUnity) -> Unit)? = null
    /**
     * Handed to each nested adapter through setWeatherByCity, but only when non-empty. Replacing
     * the map rebinds every row.
     */
    var weatherByHotel: Map<String, WeatherNowData> = HashMap()
        set(value) { field = value; notifyDataSetChanged() }

    /**
     * Does nothing when the stay has no hotel. A missing confirmation number is passed as an empty
     * string.
     */
    fun openHotelMap(stay: UpcomingStay, context: Activity) {
        stay.hotel?.let { hotel ->
            HotelDetailsMapScreenActivity.start(context, hotel, stay.confNumber ?: "")
        }
    }

    /**
     * Builds a request for a local drawable, center-cropped with rounded corners of the given
     * radius. The bind uses it as the thumbnail so the rounded default background shows while the
     * remote cover loads.
     */
    fun buildCardImageRequest(context: Context, @DrawableRes placeholderId: Int, radius: Int): RequestBuilder<Drawable> {
        val placeholderOptions = RequestOptions().centerCrop().transform(RoundedCornersTransform(radius))
        return Glide.with(context)
            .load(placeholderId)
            .apply(placeholderOptions)
    }

    /** Invokes the item click handler for the stay at [curIndex] when the layout contains a bocom card. */
    fun onBocomCardPosition(curIndex: Int) {
        // An index outside the list returns without effect, so callers may pass any pager
        // position.
        val stay = upcomingStays.getOrNull(curIndex) ?: return
        // Checks the unfiltered layout from the view model, not the per-stay list from
        // buildCardsFor. A null layout or null data counts as having no bocom card.
        val hasBocom = fragment.viewModel.uiState.upcomingStayLayout.value
            ?.data?.any { it.type == TYPE_BOCOM } == true
        if (hasBocom) {
            itemClickHandler?.invoke(stay)
        }
    }

    /**
     * Clears first and then copies, so later changes to outList do not reach the template. The
     * rebind makes every row rebuild its filtered cards.
     */
    fun setLayoutCards(outList: ObservableArrayList<StayLayoutCard>) {
        layoutCards.clear()
        layoutCards.addAll(outList)
        notifyDataSetChanged()
    }

    /**
     * Goes through the weatherByHotel setter, so rows rebind and nested adapters receive no
     * weather until a new map is set.
     */
    fun clearWeatherCache() {
        weatherByHotel = HashMap()
    }

    /**
     * Builds the card from item.items.first(), so every unity must hold at least one stay; first()
     * throws on an empty list. Views are reused, so every visibility and text that one branch
     * changes is set again in the other branch.
     */
    override fun onBindItemWithPayloads(holder: BindingViewHolder<ItemStayCardBinding>, position: Int, viewBinding: ItemStayCardBinding, item: UpcomingStayUnity, payloads: List<Any>) {
        val stay = item.items.first()
        // A missing hotel, image set or cover all become an empty string, which takes the
        // default-background branch below.
        val cover = stay.hotel?.images?.getCover() ?: ""
        val brandCode = stay.hotel?.brandCode ?: ""
        val hotelStatus = stay.hotel?.extended?.status
        val isInactive = hotelStatus == HotelStatus.INACTIVE
        val isAffiliate = stay.hotel?.isAffiliate == true

        // An empty cover or an inactive hotel shows the fixed default background. In both branches
        // the brand placeholder logo is shown only for non-affiliate hotels and is hidden for
        // affiliates.
        if (cover.isEmpty() || isInactive) {
            if (isAffiliate) {
                viewBinding.degradedLogo.visibility = View.GONE
            } else {
                viewBinding.degradedLogo.visibility = View.VISIBLE
                Glide.with(viewBinding.degradedLogo)
                    .load(BrandResourceMapper.getStandardPlaceholderRes(brandCode))
                    .into(viewBinding.degradedLogo)
            }
            // Uses the same corner radius, 34, as the remote-image path and buildCardImageRequest,
            // so every card has matching corners.
            Glide.with(viewBinding.imageView)
                .load(R.drawable.bg_stay_card_default)
                .transform(RoundedCornersTransform(34))
                .into(viewBinding.imageView)
        } else {
            if (isAffiliate) {
                viewBinding.degradedLogo.visibility = View.GONE
            } else {
                viewBinding.degradedLogo.visibility = View.VISIBLE
                Glide.with(viewBinding.degradedLogo)
                    .load(BrandResourceMapper.getStandardPlaceholderRes(brandCode))
                    .into(viewBinding.degradedLogo)
            }
            // The placeholder and the error image are both the default background, so a failed
            // cover load looks the same as a stay with no cover.
            val options = RequestOptions()
            options.transform(RoundedCornersTransform(34))
            options.placeholder(R.drawable.bg_stay_card_default)
            options.error(R.drawable.bg_stay_card_default)
            ImageBinder.bind(viewBinding.imageView, cover) { builder ->
                builder
                    .thumbnail(buildCardImageRequest(activity, R.drawable.bg_stay_card_default, 34))
                    .apply(options)
            }
        }

        viewBinding.roomNumberText.text = stay.hotel?.name

        // Null dates are parsed as empty strings. The null check below treats a date that fails to
        // parse the same as a missing one.
        val arrivalDate = HotelDateUtils.parseLocalDate(stay.arrivalDate ?: "")
        val departureDate = HotelDateUtils.parseLocalDate(stay.departureDate ?: "")

        // Reset to visible because the inactive-hotel branch further down may have hidden these on
        // a recycled row.
        viewBinding.leaveTimeText.visibility = View.VISIBLE
        viewBinding.lockStateText.visibility = View.VISIBLE

        // Shared digital-key stays hide both date layouts. The date branch below sets both
        // visibilities again whenever both dates parse, so this choice only holds when a date is
        // missing.
        if (stay.isDkShardStay) {
            viewBinding.singleDateLayout.visibility = View.GONE
            viewBinding.actionsLayout.visibility = View.GONE
        } else {
            viewBinding.singleDateLayout.visibility = View.VISIBLE
            viewBinding.actionsLayout.visibility = View.VISIBLE
        }

        if (arrivalDate != null && departureDate != null) {
            // When daysBetween gives more than 0 (for example 3), the card shows arrival and
            // departure rows, the check-in and check-out times, and "3" in the nights text. With 0
            // or less, only the arrival date is shown, in singleDateLayout, and the actions are
            // hidden.
            val nights = HotelDateUtils.daysBetween(arrivalDate, departureDate)
            val a = activity
            if (nights > 0) {
                val (month, weekday) = HotelDateUtils.getDateAndWeekdayPair(a, arrivalDate)
                viewBinding.nightsText.text = "$month $weekday"
                // The check-in time comes from the hotel's registration data; if it is missing,
                // null is passed to the format string.
                viewBinding.lockStateText.text = a.getString(R.string.hh_home_list_upcoming_stay_arrival_suffix, stay.hotel?.registration?.checkinTime)

                val (dMonth, dWeekday) = HotelDateUtils.getDateAndWeekdayPair(a, departureDate)
                viewBinding.dayofWeeksText.text = "$dMonth $dWeekday"
                viewBinding.leaveTimeText.text = a.getString(R.string.hh_home_list_upcoming_stay_leave_suffix, stay.hotel?.registration?.checkoutTime)
                viewBinding.nightsInfoText.text = a.getString(R.string.hh_home_list_upcoming_stay_nights_suffix, nights.toString())
                viewBinding.singleDateLayout.visibility = View.GONE
                viewBinding.actionsLayout.visibility = View.VISIBLE
            } else {
                val (month, weekday) = HotelDateUtils.getDateAndWeekdayPair(a, arrivalDate)
                viewBinding.singleDateText.text = "$month $weekday"
                viewBinding.singleDateLayout.visibility = View.VISIBLE
                viewBinding.actionsLayout.visibility = View.GONE
            }
        } else {
            // Clears the texts so a recycled row does not keep the previous stay's dates when
            // either date is missing.
            viewBinding.nightsInfoText.text = ""
            viewBinding.dayofWeeksText.text = ""
            viewBinding.leaveTimeText.text = ""
            viewBinding.nightsText.text = ""
            viewBinding.lockStateText.text = ""
        }

        // Must run after the date block: for inactive hotels it hides the times and the first
        // title even though the date branch has just filled them.
        if (isInactive) {
            viewBinding.leaveTimeText.text = ""
            viewBinding.leaveTimeText.visibility = View.GONE
            viewBinding.lockStateText.text = ""
            viewBinding.lockStateText.visibility = View.GONE
            viewBinding.cardItemTitle1.visibility = View.GONE
        } else {
            viewBinding.cardItemTitle1.visibility = View.VISIBLE
        }

        // Shows the confirmation number, or empty text when it is null.
        viewBinding.firstNightRate.text = stay.confNumber ?: ""

        // The three confirmation views share one action: copy this bind's confirmation number as
        // plain text to the clipboard and show the copy tip toast. Each listener captures the stay
        // from this bind, so it copies the right number after recycling.
        viewBinding.cardItemValue1.setClickListener {
            activity.getSystemService(Context.CLIPBOARD_SERVICE)
                .let { it as ClipboardManager }.let {
                    it.setPrimaryClip(ClipData.newPlainText("ExampleHotels", stay.confNumber ?: ""))
                    val a = activity
                    val toastString = a.getString(R.string.stays_order_info_upcoming_text_copy_tips)
                    ContextUtils.showIconToast(a, toastString)
                }
        }
        viewBinding.firstNightRate.setClickListener {
            activity.getSystemService(Context.CLIPBOARD_SERVICE)
                .let { it as ClipboardManager }.let {
                    it.setPrimaryClip(ClipData.newPlainText("ExampleHotels", stay.confNumber ?: ""))
                    val a = activity
                    val toastString = a.getString(R.string.stays_order_info_upcoming_text_copy_tips)
                    ContextUtils.showIconToast(a, toastString)
                }
        }
        viewBinding.copyIcon.setClickListener {
            activity.getSystemService(Context.CLIPBOARD_SERVICE)
                .let { it as ClipboardManager }.let {
                    it.setPrimaryClip(ClipData.newPlainText("ExampleHotels", stay.confNumber ?: ""))
                    val a = activity
                    val toastString = a.getString(R.string.stays_order_info_upcoming_text_copy_tips)
                    ContextUtils.showIconToast(a, toastString)
                }
        }

        // Shared digital-key stays hide the confirmation number and every view that copies it.
        if (stay.isDkShardStay) {
            viewBinding.cardItemValue1.visibility = View.GONE
            viewBinding.firstNightRate.visibility = View.GONE
            viewBinding.copyIcon.visibility = View.GONE
        } else {
            viewBinding.cardItemValue1.visibility = View.VISIBLE
            viewBinding.firstNightRate.visibility = View.VISIBLE
            viewBinding.copyIcon.visibility = View.VISIBLE
        }

        // Opens the hotel map screen; nothing opens when the stay has no hotel.
        viewBinding.hotelImageView.setClickListener { openHotelMap(stay, activity) }

        // For inactive hotels the badge is hidden and its click is ignored as well. Otherwise the
        // click opens hotel details with the ctyhocn, or an empty string when it is missing.
        viewBinding.badgeImage.visibility = if (isInactive) View.GONE else View.VISIBLE
        viewBinding.badgeImage.setOnClickListener {
            if (!isInactive) {
                SearchHotelDetailScreenActivity.start(activity, stay.hotel?.ctyhocn ?: "")
            }
        }

        // A new grid manager and nested adapter are created on every bind, so no card state
        // carries over between rows.
        viewBinding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        val cardAdapter = StayCardAdapter(activity, fragment)
        // With an empty template the nested adapter gets neither the unity nor any cards.
        if (layoutCards.isNotEmpty()) {
            cardAdapter.setUnity(item)
            cardAdapter.replaceCards(buildCardsFor(upcomingStays[position]))
        }
        if (weatherByHotel.isNotEmpty()) {
            cardAdapter.setWeatherByCity(weatherByHotel)
        }
        cardAdapter.didiPartnership = didiPartnership
        cardAdapter.coBrandData = coBrandBoComData
        // The handler captures this row's unity, nested adapter and first stay, so a tap acts on
        // the row it belongs to.
        cardAdapter.listener = CardClickHandler(item, cardAdapter, stay, this@UpcomingStayAdapter)
        viewBinding.recyclerView.adapter = cardAdapter

        // Posting delays the scroll until after the current bind and layout pass, so fullScroll
        // sees the measured card content and ends at the bottom, where the QR code section is.
        if (stay.tagForRoomQRCode == true) {
            Handler().post { viewBinding.scrollView.fullScroll(View.FOCUS_DOWN) }
        }
    }

    /**
     * viewType is ignored: every row inflates the same card layout.
     */
    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?, viewType: Int, attachToRoot: Boolean): ItemStayCardBinding {
        return ItemStayCardBinding.inflate(inflater, root, attachToRoot)
    }

    /**
     * Starts from the template and removes cards whose conditions fail. Only the first card of
     * each type is checked, so extra cards of the same type pass through unchanged. The first stay
     * supplies the lock status and hotel; the other conditions look at all stays in the group.
     */
    fun buildCardsFor(item: UpcomingStayUnity): ObservableArrayList<StayLayoutCard> {
        val stay = item.items.first()
        val lockState = stay.lockStatus
        val hotel = stay.hotel
        val isInactive = hotel?.extended?.status == HotelStatus.INACTIVE
        val isAllDk = item.items.all { it.isDkShardStay }

        val list = layoutCards.toArrayList()

        // isDkShard: 只保留digital_key和weather
        if (isAllDk) {
            val out = ObservableArrayList<StayLayoutCard>()
            list.firstOrNull { it.type == "digital_key" }?.let(out::add)
            list.firstOrNull { it.type == "weather" }?.let(out::add)
            return out
        }

        // reservation: inactive或dkShard时移除reservation card
        list.firstOrNull { it.type == "reservation" }?.let {
            // The reservation card is removed for inactive hotels.
            if (isInactive || isAllDk) list.remove(it)
        }

        // Kept only when the hotel offers in-room ordering and at least one stay is checked in.
        // The kept card gets its link from the hotel extension, which may be null.
        list.firstOrNull { it.type == "room_order" }?.let { card ->
            val hasCheckIn = hotel?.hasInRoomOrder() == true && item.items.any { it.isCheckIn() }
            if (hasCheckIn) {
                card.link = hotel?.extended?.hotelExtension?.inRoomDiningLink
            } else {
                list.remove(card)
            }
        }
        // Removed unless the first stay's lock status has a value and DkKeyFlowHelper.isDkEnabled
        // returns true for it.
        list.firstOrNull { it.type == "digital_key" }?.let { card ->
            if (lockState.value?.let { DkKeyFlowHelper.isDkEnabled(it) } != true) {
                list.remove(card)
            }
        }
        // Kept when any stay is not checked out and its hotel's room QR state is eligible.
        list.firstOrNull { it.type == "room_qr_code" }?.let { card ->
            val hasQrStay = item.items.any { !it.isCheckOut() && it.hotel?.extended?.hotelExtension?.roomQRState?.eligible == true }
            if (!hasQrStay) {
                list.remove(card)
            }
        }
        // Removed unless every stay can request an invoice, and also removed when any stay's rate
        // plan code is in StringListStore.names. A missing code is checked as an empty string.
        list.firstOrNull { it.type == "efapiao" }?.let { card ->
            val canShow = item.items.all { it.canRequestInvoice() }
            val hasMoonCake = item.items.any { StringListStore.names.contains(it.ratePlan?.ratePlanCode ?: "") }
            if (!canShow || hasMoonCake) {
                list.remove(card)
            }
        }
        // Removed as soon as one stay in the group reports isInChina() false.
        list.firstOrNull { it.type == "didi" }?.let { card ->
            val hasOversease = item.items.any { !it.isInChina() }
            if (hasOversease) {
                list.remove(card)
            }
        }
        // Removed when the co-brand state is Success with non-null data, or a failure. Success
        // with null data, and any other state, keep the card.
        list.firstOrNull { it.type == "bocom" }?.let { card ->
            val state = fragment.viewModel.uiState.coBrandCom.value
            when (state) {
                is Success<*> -> if (state.data != null) list.remove(card)
                is FailException<*> -> list.remove(card)
                else -> Unit
            }
        }
        // Returns a new ObservableArrayList, so the nested adapter never holds the working list.
        val result = ObservableArrayList<StayLayoutCard>()
        result.addAll(list)
        return result
    }

    /**
     * Created once per bind. outer gives access to the hosting activity and to the adapter's
     * listeners and handlers.
     */
    class CardClickHandler(private val unity: UpcomingStayUnity, private val cardAdapter: StayCardAdapter, private val stay: UpcomingStay, private val outer: UpcomingStayAdapter) : StayCardAdapter.OnCardClickListener {
        override fun onCardClick(data: StayLayoutCard, position: Int) {
            when (data.type) {
                TYPE_RESERVATION -> {
                    // The auto-upgrade analytics event fires only when the first stay is marked
                    // upgraded. The cast below requires the nested adapter's context to be a
                    // MainActivity.
                    if (unity.items.firstOrNull()?.upgradedStay == true) {
                        ServiceLocatorInstance.get().analytics.trackAutoUpgrade()
                    }
                    (cardAdapter.context as MainActivity).setReservations(unity.items)
                }
                TYPE_ROOM_QR_CODE -> {
                    // Only checked-in stays go to the QR screen. When there are none, the user
                    // sees an explanatory dialog and a no-check-in analytics event is sent
                    // instead.
                    val checkedInStays = unity.items.filter { it.isCheckIn() }
                    if (checkedInStays.isEmpty()) {
                        outer.activity.showCoreDialog {
                            title(R.string.hh_stay_room_qr_code_room_no_checkin_title)
                            content(R.string.hh_stay_room_qr_code_room_no_checkin_content)
                            positiveText(R.string.hh_got_it)
                            positiveColor(ContextCompat.getColor(outer.activity, R.color.secondaryColor))
                            autoDismiss(true)
                        }
                        ServiceLocatorInstance.get().analytics.trackRoomQrNoCheckIn(unity.items.firstOrNull()?.hotel?.ctyhocn)
                    } else {
                        StayRoomQRCodeActivity.start(outer.activity, checkedInStays)
                    }
                }
                TYPE_ROOM_ORDER -> outer.cardActionListener?.onRoomOrderClicked(stay)
                // Only sends analytics and shows an information dialog; it opens no other screen.
                TYPE_EFAPIAO -> {
                    ServiceLocatorInstance.get().analytics.trackGetFapiao(unity.items.firstOrNull()?.hotel?.ctyhocn)
                    outer.activity.showCoreDialog {
                        content(R.string.hh_stay_e_fapiao_tips)
                        positiveText(R.string.hh_OK)
                        positiveColor(ContextCompat.getColor(outer.activity, R.color.secondaryColor))
                        autoDismiss(true)
                    }
                }
                // A missing brand code is passed as an empty string.
                TYPE_BENEFIT -> outer.cardActionListener?.onBenefitClicked(stay.hotel?.brandCode ?: "")
                TYPE_WEATHER -> outer.cardActionListener?.onWeatherClicked(stay, data)
                // Opens the clean-stay URL from string resources in any app that can view it. Any
                // failure to start the activity, such as no matching app, is swallowed, so the tap
                // then does nothing.
                TYPE_CLEAN -> {
                    ServiceLocatorInstance.get().analytics.trackCleanStayCard()
                    val context = cardAdapter.context
                    val link = context.getString(R.string.hh_clean_stay_url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(link)
                    try {
                        context.startActivity(intent, null)
                    } catch (ignore: Exception) {
                    }
                }
                // Data that is not a StayLayoutDidiCard, or a null handler, makes the tap do
                // nothing.
                TYPE_DIDI -> (data as? StayLayoutDidiCard)?.let { outer.didiClickHandler?.invoke(it, unity) }
                // The deep link is dispatched only for StayLayoutCoBrandCard data, but the sync
                // trigger fires for the unity either way.
                TYPE_BOCOM -> {
                    (data as? StayLayoutCoBrandCard)?.let {
                        DeepLinkHelper.instance.dispatchDeepLink(it.coBrandLink, outer.activity)
                    }
                    ServiceLocatorInstance.get().syncTrigger.trigger(unity)
                }
                TYPE_HOTEL_MESSAGING -> {
                    ServiceLocatorInstance.get().analytics.trackContactHotelUpcoming(stay.hotel?.ctyhocn ?: "")
                    // If the date check throws, for example on a missing or unreadable arrival
                    // date, it counts as false. Only when the check is true does the hotel config
                    // flag decide kipsuEnabled; otherwise false is passed to the bottom sheet.
                    val isWithin48h = try {
                        HotelDateUtils.isPastHoursBefore(stay.arrivalDate, 48)
                    } catch (e: Exception) { false }
                    val kipsuEnabled = if (isWithin48h) {
                        BooleanUtils.isTrue(stay.hotel?.config?.isKipsuEnabled())
                    } else {
                        false
                    }
                    // 弹框回调：跳转 HotelMessagingWebViewScreenActivity
                    ContactHotelBottomSheetDialogFragment.show(
                        "upcoming",
                        stay.hotel?.ctyhocn ?: "",
                        stay.hotel?.contactInfo?.phoneNumber ?: "",
                        kipsuEnabled,
                        outer.activity.supportFragmentManager
                    ) {
                        // The result callback is set on the activity before launching, so the
                        // result of this launch reaches it. RESULT_ERROR reloads upcoming stays
                        // with true.
                        val activity = outer.activity
                        // 设置回调：resultCode为3001时刷新行程
                        activity.activityResultCallback = { result ->
                            if (result.resultCode == HotelMessagingWebViewScreenActivity.RESULT_ERROR) {
                                StaysViewModelHolder.viewModel.loadUpcomingStays(true)
                            }
                        }
                        // A null stay id is sent as 0 and a missing ctyhocn as an empty string.
                        HotelMessagingWebViewScreenActivity.launch(
                            cardAdapter.context,
                            activity.startActivityLauncher,
                            stay.stayId.orZeroLong(),
                            stay.hotel?.ctyhocn ?: ""
                        )
                    }
                }
                else -> MessageToast.fromText(cardAdapter.context, "未知类型").show()
            }
        }
    }

    /**
     * These logging overrides have empty bodies, so calls to error2, debug and verbose on this
     * adapter produce no output.
     */
    override fun error2(msg: Any?) {
    }
    override fun debug(msg: Any?) {
    }
    override fun verbose(msg: Any?) {
    }
}
