/*
 * Builds the rows of a hotel search results list from the data stored on the adapter. updateData
 * saves the latest flags, hotels, related hotels, distances and availability, then turns them into
 * a flat list of typed payloads that it hands to submitItems. registerViewHolders maps each
 * payload type to one of three view holders. Each holder's bind reads the shared adapter fields
 * (hotelAvails, distances, pamEnabled, taxPriceEnabled, vm) rather than copies in its payload, so
 * those fields must be assigned before rows are bound. onListEvent rebinds every row so rows pick
 * up changed shared data without a new item list.
 */
package cn.syvizo.android.hhonors.core.search.result

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail
import cn.syvizo.android.hhonors.core.bean.shopavail.ShopSpecialRateType
import cn.syvizo.android.hhonors.core.custom.RightAlignLinearLayoutManager
import cn.syvizo.android.hhonors.lib.search.SearchHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

import kotlin.reflect.KFunction

import unnamed.AccountHelper
import unnamed.AppLocalStorage
import unnamed.BrandResourceMapper
import unnamed.CampaignSectionAdapter
import unnamed.CurrencyRates
import unnamed.DateParser
import unnamed.FailData
import unnamed.HtmlFormatter
import unnamed.ItemSearchAssociatedHotelSectionBinding
import unnamed.ItemSearchHotelBinding
import unnamed.ItemViewHolder
import unnamed.NameProvider
import unnamed.PrefsHolder
import unnamed.PromotionIconAdapter
import unnamed.RoundedCornersTransform
import unnamed.TypedPayload
import unnamed.buildAnnotatedText
import unnamed.isRecommendHotelEnabled
import unnamed.isTrue
import unnamed.loadImage
import unnamed.setClickListener

class SearchResultsAdapter(
    var vm: SearchResultsScreenViewModel,
    var pamEnabled: Boolean,
    var taxPriceEnabled: Boolean,
    private var hotels: List<HotelDetail>,
    private var associatedHotels: List<HotelDetail>,
    var distances: Map<String, Int>,
    var hotelAvails: Map<String, HotelShopAvail>,
    val onSelect: (HotelDetail, Boolean) -> Unit,
    val onRecommendHotelSwitch: () -> Unit,
) : CampaignSectionAdapter() {

    /**
     * View type ids used both as keys in registerViewHolders and as the type of each TypedPayload
     * built in updateData, so the two must stay in step.
     */
    companion object {
        const val TYPE_HOTEL = 0
        const val TYPE_ASSOCIATED_HEADER = 1
        const val TYPE_BOTTOM_TIPS = 2
    }

    /**
     * Copied into every HotelKey when updateData runs, so a new value reaches the rows only on the
     * next updateData call, not on onListEvent.
     */
    var sortType: SearchResultsScreenViewModel.SortOrder = SearchResultsScreenViewModel.SortOrder.DESC

    override fun registerViewHolders(map: HashMap<Int, KFunction<ItemViewHolder<*, *, *>>>) {
        map[TYPE_ASSOCIATED_HEADER] = ::AssociatedSectionViewHolder
        map[TYPE_HOTEL] = ::HotelViewHolder
        map[TYPE_BOTTOM_TIPS] = ::BottomTipsViewHolder
    }

    /** Rebinds every row, for example after new availability arrived. */
    fun onListEvent(event: Unit) {
        // Keeps the current items and only re-runs bind on each of them, so rows re-read
        // hotelAvails, distances and the flags as they are now.
        notifyItemRangeChanged(0, itemCount)
    }

    fun updateData(
        newPamEnabled: Boolean,
        newTaxPriceEnabled: Boolean,
        recommendHotelEnabled: Boolean,
        newHotels: List<HotelDetail>,
        newAssociatedHotels: List<HotelDetail>,
        newDistances: Map<String, Int>,
        newHotelAvails: Map<String, HotelShopAvail>,
    ) {
        // The fields are assigned before the payloads are built because the holders read
        // availability, distances and flags from the adapter during bind, not from the payload.
        this.pamEnabled = newPamEnabled
        this.taxPriceEnabled = newTaxPriceEnabled
        this.hotels = newHotels
        this.associatedHotels = newAssociatedHotels
        this.distances = newDistances
        this.hotelAvails = newHotelAvails

        // Items go in this order: hotel rows, then the header if there are any related hotels,
        // then the related hotel rows, then the bottom tips. Example: 3 hotels, 2 related,
        // recommendHotelEnabled false and showBottomTips true give 5 items: 3 hotel rows, the
        // header and the tips.
        val payloads = mutableListOf<TypedPayload>()

        payloads += hotels.map { hotel ->
            TypedPayload(TYPE_HOTEL, HotelViewHolder.HotelKey(hotel, sortType))
        }

        // The header is added even when related hotels are switched off, so its link can still
        // turn them on.
        if (associatedHotels.isNotEmpty()) {
            payloads.add(TypedPayload(TYPE_ASSOCIATED_HEADER))
            // Only this parameter decides whether related rows are listed. The header text reads
            // the setting from local storage instead.
            if (recommendHotelEnabled) {
                payloads += this.associatedHotels.map { hotel ->
                    TypedPayload(TYPE_HOTEL, HotelViewHolder.HotelKey(hotel, sortType))
                }
            }
        }

        // Read once per updateData call. A later change in the view model shows up only after the
        // next updateData.
        if (vm.showBottomTips) {
            payloads += TypedPayload(TYPE_BOTTOM_TIPS)
        }

        submitItems(payloads)
    }

    /**
     * Binds one hotel row: availability state, special-rate badges, price or points, promotion
     * icons and distance or feature text.
     */
    class HotelViewHolder(
        parent: ViewGroup
    ) : ItemViewHolder<SearchResultsAdapter, ItemSearchHotelBinding, HotelViewHolder.HotelKey>(parent, R.layout.item_search_hotel) {

        /**
         * Set in bind and read later by the promotion click callback, so a promotion tap before
         * the first bind selects nothing.
         */
        var hotel: HotelDetail? = null
        var adapter: SearchResultsAdapter? = null

        var promotionAdapter: PromotionIconAdapter = PromotionIconAdapter(context) {
            hotel?.let {
                adapter?.onSelect(it, false)
            }
        }

        init {
            binding.promotionList.apply {
                adapter = promotionAdapter
                layoutManager = RightAlignLinearLayoutManager(this@HotelViewHolder.context)
                itemAnimator = null
                // The inner icon list does not take part in the outer list's nested scrolling, and
                // with no item animator icons change without animation when a recycled row is
                // rebound.
                isNestedScrollingEnabled = false
            }
        }

        /**
         * Builds a center-cropped, rounded request for a local drawable. bind passes it as the
         * thumbnail shown while the cover image loads.
         */
        private fun loadPlaceholder(context: Context, @DrawableRes placeholderId: Int, radius: Int): RequestBuilder<Drawable> =
            Glide.with(context)
                .load(placeholderId)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .transform(RoundedCornersTransform(radius))
                )

        // 状态为可订但没有最低价
        fun isAvailableWithoutPrice(avail: HotelShopAvail?): Boolean {
            // True only when the status type is exactly "AVAILABLE" and there is no lowest rate. A
            // null avail returns false here.
            if (avail?.summary?.status?.type != "AVAILABLE") {
                return false
            }
            return avail?.summary?.lowest == null
        }

        override fun bind(adapter: SearchResultsAdapter, position: Int, data: HotelKey?) {
            val hotel = data?.hotel ?: return
            this.hotel = hotel
            this.adapter = adapter

            // will be visible when last position of the whole adapter
            binding.lastItemFooter.isVisible = (adapter.itemCount - 1) == position

            if (hotel.isAffiliate) {
                binding.brandLogo.visibility = View.GONE
            } else {
                binding.brandLogo.visibility = View.VISIBLE
                Glide.with(binding.root).load(BrandResourceMapper.getMarkerIconRes(hotel.brandCode)).into(binding.brandLogo)
            }

            // The same drawable serves as placeholder and error image, so a failed cover load
            // looks like one that has not arrived.
            val requestOptions = RequestOptions()
            requestOptions.transform(RoundedCornersTransform(100))
            requestOptions.placeholder(R.drawable.bg_reservation_unsupported)
            requestOptions.error(R.drawable.bg_reservation_unsupported)
            binding.hotelImage.loadImage(hotel.images?.getCover()) {
                it.thumbnail(
                    loadPlaceholder(binding.root.context.applicationContext, R.drawable.bg_reservation_unsupported, 100)
                ).apply(requestOptions)
            }

            // Only promotions with a non-empty icon URL are kept. When none are left the list is
            // hidden, and setItems is not called.
            val promotions = hotel.extended?.promotions.orEmpty()
                .filter { promotion ->
                    promotion.promotionConfig?.icon?.assetUrl.isNullOrEmpty().not()
                }
            if (promotions.isEmpty()) {
                binding.promotionList.visibility = View.GONE
            } else {
                binding.promotionList.visibility = View.VISIBLE
                promotionAdapter.setItems(promotions)
            }

            binding.hotelName.text = hotel.name
            binding.newHotelBadge.isVisible = hotel.extended?.newHotel.isTrue()

            val avail = adapter.hotelAvails[hotel.propCode.orEmpty()]
            var shopAvailStatus = avail?.let { DateParser.toStatus(it) }
            // With no availability for this hotel and a FailData error on the results screen, the
            // row shows the error view instead of loading forever.
            if (shopAvailStatus == null && adapter.vm.resultsState.errorLiveData.value is FailData) {
                shopAvailStatus = DateParser.ShopAvailStatus.ERROR_UNAVAILABLE
            }

            // 企业协议价
            val lowest = avail?.summary?.lowest
            // The special rate type of the lowest rate plan drives the corporate, employee and D48
            // badges and the D48 override below.
            val rateType = lowest?.ratePlan?.specialRateType
            binding.corporateBadge.isVisible = rateType == ShopSpecialRateType.CORPORATE

            // 员工及亲友价
            binding.employeeRateBadge.isVisible =
                rateType == ShopSpecialRateType.TEAMMEMBER || rateType == ShopSpecialRateType.FAMILYANDFRIENDS

            // D48 房价仅对 D48 会员展示
            if (avail?.lowRate != null &&
                rateType == ShopSpecialRateType.DIAMOND48 &&
                AccountHelper.instance.tier.isD48Only()
            ) {
                binding.d48Badge.visibility = View.VISIBLE
                binding.d48Label.visibility = View.VISIBLE
            } else {
                binding.d48Badge.visibility = View.GONE
                binding.d48Label.visibility = View.GONE
            }

            // 非D48会员，不能预订D48房价
            if (AccountHelper.instance.tier.isD48Only().not() && rateType == ShopSpecialRateType.DIAMOND48) {
                shopAvailStatus = DateParser.ShopAvailStatus.ERROR_UNAVAILABLE
            }

            // Holders are recycled, so every state view is hidden first and each branch below
            // shows only what it needs.
            binding.errorUnavailableView.visibility = View.GONE
            binding.notOpenView.visibility = View.GONE
            binding.priceContainer.visibility = View.GONE
            binding.pointsContainer.visibility = View.GONE
            binding.altSelectButton.visibility = View.GONE
            binding.checkPriceButton.visibility = View.GONE
            binding.confidentialRateView.visibility = View.GONE
            binding.taxIncludedLabel.visibility = View.GONE

            // Loading shows for a null status and for any status other than OPEN,
            // ERROR_UNAVAILABLE and NOT_OPEN.
            val loadingTextVisible = shopAvailStatus == null ||
                    (shopAvailStatus != DateParser.ShopAvailStatus.OPEN
                            && shopAvailStatus != DateParser.ShopAvailStatus.ERROR_UNAVAILABLE
                            && shopAvailStatus != DateParser.ShopAvailStatus.NOT_OPEN)

            if (loadingTextVisible) {
                binding.loadingView.visibility = View.VISIBLE
                val drawable = binding.loadingView.background as AnimationDrawable
                // Starting only when not running keeps a rebind from restarting the animation at
                // its first frame. Stopping when hidden keeps it from running off screen.
                if (!drawable.isRunning) {
                    drawable.start()
                }
            } else {
                binding.loadingView.visibility = View.GONE
                val drawable = binding.loadingView.background as AnimationDrawable
                if (drawable.isRunning) {
                    drawable.stop()
                }
            }

            // While this flag is set no price, points or check-price view is shown. Rows that
            // finished loading offer altSelectButton instead, NOT_OPEN also shows its view, and
            // all special-rate badges are hidden.
            if (SearchHelper.getInstance().isFlagSet()) {

                binding.employeeRateBadge.visibility = View.GONE

                if (!loadingTextVisible) {
                    binding.altSelectButton.visibility = View.VISIBLE
                    if (shopAvailStatus == DateParser.ShopAvailStatus.NOT_OPEN)
                        binding.notOpenView.visibility = View.VISIBLE

                    binding.corporateBadge.visibility = View.GONE
                    binding.d48Badge.visibility = View.GONE
                    binding.d48Label.visibility = View.GONE
                }

            } else {

                when (shopAvailStatus) {
                    DateParser.ShopAvailStatus.OPEN -> {
                        // PAM OFF时不展示积分价格
                        if (adapter.pamEnabled && avail != null) {
                            avail.summary?.hhonors?.dailyRmPointsRateFmt?.let {
                                binding.pointsText.text = it
                                binding.pointsContainer.visibility = View.VISIBLE
                            }
                        }

                        // 是否保密房价
                        val ratePlan = avail?.summary?.lowest?.ratePlan
                        val isConfidentialRates = ratePlan?.confidentialRates == true
                        // Precedence is a confidential rate first, then available without a price
                        // (the check-price button), then the money price.
                        if (isConfidentialRates) {
                            binding.confidentialRateView.visibility = View.VISIBLE
                        } else if (isAvailableWithoutPrice(avail)) {
                            binding.checkPriceButton.visibility = View.VISIBLE
                            binding.priceContainer.visibility = View.GONE
                        } else {
                            binding.checkPriceButton.visibility = View.GONE
                            binding.priceContainer.visibility = View.VISIBLE
                            // 价格
                            val currencyRates = CurrencyRates
                            val showCurrencyType = currencyRates.currencyModeState.value
                            binding.currencyCode.text = currencyRates.currencyCodeFor(showCurrencyType, avail?.currencyCode)
                            // The after-tax average is used only when taxPriceEnabled is on and
                            // that value is non-null and non-zero. Example: with the flag on and
                            // an after-tax value of 0, it falls back to
                            // lowestMoneyRateForResult(pamEnabled) and hides the tax label.
                            val price = if (adapter.taxPriceEnabled &&
                                (avail?.summary?.lowest?.averageRateAfterTax ?: 0).toDouble() != 0.0
                            ) {
                                binding.taxIncludedLabel.visibility = View.VISIBLE
                                currencyRates.formatPrice(showCurrencyType, avail?.currencyCode, avail?.summary?.lowest?.averageRateAfterTax)
                            } else {
                                binding.taxIncludedLabel.visibility = View.GONE
                                currencyRates.formatPrice(showCurrencyType, avail?.currencyCode, avail?.lowestMoneyRateForResult(adapter.pamEnabled))
                            }
                            binding.priceText.text = price
                        }
                    }
                    // A null or still-loading status matches none of these branches and leaves
                    // only the loading view visible.
                    DateParser.ShopAvailStatus.ERROR_UNAVAILABLE -> binding.errorUnavailableView.visibility = View.VISIBLE
                    DateParser.ShopAvailStatus.NOT_OPEN -> binding.notOpenView.visibility = View.VISIBLE
                    else -> Unit
                }

            }

            binding.resortBadge.isVisible = hotel.extended?.resortHotel == true
            // Hidden by default and shown only when a real distance replaces the feature text.
            binding.distanceIcon.visibility = View.GONE

            val feature = HtmlFormatter.fromHtmlFormatted(hotel.getFirstFeature(), true)

            // Uses the sort order captured in the key, not the adapter's current sortType.
            when (data.additionInfoType) {
                SearchResultsScreenViewModel.SortOrder.DISTANCE -> {
                    // Distances are looked up by ctyhocn. A missing entry or the sentinel value
                    // falls back to the feature text. Otherwise the value is divided by 1000.0
                    // before formatting, so 2350 is shown as 2.35.
                    val distance = adapter.distances[hotel.ctyhocn]
                    if (distance != null) {
                        // 哨兵值：不显示距离
                        if (distance == 1000000000) {
                            binding.featureText.text = feature
                        } else {
                            binding.featureText.text = binding.root.context.getString(R.string.search_distance_text, distance / 1000.0)
                            binding.distanceIcon.visibility = View.VISIBLE
                        }
                    } else {
                        binding.featureText.text = feature
                    }
                }
                // Same lookup and fallback as DISTANCE, formatted with the distance-to-POI string
                // instead.
                SearchResultsScreenViewModel.SortOrder.DISTANCE_TO_CITY -> {
                    val distance = adapter.distances[hotel.ctyhocn]
                    if (distance != null) {
                        // 哨兵值：不显示距离
                        if (distance == 1000000000) {
                            binding.featureText.text = feature
                        } else {
                            binding.featureText.text = binding.root.context.getString(R.string.search_distance_to_poi, distance / 1000.0)
                            binding.distanceIcon.visibility = View.VISIBLE
                        }
                    } else {
                        binding.featureText.text = feature
                    }
                }
                SearchResultsScreenViewModel.SortOrder.DESC -> {
                    binding.featureText.text = feature
                }
            }.run {  }

            // Tapping the row or the check-price button selects with false. Only altSelectButton
            // selects with true.
            binding.root.setClickListener {
                adapter.onSelect(hotel, false)
            }

            binding.altSelectButton.setClickListener {
                adapter.onSelect(hotel, true)
            }

            binding.checkPriceButton.setClickListener {
                adapter.onSelect(hotel, false)
            }
        }

        /**
         * Identifies a row by hotel and sort order. name joins ctyhocn and the sort order name, so
         * one hotel under DISTANCE and under DESC gives two different names.
         */
        class HotelKey(
            var hotel: HotelDetail,
            var additionInfoType: SearchResultsScreenViewModel.SortOrder
        ) : NameProvider {
            override val name: String
                get() = "${hotel.ctyhocn}${additionInfoType.name}"
        }
    }

    class AssociatedSectionViewHolder(
        parent: ViewGroup
    ) : ItemViewHolder<SearchResultsAdapter, ItemSearchAssociatedHotelSectionBinding, Any>(parent, R.layout.item_search_associated_hotel_section) {
        /**
         * Taken once when the holder is created. bind reads the recommend setting from it on every
         * call.
         */
        private val localStorage: AppLocalStorage = PrefsHolder.storage

        override fun bind(adapter: SearchResultsAdapter, position: Int, data: Any?) {
            // When related hotels are on, the link offers to turn them off, and the reverse. A tap
            // calls onRecommendHotelSwitch, which is left to refresh the list.
            val textRes = if (localStorage.isRecommendHotelEnabled()) {
                R.string.search_search_hotel_associated_hotel_disable
            } else {
                R.string.search_search_hotel_associated_hotel_enable
            }

            binding.switchText.text = binding.root.context.buildAnnotatedText(textRes, R.color.secondaryColor, true) {
                adapter.onRecommendHotelSwitch()
            }
            // Without LinkMovementMethod the clickable span built above would not receive taps.
            binding.switchText.movementMethod = LinkMovementMethod.getInstance()

            // The bottom divider shows only while related hotels are switched off, when no related
            // rows follow the header.
            binding.sectionBottomView.isVisible = !localStorage.isRecommendHotelEnabled()
        }
    }

    class BottomTipsViewHolder(
        parent: ViewGroup
    ) : ItemViewHolder<SearchResultsAdapter, ViewBinding, Any>(parent, R.layout.item_search_bottom_tips) {
        /**
         * This row only shows its layout, so there is nothing to bind.
         */
        override fun bind(adapter: SearchResultsAdapter, position: Int, data: Any?) {
        }
    }
}
