/*
 * Shows a hotel's room types and their rates in a RecyclerView, either folded or expanded.
 * rebuildVisibleItems filters allRoomRate into visibleItems: the folded list keeps quick-book and
 * recommended rows, the expanded list swaps them for rate rows, and headers, separators and expand
 * rows stay in both. getItemViewType and onCreateViewHolder map each item class to one of five
 * holders, and onBindViewHolder fills the holder, reading the tax preference and login state at
 * bind time. A tap on an expand row goes through toggleRoomType, whose closure, run by
 * onRoomRateExpandCb, rebuilds the list and dispatches a DiffUtil result. Taps on rates are
 * reported through the constructor callbacks.
 */
package unnamed

import cn.syvizo.android.hhonors.core.extension.orFalse
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.search.utils.DiscountRateMap
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import kotlin.math.roundToInt

/**
 * expand sets the initial fold state. adjoinRoom gates the adjoining-room badge, and preAuthEnable
 * gates the pre-authorisation label and icon. discountRateMap pairs a base ratePlanCode with its
 * hhonorsDiscountRatePlanCode and drives the member price comparison. allRoomRate is only read
 * here, but the flags on its ExpandItem entries are rewritten on every rebuild.
 */
class HotelRoomRateAdapter(
    val rv: RecyclerView,
    private val adjoinRoom: Boolean,
    private val expand: Boolean,
    private val allRoomRate: List<RoomListItem>,
    private val onRoomInfoDetailCb: (HotelRoomType, String?) -> Unit,
    private val onRoomRateDetailCb: (View, HotelRoomType, HotelRoomRate) -> Unit,
    private val onRoomRateSrpPopupCb: (View, HotelRoomType, HotelRoomRate, Boolean) -> Unit,
    private val onRoomRateOrderCb: (View, HotelRoomType, HotelRoomRate) -> Unit,
    private val onRoomRateQuickBookCb: (View, HotelRoomType, HotelRoomRate, Boolean) -> Unit,
    private val onRoomRateExpandCb: (View, () -> Unit, Boolean, Boolean) -> Unit,
    private val discountRateMap: ArrayList<DiscountRateMap> = arrayListOf(),
    private val preAuthEnable: Boolean,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each rebuild replaces this with a new list instead of clearing it, so toggleRoomType can
     * keep the previous list intact as the old side of the DiffUtil comparison.
     */
    private var visibleItems = arrayListOf<RoomListItem>()

    init {
        // Runs before any binding, so getItemCount is correct from the first layout pass.
        rebuildVisibleItems(expand)
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    /**
     * Type ids are 1 for a header, 2 for quick book, 3 for a rate, 5 for a separator, 6 for a
     * recommended row, and 4 for ExpandItem and anything else. The is-tests run in order, so an
     * item that matches several classes gets the first matching branch.
     */
    override fun getItemViewType(position: Int): Int {
        val item = visibleItems[position]
        return when (item) {
            is RoomTypeHeaderItem -> 1
            is QuickBookItem -> 2
            is RecommendedItem -> 6
            is SeparatorItem -> 5
            is RoomRateItem -> 3
            else -> 4
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> RoomTypeHeaderHolder.create(parent)
            2 -> QuickBookHolder.create(parent)
            // Separators share the rate-row holder, so they are bound through bindRoomRate the
            // same way rate rows are.
            3, 5 -> RoomTypeItemHolder.create(parent)
            6 -> RecommendedRateHolder.create(parent)
            else -> RoomTypeMoreHolder.create(parent)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // The preference is read once per bind, so a change to it only shows up as rows are
        // rebound.
        val taxPriceEnable = SearchHelper.getInstance().isPreferenceSet()

        val data = visibleItems[position]
        when (holder) {
            is RoomTypeHeaderHolder -> {
                data as RoomTypeHeaderItem
                val binding = holder.binding

                // A null or empty URL list becomes a one-element list, so the pager always has a
                // page and no dots are built for it.
                val images = data.imageUrls?.takeIf { it.isNotEmpty() } ?: listOf("")

                // Best effort: let the cover pager keep no offscreen pages; failures are ignored.
                try {
                    // Writing the field directly gets round ViewPager.setOffscreenPageLimit, which
                    // raises any value under 1 to 1.
                    val limitField = binding.itemHotelDetailRoomCover.javaClass.getDeclaredField("mOffscreenPageLimit")
                    limitField.isAccessible = true
                    limitField.set(binding.itemHotelDetailRoomCover, 0)
                } catch (e: Throwable) {
                }

                // A tap on any cover image reports the room type with a null code, unlike the CUR
                // badge below, which passes a code.
                binding.itemHotelDetailRoomCover.adapter = RequestOptionsHelper(images) {
                    onRoomInfoDetailCb(data.roomType, null)
                }

                // Holders are reused across rooms, so dots and page listeners left over from an
                // earlier room are dropped first; otherwise dots would pile up and old listeners
                // would keep toggling views that are no longer shown.
                binding.itemHotelDetailRoomDot.removeAllViews()
                binding.itemHotelDetailRoomCover.clearOnPageChangeListeners()
                val roomTaxViews = arrayListOf<ImageView>()
                if (images.size > 1) {
                    images.forEachIndexed { index, _ ->
                        val padding = ContextUtils.dpToPx(binding.root.context, 4f).toInt()
                        val dotView = ImageView(binding.root.context)
                        dotView.setBackgroundResource(R.drawable.selector_hotel_detail_cover_dot)
                        // Only onPageSelected moves the selection, and setCurrentItem(0) on a
                        // pager already at page 0 does not fire it, so the first dot is selected
                        // here.
                        dotView.isSelected = index == 0
                        dotView.setPadding(padding, 0, padding, 0)
                        val layoutParams = LinearLayoutCompat.LayoutParams(padding, padding)
                        layoutParams.setMargins(padding / 2, 0, padding / 2, 0)
                        binding.itemHotelDetailRoomDot.addView(dotView, layoutParams)
                        roomTaxViews.add(dotView)
                    }
                    binding.itemHotelDetailRoomCover.addOnPageChangeListener(
                        DotPageChangeListener(
                            roomTaxViews
                        )
                    )
                }

                // Brings a reused pager back to the first page so it matches the dot selected
                // above.
                binding.itemHotelDetailRoomCover.setCurrentItem(0);

                binding.itemHotelDetailRoomName.text = data.title
                // Only the first line of the HTML is shown, as plain text; a missing or empty
                // value hides the description and clears its old text.
                val featuredExperience = data.roomType.hotelPromotion?.featuredExperience ?: ""
                if (featuredExperience.isNotEmpty()) {
                    val firstLine = HtmlFormatter.fromHtml(featuredExperience).toString().lineSequence().firstOrNull() ?: ""
                    binding.itemHotelDetailRoomDescription.visibility = View.VISIBLE
                    binding.itemHotelDetailRoomDescription.text = firstLine
                } else {
                    binding.itemHotelDetailRoomDescription.visibility = View.GONE
                    binding.itemHotelDetailRoomDescription.text = ""
                }

                // The badge shows only when the adapter allows it and the room flag is exactly
                // true; null counts as false.
                val showAdjoin = adjoinRoom && data.roomType.adjoiningRoom == true
                binding.itemHotelDetailRoomAdjoin.isVisible = showAdjoin

                val hasCur = data.roomType.hasCUR()
                binding.itemHotelDetailRoomCur.isVisible = hasCur
                // The click checks hasCUR again and passes curRoomTypeCode as the second argument,
                // where the cover click passes null.
                binding.itemHotelDetailRoomCur.setOnClick {
                    if (data.roomType.hasCUR()) {
                        onRoomInfoDetailCb(data.roomType, data.roomType.curRoomTypeCode())
                    }
                }
            }

            is RoomTypeItemHolder -> {
                bindRoomRate(holder, data, taxPriceEnable)
            }

            is RoomTypeMoreHolder -> {
                // isVisible true means the list is folded, so the row offers to open with a down
                // arrow; false means it is expanded, so the row offers to close with an up arrow.
                val item = (data as ExpandItem)
                val context = holder.binding.root.context
                if (item.isVisible) {
                    // isEnabled selects the plain open label. Otherwise the label quotes a price:
                    // maxCount when the tax preference is set and minCount when it is not, with a
                    // zero or null count falling back to the plain label. The price is the
                    // currency symbol for selectedRate followed by the formatted count, and
                    // highlightPrice bolds it inside hh_srp_see_more.
                    if (item.isEnabled) {
                        holder.binding.itemHotelDetailRoomMore.text =
                            context.getString(R.string.hh_srp_room_rate_list_open)
                    } else if (taxPriceEnable) {
                        if (item.maxCount.orZero() == 0) {
                            holder.binding.itemHotelDetailRoomMore.text =
                                context.getString(R.string.hh_srp_room_rate_list_open)
                        } else {
                            val minText = "${
                                formatCurrency(item.selectedRate)
                            }${PriceUtil.formatInteger(item.maxCount.orZero())}"
                            holder.binding.itemHotelDetailRoomMore.text = highlightPrice(
                                context.getString(R.string.hh_srp_see_more, minText), minText
                            )
                        }
                    } else {
                        if (item.minCount.orZero() == 0) {
                            holder.binding.itemHotelDetailRoomMore.text =
                                context.getString(R.string.hh_srp_room_rate_list_open)
                        } else {
                            val minText = "${
                                formatCurrency(item.selectedRate)
                            }${PriceUtil.formatInteger(item.minCount.orZero())}"
                            holder.binding.itemHotelDetailRoomMore.text = highlightPrice(
                                context.getString(R.string.hh_srp_see_more, minText), minText
                            )
                        }
                    }
                    // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                    // minimum size first; without bounds the arrow would draw at zero size.
                    ContextCompat.getDrawable(
                        context, R.drawable.icon_arrow_down
                    )?.let {
                        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                        holder.binding.itemHotelDetailRoomMore.setCompoundDrawables(
                            null, null, it, null
                        )
                    }
                } else {
                    holder.binding.itemHotelDetailRoomMore.text =
                        holder.binding.root.context.getString(R.string.hh_srp_room_rate_list_close)
                    ContextCompat.getDrawable(
                        holder.binding.root.context, R.drawable.icon_arrow_up
                    )?.let {
                        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                        holder.binding.itemHotelDetailRoomMore.setCompoundDrawables(
                            null, null, it, null
                        )
                    }
                }
                // rebuildVisibleItems sets isSelected on rows whose fold state has just flipped;
                // the flag is cleared once the row is bound.
                item.isSelected = false

                // The whole row toggles. The room code is passed, but the rebuild folds or expands
                // every room type at once.
                holder.binding.root.setOnClick {
                    toggleRoomType(data.roomCode)
                }
            }

            is QuickBookHolder -> {
                data as QuickBookItem
                // The separator above the quick-book button is hidden when any recommended row is
                // in the list; visibleItems is scanned on each bind.
                holder.binding.itemHotelDetailSeparator.isVisible =
                    visibleItems.any { it is RecommendedItem }.not()
                // A null rate hides the button and clears its text and click, because a reused
                // holder may still carry the text and click of a previous rate.
                if (data.roomRate != null) {
                    holder.binding.itemHotelDetailRoomQuickBook.visibility = View.VISIBLE
                    // Here the same view serves as both button and title; the recommended row
                    // passes a separate title view.
                    bindQuickBookButton(
                        holder.binding.itemHotelDetailRoomQuickBook,
                        holder.binding.itemHotelDetailRoomQuickBook,
                        holder.binding.root,
                        data.roomType,
                        data.roomRate,
                        taxPriceEnable
                    )
                } else {
                    holder.binding.itemHotelDetailRoomQuickBook.visibility = View.GONE
                    holder.binding.itemHotelDetailRoomQuickBook.text = ""
                    holder.binding.itemHotelDetailRoomQuickBook.setOnClick(null)
                }
            }

            is RecommendedRateHolder -> {
                data as RecommendedItem
                // srpRoomRate = true sends the tap to onRoomRateSrpPopupCb instead of the
                // quick-book callback.
                bindQuickBookButton(
                    holder.binding.itemHotelDetailRoomQuickBook,
                    holder.binding.itemHotelDetailRoomQuickBookTitle,
                    holder.binding.root,
                    data.roomType,
                    data.roomRate,
                    taxPriceEnable, srpRoomRate = true
                )
            }
        }
    }

    /**
     * Expands when a visible ExpandItem with this room code exists, which means the list is
     * folded; otherwise it folds, unless allowFold is false, in which case nothing happens. The
     * rebuild runs inside the closure given to onRoomRateExpandCb, so that callback decides when,
     * or whether, the list changes; its first Boolean tells it whether this is an expand.
     */
    private fun toggleRoomType(roomTypeCode: String, allowFold: Boolean = true) {
        val selected = visibleItems.any { it.roomCode == roomTypeCode && it is ExpandItem && it.isVisible }
        if (selected) {
            // The old list is captured before the rebuild swaps visibleItems for a new one, which
            // gives DiffUtil both sides; with detectMoves true it also reports moved rows.
            val oldItems = visibleItems
            onRoomRateExpandCb(rv, {
                rebuildVisibleItems(true)
                val diffUtilResult = DiffUtil.calculateDiff(RoomRateDiffCallback(oldItems, visibleItems), true)
                diffUtilResult.dispatchUpdatesTo(this@HotelRoomRateAdapter)
            }, true, true)
        } else if (allowFold) {
            val oldItems = visibleItems
            onRoomRateExpandCb(rv, {
                rebuildVisibleItems(false)
                val diffUtilResult = DiffUtil.calculateDiff(RoomRateDiffCallback(oldItems, visibleItems), true)
                diffUtilResult.dispatchUpdatesTo(this@HotelRoomRateAdapter)
            }, false, true)
        }
    }

    /**
     * A folded list holds headers, quick-book rows, recommended rows, separators and expand rows.
     * An expanded list holds headers, rate rows, separators and expand rows. Source order is kept
     * in both.
     */
    private fun rebuildVisibleItems(expand: Boolean) {
        visibleItems = arrayListOf()
        for (item in allRoomRate) {
            when (item) {
                is RoomTypeHeaderItem -> {
                    visibleItems.add(item)
                }
                is QuickBookItem -> {
                    if (!expand)
                        visibleItems.add(item)
                }
                is RecommendedItem -> {
                    // The count covers RoomRateItems across all of allRoomRate, not just this room
                    // type: with 3 rates in total a folded list shows recommended rows, and with 2
                    // it does not.
                    val rateCount = allRoomRate.count { it is RoomRateItem }
                    if (!expand && rateCount > 2)
                        visibleItems.add(item)
                }
                is SeparatorItem -> {
                    visibleItems.add(item)
                }
                is RoomRateItem -> {
                    if (expand)
                        visibleItems.add(item)
                }
                is ExpandItem -> {
                    // isSelected is computed from the old isVisible before it is flipped: going
                    // from folded to expanded has isVisible true and expand true, so isSelected
                    // becomes true. Afterwards isVisible is true exactly when the list is folded.
                    item.isSelected = item.isVisible == expand
                    item.isVisible = expand.not()
                    visibleItems.add(item)
                }
            }
        }
    }

    /**
     * Fills a quick-book button from one rate: the title gets the price and plan name, the tint
     * reflects the kind of rate, and the click goes to the popup or quick-book callback. A null
     * rate only clears the click; the title text and tint stay as they were.
     */
    private fun bindQuickBookButton(
        btn: View,
        title: TextView,
        root: View,
        roomType: HotelRoomType,
        roomRate: HotelRoomRate?,
        taxPriceEnable: Boolean,
        srpRoomRate: Boolean = false
    ) {
        if (roomRate == null) {
            btn.setOnClick(null)
            return
        }

        val context = btn.context
        // The tax-inclusive text and price are used only when the preference is set and the rate
        // itself has showTaxPriceType.
        val useTax = taxPriceEnable && roomRate.showTaxPriceType
        val quickBookTextRes = if (useTax) R.string.hh_quick_book_tax_price else R.string.hh_quick_book
        val totalPriceText = formatPrice(context, roomRate, useTax)
        title.text = context.getString(
            quickBookTextRes,
            totalPriceText,
            roomRate.ratePlan?.ratePlanName.orEmpty()
        )

        // The checks run in order, so isGoHiltonRate wins over the gray state. Gray needs a
        // logged-in user without enough points on a point-first PAM rate, and everything else gets
        // the main color.
        val buttonColorRes = when {
            roomRate.ratePlan?.isGoHiltonRate.orFalse() -> R.color.go_hilton_rate
            AccountHelper.getInstance().isLoggedIn()
                    && AccountHelper.getInstance().hasEnoughPoints.not()
                    && roomRate.isPointFirstPamRate -> R.color.light_gray

            else -> R.color.main_color
        }
        btn.backgroundTintList = ContextCompat.getColorStateList(context, buttonColorRes)

        // Both callbacks receive the row's root view as the anchor; the Boolean is true for the
        // recommended popup and false for quick book.
        btn.setOnClick {
            if (srpRoomRate)
                onRoomRateSrpPopupCb(root, roomType, roomRate, true)
            else
                onRoomRateQuickBookCb(root, roomType, roomRate, false)
        }
    }

    /**
     * Binds one rate row from its RoomRateItem: texts, badges and labels follow the rate's flags
     * and the adapter's switches, and each tappable view is wired to the order or detail callback.
     * Visibility is set in both directions because the holder may last have shown another rate.
     */
    private fun bindRoomRate(
        holder: RoomTypeItemHolder, data: RoomListItem, taxPriceEnable: Boolean
    ) {
        val context = holder.binding.root.context
        val binding = holder.binding
        data as RoomRateItem

        binding.itemHotelDetailRoomRateTitle.text = data.roomRate.ratePlan?.ratePlanName

        // The badge shows when this rate's plan code equals the code of the room's recommended
        // quick-book rate; null on both sides also counts as equal.
        val isrecommendedSrpQuickBookRate =
            data.roomType.recommendedSrpQuickBookRate?.ratePlan?.ratePlanCode == data.roomRate.ratePlan?.ratePlanCode
        binding.itemHotelDetailRoomRateTitleCicRate.isVisible = isrecommendedSrpQuickBookRate
        if (isrecommendedSrpQuickBookRate) {
            // The badge opens the popup anchored on the book button, passing false where the
            // recommended row passes true.
            binding.itemHotelDetailRoomRateTitleCicRate.setOnClick {
                onRoomRateSrpPopupCb(binding.itemHotelDetailRoomRateBook, data.roomType, data.roomRate, false)
            }
        } else {
            binding.itemHotelDetailRoomRateTitleCicRate.setOnClick(null)
        }

        val showTax = taxPriceEnable && data.roomRate.showTaxPriceType
        val description = data.roomRate.ratePlan?.ratePlanDesc.orEmpty().trim()
        binding.itemHotelDetailRoomRateTitle.run {
            if (description.isNotEmpty()) {
                setArrowDrawable(this, false)
                binding.itemHotelDetailRoomRateDesc.visibility = View.VISIBLE
                // The tag records which description the queued post belongs to. The full text is
                // set first and ellipsized only after layout, once the view has a width; if the
                // holder is rebound before the post runs, the tag no longer matches and the result
                // is dropped.
                binding.itemHotelDetailRoomRateDesc.tag = description
                binding.itemHotelDetailRoomRateDesc.text = description
                binding.itemHotelDetailRoomRateDesc.post {
                    if (binding.itemHotelDetailRoomRateDesc.tag != description) return@post
                    binding.itemHotelDetailRoomRateDesc.text =
                        ellipsizeText(binding.itemHotelDetailRoomRateDesc, description)
                }
            } else {
                // Without a description the arrow moves onto the title, and the tag is set to null
                // so any pending post for an earlier rate does nothing.
                setArrowDrawable(this, true)
                binding.itemHotelDetailRoomRateDesc.visibility = View.GONE
                binding.itemHotelDetailRoomRateDesc.tag = null
                binding.itemHotelDetailRoomRateDesc.text = ""
            }
        }
        setPriceText(binding.itemHotelDetailRoomRatePrice, formatPrice(context, data.roomRate, showTax))
        binding.itemHotelDetailRoomRateTax.isVisible = showTax

        // The points group shows for points-only rates and for PAM rates that take points first.
        val isPointOnly = data.roomRate.isOnlyPoints || (data.roomRate.isPamRate && data.roomRate.isPointFirstPamRate)
        binding.itemHotelDetailRoomRatePointGroup.isVisible = isPointOnly

        if (data.roomRate.isPamRate) {
            val consentText = "  ${context.getString(R.string.hh_pay_pam)}"
            binding.itemHotelDetailRoomRateConsent.visibility = View.VISIBLE
            binding.itemHotelDetailRoomRateConsent.text = consentText
        } else {
            binding.itemHotelDetailRoomRateConsent.visibility = View.GONE
        }

        // Rates with isGoHiltonRate never show the pre-authorisation label, even when the adapter
        // and the rate both allow it.
        val preAuth = preAuthEnable &&
                data.roomRate.supportPreauthorize() &&
                !data.roomRate.ratePlan?.isGoHiltonRate.orFalse()
        binding.itemHotelDetailRoomRatePreAuth.isVisible = preAuth

        binding.itemHotelDetailRoomRateOsi.isVisible = data.roomRate.supportCUR()

        setupVipPriceDifferenceLabel(holder, context, data, taxPriceEnable)

        binding.itemHotelDetailRoomRateBook.setImageResource(getRateActionIcon(data.roomRate))

        // The book icon, price, tax and both price-difference labels all place the order, anchored
        // on the book button; a tap anywhere else in the row opens the rate details instead.
        binding.itemHotelDetailRoomRateBook.setOnClick { dispatchRateOrder(binding, data) }
        binding.itemHotelDetailRoomRatePrice.setOnClick { dispatchRateOrder(binding, data) }
        binding.itemHotelDetailRoomRateTax.setOnClick { dispatchRateOrder(binding, data) }
        binding.itemHotelDetailRoomRateDiffPrice.setOnClick { dispatchRateOrder(binding, data) }
        binding.itemHotelDetailRoomRateMemberPrice.setOnClick { dispatchRateOrder(binding, data) }
        binding.root.setOnClick {
            onRoomRateDetailCb(binding.itemHotelDetailRoomRateBook, data.roomType, data.roomRate)
        }
    }

    /**
     * Uses 20 sp only when the width is known and the whole price fits on one line at that size;
     * otherwise 12 sp. Example: 245 px available and a price that measures 260 px at 20 sp gives
     * 12 sp.
     */
    private fun setPriceText(priceView: TextView, price: CharSequence) {
        val width = availableTextWidth(priceView)
        val textSize = if (width > 0 && fitsInWidth(priceView, price, width)) 20f else 12f
        applyPriceTextSize(priceView, textSize)
        priceView.text = price
        priceView.isVisible = true
    }

    private fun availableTextWidth(textView: TextView): Int {
        // A view that has not been laid out has width 0, so measuredWidth is tried next.
        val measuredWidth = textView.width.takeIf { it > 0 } ?: textView.measuredWidth
        if (measuredWidth > 0) {
            return measuredWidth - textView.paddingLeft - textView.paddingRight
        }
        // Not laid out yet: estimate from the screen width.
        val screenWidth = textView.resources.displayMetrics.widthPixels
        // Example: on a 1080 px screen, 74% reserves 799 px, and if 12 dp is 36 px, 245 px remain
        // before padding; the result is never negative.
        val reservedWidth = (screenWidth * 0.74f).roundToInt()
        return (screenWidth - ContextUtils.dpToPx(textView.context, 12f).roundToInt() - reservedWidth
                - textView.paddingLeft - textView.paddingRight).coerceAtLeast(0)
    }

    private fun fitsInWidth(textView: TextView, text: CharSequence, maxWidth: Int): Boolean {
        // 20 sp is converted to pixels with the display metrics, so it is 60 px at a scale of 3. A
        // copy of the view's paint is used so the view's own text size stays unchanged.
        val targetSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            20f,
            textView.resources.displayMetrics,
        )
        val textPaint = TextPaint(textView.paint).apply { textSize = targetSize }
        // getDesiredWidth measures the text as one unbroken line.
        return Layout.getDesiredWidth(text, textPaint) <= maxWidth
    }

    private fun applyPriceTextSize(textView: TextView, textSizeSp: Float) {
        // Auto-size is switched off because setTextSize has no effect while it is on; unlimited
        // lines let a 12 sp price wrap.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            textView,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE,
        )
        textView.isSingleLine = false
        textView.maxLines = Int.MAX_VALUE
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
    }

    /**
     * Fits the text plus a trailing arrow into at most two lines at the view's current width. If
     * the full text and arrow fit, they are returned whole. Otherwise the text is cut, starting
     * where its own second line ends, and shortened one character at a time until the text, "..."
     * and arrow fit; each attempt builds a new StaticLayout. Example: a second line ending at
     * character 48 tries 48, then 47, and so on.
     */
    private fun ellipsizeText(textView: TextView, text: String): CharSequence {
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        // Before layout there is no width to measure against, so the full text with the arrow is
        // returned.
        if (width <= 0) return textWithArrow(textView, text, false)

        val textPaint = TextPaint(textView.paint)
        val fullText = textWithArrow(textView, text, false)
        val staticLayout = createStaticLayout(textView, textPaint, fullText, width)
        if (staticLayout.lineCount <= 2 &&
            staticLayout.getLineEnd(staticLayout.lineCount - 1) == fullText.length
        ) {
            return fullText
        }

        // The end of the plain text's second line sets the first cut, since nothing longer could
        // fit once "..." and the arrow are added.
        var end = createStaticLayout(textView, textPaint, text, width)
            .getLineEnd(1)
            .coerceAtMost(text.length)
        while (end > 0) {
            val candidate = textWithArrow(textView, text.substring(0, end).trim(), true)
            val candidateLayout = createStaticLayout(textView, textPaint, candidate, width)
            if (candidateLayout.lineCount <= 2 &&
                candidateLayout.getLineEnd(candidateLayout.lineCount - 1) == candidate.length
            ) {
                return candidate
            }
            end--
        }

        // Reached only when no cut fits: the result is one character, "..." and the arrow.
        return textWithArrow(textView, text.take(1), true)
    }

    /**
     * Appends four spaces and draws the arrow over the last one, leaving three spaces between it
     * and the text; when requested, "..." goes before the spaces. Without the drawable, the text
     * is returned plain, with "..." if requested.
     */
    private fun textWithArrow(
        textView: TextView,
        text: String,
        appendEllipsis: Boolean,
    ): CharSequence {
        val arrow = AppCompatResources.getDrawable(textView.context, R.drawable.icon_arrow_right_tv)
            ?.mutate() ?: return if (appendEllipsis) {
            text + "..."
        } else {
            text
        }
        // The arrow is 80% of the text size in height and keeps its aspect ratio. Example: 42 px
        // text gives a height of 34 px, and a 24×24 drawable becomes 34×34. The floors of 1 stop
        // the -1 that drawables report when they have no intrinsic size from dividing by zero or
        // collapsing the arrow.
        val targetHeight = (textView.textSize * 0.8f).roundToInt().coerceAtLeast(1)
        val arrowWidth = (arrow.intrinsicWidth.coerceAtLeast(1) * targetHeight /
                arrow.intrinsicHeight.coerceAtLeast(1).toFloat()).roundToInt().coerceAtLeast(1)
        arrow.setBounds(0, 0, arrowWidth, targetHeight)

        val content = SpannableStringBuilder(text)
        if (appendEllipsis) content.append("...")
        return content.append("    ").apply {
            setSpan(CenteredImageSpan(arrow), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    @Suppress("DEPRECATION")
    private fun createStaticLayout(
        textView: TextView,
        textPaint: TextPaint,
        text: CharSequence,
        width: Int,
    ): StaticLayout {
        // Uses the view's line spacing and font padding so line breaks match what the TextView
        // itself would produce.
        return StaticLayout(
            text,
            textPaint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            textView.lineSpacingMultiplier,
            textView.lineSpacingExtra,
            textView.includeFontPadding,
        )
    }

    /**
     * Centers the image on the middle of the text instead of using ImageSpan's default alignment.
     * Example: with ascent -30, descent 8 and baseline y, the center is y-11, so a 34 px arrow is
     * drawn from y-28.
     */
    class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint,
        ) {
            val drawable = drawable
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save()
            val fontMetrics = paint.fontMetricsInt
            val textCenter = y + (fontMetrics.descent + fontMetrics.ascent) / 2
            val translateY = textCenter - drawable.bounds.height() / 2
            canvas.translate(x, translateY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Puts the arrow at the title's end side at its intrinsic size, or removes it; relative
     * placement puts it on the left in right-to-left layouts.
     */
    private fun setArrowDrawable(title: TextView, showArrow: Boolean) {
        val drawable = if (showArrow) {
            AppCompatResources.getDrawable(title.context, R.drawable.icon_detail_arrrow_right)
        } else {
            null
        }?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        title.setCompoundDrawablesRelative(null, null, drawable, null)
    }

    /**
     * Every order tap is anchored on the book button, whichever view was tapped.
     */
    private fun dispatchRateOrder(binding: RoomTypeItemBinding, data: RoomRateItem) {
        onRoomRateOrderCb(binding.itemHotelDetailRoomRateBook, data.roomType, data.roomRate)
    }

    /**
     * The checks run in order: points rates first, using the unusable variant when the user is
     * logged in without enough points; then pre-authorisation if the adapter allows it; then
     * advance purchase; otherwise pay at check-in. A points rate that is also advance purchase
     * gets the points icon.
     */
    private fun getRateActionIcon(rate: HotelRoomRate): Int {
        return when {
            rate.isPointFirstPamRate || rate.isOnlyPoints -> {
                val account = AccountHelper.getInstance()
                if (account.isLoggedIn() && !account.hasEnoughPoints) {
                    R.drawable.icon_rate_pay_point_unuse
                } else {
                    R.drawable.icon_rate_pay_point
                }
            }

            preAuthEnable && rate.supportPreauthorize() -> R.drawable.icon_rate_pay_preauthorize
            rate.isAdvancePurchase -> R.drawable.icon_rate_pay_pre
            else -> R.drawable.icon_rate_pay_check_in
        }
    }

    /**
     * Compares this rate with its paired plan in the same room, found through discountRateMap
     * among visibleItems. When logged out, this rate is the base plan and the saving shows in
     * DiffPrice; when logged in, it is the member plan and the base price shows struck through in
     * MemberPrice. Each label hides when there is no partner, when this plan's confidentialRates
     * is not exactly false (null counts as confidential), or when the truncated prices are equal.
     */
    private fun setupVipPriceDifferenceLabel(
        holder: RoomTypeItemHolder, context: Context, data: RoomRateItem, taxPriceEnable: Boolean
    ) {
        val binding = holder.binding
        val accountLoggedIn = AccountHelper.getInstance().isLoggedIn()

        if (accountLoggedIn.not()) {
            // Logged out: this rate is the base plan. The matching discount plan is looked up
            // among the same room's visible rates, and the first match wins.
            val mapData = discountRateMap.find {
                it.ratePlanCode == data.roomRate.ratePlan?.ratePlanCode
            }
            val hhonorsDiscountRate = visibleItems.find {
                it is RoomRateItem && it.roomCode == data.roomCode &&
                        it.roomRate.ratePlan?.ratePlanCode == mapData?.hhonorsDiscountRatePlanCode
            }

            if (hhonorsDiscountRate == null || data.roomRate.ratePlan?.confidentialRates != false) {
                binding.itemHotelDetailRoomRateDiffPrice.visibility = View.GONE
                return
            }

            val hhonorsRoomRate = hhonorsDiscountRate as RoomRateItem
            // The logged-out comparison always uses after-tax averages, whatever the preference.
            // Example: 899.6 against 809.2 truncates to 899 and 809, a difference of 90, so the
            // label shows.
            val isShowDifference = priceDifference(
                data.roomRate, hhonorsRoomRate.roomRate, afterTax = true
            ) != 0
            binding.itemHotelDetailRoomRateDiffPrice.isVisible = isShowDifference
            if (isShowDifference) {
                binding.itemHotelDetailRoomRateDiffPrice.text = context.getString(
                    R.string.hh_srp_vip_minus, formatPriceDifference(
                        context, data.roomRate, hhonorsRoomRate.roomRate, afterTax = true
                    )
                )
            }
        } else {
            var hhonorsRoomRate: RoomListItem? = null
            // Several mappings can name this plan as their discount code; each match overwrites
            // the previous one, so the last match in the list wins.
            discountRateMap.forEach { item ->
                if (data.roomRate.ratePlan?.ratePlanCode == item.hhonorsDiscountRatePlanCode) {
                    val rateInfo = visibleItems.find {
                        it is RoomRateItem && it.roomCode == data.roomCode &&
                                it.roomRate.ratePlan?.ratePlanCode == item.ratePlanCode
                    }
                    rateInfo?.let { hhonorsRoomRate = it }
                }
            }

            if (hhonorsRoomRate == null || data.roomRate.ratePlan?.confidentialRates != false) {
                binding.itemHotelDetailRoomRateMemberPrice.visibility = View.GONE
                return
            }

            val roomRate = hhonorsRoomRate!! as RoomRateItem
            val showTax = taxPriceEnable && data.roomRate.showTaxPriceType
            // The comparison uses after-tax prices whenever the preference is set, while the text
            // below uses them only when the rate also has showTaxPriceType.
            val isShowDifference = priceDifference(
                data.roomRate, roomRate.roomRate, afterTax = taxPriceEnable
            ) != 0
            binding.itemHotelDetailRoomRateMemberPrice.isVisible = isShowDifference
            if (isShowDifference) {
                binding.itemHotelDetailRoomRateMemberPrice.text = if (showTax) {
                    context.getString(
                        R.string.hh_srp_tax_price_type, formatPrice(context, roomRate.roomRate, true)
                    )
                } else {
                    formatPrice(context, roomRate.roomRate, false)
                }
                // Strike-through is added to the paint flags the view already has.
                binding.itemHotelDetailRoomRateMemberPrice.paintFlags =
                    binding.itemHotelDetailRoomRateMemberPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    companion object {

        /**
         * Confidential plans are checked first and show a bold 14 dp label. Points-only rates show
         * the first point detail's pointsRate, or 0 if there is none; point-first PAM rates show
         * points; everything else shows a currency symbol and an amount.
         */
        fun formatPrice(context: Context, rate: HotelRoomRate, afterTax: Boolean = false): CharSequence {
            if (rate.ratePlan?.confidentialRates == true) {
                val text = context.getString(R.string.hotel_confidential_rates)
                return SpannableString(text).apply {
                    setSpan(
                        ForegroundColorSpan(context.getColor(R.color.hh_black_111)),
                        0,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                    setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        AbsoluteSizeSpan(ContextUtils.dpToPx(context, 14f).toInt()),
                        0,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

            return if (rate.isOnlyPoints) {
                val points = rate.pointDetails?.firstOrNull()?.pointsRate
                    ?.let(PriceUtil::formatInteger)
                    ?: "0"
                SpannableString(points).apply {
                    setSpan(
                        ForegroundColorSpan(context.getColor(R.color.pam_color)),
                        0,
                        points.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                }
            } else if (rate.isPamRate && rate.isPointFirstPamRate) {
                val points = PriceUtil.formatInteger(rate.points)
                SpannableString(points).apply {
                    setSpan(
                        ForegroundColorSpan(context.getColor(R.color.pam_color)),
                        0,
                        points.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                }
            } else {
                val currencyCode = formatCurrency(rate.ratePlan?.currencyCode)
                // toInt truncates toward zero, so 1299.99 shows as 1299; a missing amount shows as
                // 0.
                val amount = if (afterTax) {
                    rate.averageRateAfterTax?.toInt() ?: 0
                } else {
                    rate.rateAmount?.toInt() ?: 0
                }
                val price = context.getString(
                    R.string.hotel_price, currencyCode, PriceUtil.formatInteger(amount)
                )
                if (rate.isPamRate) {
                    SpannableString(price).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // RelativeSizeSpan(1f) leaves the size unchanged, so only the bold span
                        // alters how PAM cash prices look.
                        setSpan(RelativeSizeSpan(1f), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    price
                }
            }
        }

        /**
         * Returns an empty symbol for a null or empty code. In LOCAL mode the rate's own code
         * picks the symbol; in any other mode the mode's toString() is used as the code, whatever
         * the rate's currency.
         */
        private fun formatCurrency(currencyCode: String?): String {
            if (currencyCode.isNullOrEmpty()) {
                return ""
            } else {
                val currencyModeState = CurrencyRates.currencyModeState.value
                val currencyMode = currencyModeState
                val code =
                    if (currencyMode == CurrencyType.LOCAL) currencyCode else currencyMode.toString()
                return PriceUtil.getCurrencySymbol(code)
            }
        }

        /**
         * Formats the gap between a rate and its partner in the same unit formatPrice would use,
         * and returns an empty string if either side is confidential. For points gaps the number
         * is bold and the rest is at 0.8 size, and the spans assume the format string puts the
         * number first. Cash gaps subtract before truncating: 899.4 and 809.6 give 89, while
         * priceDifference gives 90.
         */
        fun formatPriceDifference(
            context: Context,
            rate: HotelRoomRate,
            honorRate: HotelRoomRate,
            afterTax: Boolean = false
        ): CharSequence {
            if (rate.ratePlan?.confidentialRates == true || honorRate.ratePlan?.confidentialRates == true) {
                return ""
            } else if (rate.isOnlyPoints) {
                val average =
                    rate.pointDetails?.firstOrNull()?.pointsRate.orZero() - (honorRate.pointDetails?.firstOrNull()
                        ?.pointsRate.orZero())
                val pointTile = PriceUtil.formatInteger(average)
                val price = java.lang.String.format(context.getString(R.string.hh_pay_pam_t), pointTile)
                return SpannableString(price).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD), 0, pointTile.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        RelativeSizeSpan(1f), 0, pointTile.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(StyleSpan(Typeface.NORMAL), pointTile.length, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(RelativeSizeSpan(0.8f), pointTile.length, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else if (rate.isPamRate && rate.isPointFirstPamRate) {
                val pointTile = PriceUtil.formatInteger(rate.points - honorRate.points)
                val price = java.lang.String.format(context.getString(R.string.hh_pay_pam_t), pointTile)
                return SpannableString(price).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD), 0, pointTile.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        RelativeSizeSpan(1f), 0, pointTile.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(StyleSpan(Typeface.NORMAL), pointTile.length, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(RelativeSizeSpan(0.8f), pointTile.length, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                val currencyType = formatCurrency(rate.ratePlan?.currencyCode)
                val subtraction = if (afterTax) {
                    (rate.averageRateAfterTax ?: 0.0) - (honorRate.averageRateAfterTax ?: 0.0)
                } else {
                    (rate.rateAmount ?: 0.0) - (honorRate.rateAmount ?: 0.0)
                }
                val price = context.getString(
                    R.string.hotel_price, currencyType, PriceUtil.formatInteger(subtraction.toInt())
                )
                return if (rate.isPamRate) {
                    SpannableString(price).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            RelativeSizeSpan(1f), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    price
                }
            }
        }

        /**
         * Truncates each price before subtracting, so 100.9 against 100.2 gives 0 and the callers
         * treat the prices as equal. Missing prices count as 0.
         */
        fun priceDifference(
            rate: HotelRoomRate,
            honorRate: HotelRoomRate,
            afterTax: Boolean = false
        ): Int {
            return if (afterTax) {
                rate.averageRateAfterTax.orZero().toInt() - honorRate.averageRateAfterTax.orZero().toInt()
            } else {
                rate.rateAmount.orZero().toInt() - honorRate.rateAmount.orZero().toInt()
            }
        }

        /**
         * Bolds the first occurrence of priceStr in totalStr, so priceStr must appear there; an
         * empty priceStr returns totalStr with no styling.
         */
        fun highlightPrice(totalStr: String, priceStr: String): CharSequence {
            return if (priceStr.isEmpty()) {
                totalStr
            } else {
                val start = totalStr.indexOf(priceStr)
                val end = start + priceStr.length
                SpannableString(totalStr).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Each holder keeps its binding so onBindViewHolder reaches views through it; create inflates
     * with attachToRoot false because RecyclerView attaches the item view itself.
     */
    class RoomTypeHeaderHolder(val binding: RoomTypeHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): RoomTypeHeaderHolder {
                val binding: RoomTypeHeaderBinding = DataBindingUtil.inflate(
                    parent.layoutInflater(), R.layout.item_hotel_detail_room_type_header, parent, false
                )
                return RoomTypeHeaderHolder(binding)
            }
        }
    }

    class RoomTypeItemHolder(val binding: RoomTypeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): RoomTypeItemHolder {
                val binding: RoomTypeItemBinding = DataBindingUtil.inflate(
                    parent.layoutInflater(), R.layout.item_hotel_detail_room_type_item, parent, false
                )
                return RoomTypeItemHolder(binding)
            }
        }
    }

    class RoomTypeMoreHolder(val binding: RoomTypeMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): RoomTypeMoreHolder {
                val binding: RoomTypeMoreBinding = DataBindingUtil.inflate(
                    parent.layoutInflater(), R.layout.item_hotel_detail_room_type_more, parent, false
                )
                return RoomTypeMoreHolder(binding)
            }
        }
    }

    class QuickBookHolder(val binding: RoomTypeQuickBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): QuickBookHolder {
                val binding: RoomTypeQuickBinding = DataBindingUtil.inflate(
                    parent.layoutInflater(), R.layout.item_hotel_detail_room_type_quick, parent, false
                )
                return QuickBookHolder(binding)
            }
        }
    }

    /**
     * Inflates the recommended quick-book layout, which, unlike the quick-book row, has a title
     * view separate from its button.
     */
    class RecommendedRateHolder(val binding: RecommendedSrpQuickBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): RecommendedRateHolder {
                val binding: RecommendedSrpQuickBinding = DataBindingUtil.inflate(
                    parent.layoutInflater(), R.layout.item_hotel_detail_room_type_recommended_srp_quick, parent, false
                )
                return RecommendedRateHolder(binding)
            }
        }
    }
}
