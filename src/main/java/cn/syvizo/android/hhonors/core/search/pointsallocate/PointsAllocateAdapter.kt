/*
 * Shows one card per room in a points-allocation list, where the guest uses a slider to put
 * loyalty points toward a room's price and sees the resulting price, tax, service fee and total.
 * The adapter creates and binds one view holder per entry in hotels, and every bind goes through
 * bindRoom, which fills the room header, the bonus badge, the slider and the price block in turn.
 * When the user moves the slider, the holder tells the listener and passes it a callback that
 * rebinds the card with the recalculated room. The seek bar's tag holds the last progress value
 * confirmed by a full bind, and a spinner shows while the slider is away from that value.
 */
package cn.syvizo.android.hhonors.core.search.pointsallocate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.shopavail.ShopRedemptionType
import cn.syvizo.android.hhonors.core.custom.PointsSeekBar
import cn.syvizo.android.hhonors.core.reservation.PamRoom
import unnamed.AccountHelper
import unnamed.Logger2
import unnamed.PointsAllocateItemBinding
import unnamed.PriceFormatter
import unnamed.PriceUtil
import unnamed.TextJoiner
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.orZeroInt
import unnamed.setClickListener

/**
 * hotels is replaced only through updateHotels, which redraws every row, so positions passed to
 * the listener index into the latest list.
 */
class PointsAllocateAdapter(
    val viewModel: PointsAllocateScreenViewModel,
    val guest: Guest?,
    val listener: PointsAllocateListener,
    var hotels: List<PamRoom>
) : RecyclerView.Adapter<PointsAllocateAdapter.PointsAllocateViewHolder>(), Logger2 {

    /**
     * One holder serves many rooms over its lifetime, so all per-room state is rewritten on each
     * bindRoom call rather than kept from construction.
     */
    class PointsAllocateViewHolder : RecyclerView.ViewHolder {

        val viewModel: PointsAllocateScreenViewModel
        val guest: Guest?
        val binding: PointsAllocateItemBinding
        val listener: PointsAllocateListener
        /**
         * Click handlers read this field when they fire, not when they are registered, so after
         * the holder is recycled to a new row they report the row it is bound to now.
         */
        var currentPosition = 0

        constructor(
            viewModel: PointsAllocateScreenViewModel,
            guest: Guest?,
            listener: PointsAllocateListener,
            binding: PointsAllocateItemBinding
        ) : super(binding.root) {
            this.viewModel = viewModel
            this.guest = guest
            this.listener = listener
            this.binding = binding
            // The seek bar listener is attached once per holder, and only changes flagged fromUser
            // are forwarded, so progress set in code during binding does not start another points
            // update.
            binding.pointsSeekBar.setOnPointsSeekBarChangeListener(object : PointsSeekBar.PointsChangeListener {
                override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        notifyProgress(progress)
                    }
                }
            })
        }

        /**
         * setMax and setLimit run before setProgress so the new progress is checked against this
         * room's range, not the previous room's. Plus is enabled below the limit and minus above
         * zero: with limit 10 and progress 10, only minus stays active.
         */
        fun bindSlider(room: PamRoom, fromApiUpdate: Boolean) {
            binding.pointsText.setText(formatPoints(room.sliderPoints))
            binding.priceText.setText(formatPrice(viewModel.currencyCode, room.priceLeft))
            binding.titleText.setText(formatString(R.string.points_allocate_s1_7, viewModel.formattedRestPoints))
            binding.pointsSeekBar.setMax(room.max)
            binding.pointsSeekBar.setLimit(room.limit)
            // A full bind passes true and resets the baseline; rebinding from the points callback
            // passes false, so the baseline stays at the last full-bind value.
            if (fromApiUpdate) {
                // Remember the progress confirmed by the API to detect user changes later
                binding.pointsSeekBar.setTag(room.progress)
            }
            binding.pointsSeekBar.setProgress(room.progress)
            binding.plusButton.setClickListener {
                binding.pointsSeekBar.right()
            }
            binding.plusButton.setEnabled(room.progress < room.limit)
            binding.minusButton.setClickListener {
                binding.pointsSeekBar.left()
            }
            binding.minusButton.setEnabled(room.progress > 0)
            // The badge is shown when the room is not enabled.
            setBadgeVisible(!room.enabled)
            binding.submitButton.setText(R.string.common_cancel)
            binding.submitButton.setClickListener {
                listener.onRemoveClicked(currentPosition)
            }
        }

        /**
         * A confidential rate hides the price and tax rows and the service fee, blanks the points
         * line and shows the confidential-rate text as the total in black. Otherwise each row
         * shows only when its value is above zero, except price and tax, which always show.
         */
        fun bindPrices(room: PamRoom) {
            binding.tempPriceText.setText(formatPrice(viewModel.currencyCode, room.tempPrice))
            binding.tempTaxText.setText(formatPrice(viewModel.currencyCode, room.tempTax))
            if (room.tempService > 0) {
                if (room.availRoomRate?.isConfidentialRate() != true) {
                    binding.serviceText.setVisibility(View.VISIBLE)
                    binding.serviceLabel.setVisibility(View.VISIBLE)
                    binding.serviceText.setText(formatPrice(viewModel.currencyCode, room.tempService))
                } else {
                    binding.serviceText.setVisibility(View.GONE)
                    binding.serviceLabel.setVisibility(View.GONE)
                }
            } else {
                binding.serviceText.setVisibility(View.GONE)
                binding.serviceLabel.setVisibility(View.GONE)
            }
            if (room.availRoomRate?.isConfidentialRate() == true) {
                binding.priceLabel.setVisibility(View.GONE)
                binding.tempPriceText.setVisibility(View.GONE)
                binding.taxLabel.setVisibility(View.GONE)
                binding.tempTaxText.setVisibility(View.GONE)
                binding.totalText.setTextColor(binding.plusButton.getContext().getColor(R.color.black))
            } else {
                binding.priceLabel.setVisibility(View.VISIBLE)
                binding.tempPriceText.setVisibility(View.VISIBLE)
                binding.taxLabel.setVisibility(View.VISIBLE)
                binding.tempTaxText.setVisibility(View.VISIBLE)
                binding.totalText.setTextColor(binding.plusButton.getContext().getColor(R.color.text_primary))
            }

            val pointsText = formatPointsText(room.tempPoints, room.availRoomRate?.isConfidentialRate().orFalse())
            if (pointsText.length > 0) {
                binding.pointsSubText.setVisibility(View.VISIBLE)
                binding.pointsSubText.setText(pointsText)
                binding.subPointsIcon.setVisibility(View.VISIBLE)
            } else {
                binding.pointsSubText.setVisibility(View.GONE)
                binding.subPointsIcon.setVisibility(View.GONE)
            }

            // A missing tempAmount counts as 0.0, so a non-confidential room with no amount has
            // its total hidden.
            if (room.availRoomRate?.isConfidentialRate() == true || (room.tempAmount ?: 0.0) > 0) {
                binding.totalText.setVisibility(View.VISIBLE)
                binding.totalText.setText(
                    formatAmount(
                        viewModel.currencyCode,
                        room.tempAmount,
                        room.availRoomRate?.isConfidentialRate().orFalse()
                    )
                )
            } else {
                binding.totalText.setVisibility(View.GONE)
            }
            binding.cancelButton.setText(R.string.points_allocate_s2_8)
            // Both buttons hide the spinner before calling the listener, which also clears the
            // listener's updating flag through setSpinnerVisible.
            binding.cancelButton.setOnClickListener {
                setSpinnerVisible(false)
                listener.onApplyClicked(currentPosition)
            }
            binding.resetButton.setClickListener {
                setSpinnerVisible(false)
                listener.onClearClicked(currentPosition)
            }
            binding.selectLabel.setText(
                formatString(
                    if (viewModel.roomsLiveData.value?.size.orZeroInt() > 1) {
                        R.string.points_allocate_s1_10
                    } else {
                        R.string.points_allocate_s1_11
                    }
                )
            )
        }

        /**
         * The spinner shows only while the slider is away from the baseline stored in the tag.
         * With a baseline of 3, dragging to 5 shows it and dragging back to 3 hides it; if no Int
         * tag is set, -1 is used, so any other progress shows it.
         */
        fun notifyProgress(progress: Int) {
            if ((binding.pointsSeekBar.getTag() as? Int ?: -1) == progress) {
                setSpinnerVisible(false)
            } else {
                setSpinnerVisible(true)
            }
            // The callback rebinds with fromApiUpdate false, so the updated numbers appear without
            // moving the baseline.
            listener.onPointsChanged(
                currentPosition,
                progress,
                { updatedRoom: PamRoom ->
                    bindRoom(currentPosition, updatedRoom, false)
                }
            )
        }

        fun formatAmount(currencyCode: String, amount: Double?, confidential: Boolean): String {
            return if (confidential) {
                formatString(R.string.hotel_confidential_rates)
            } else {
                formatPrice(currencyCode, amount ?: 0.0)
            }
        }

        fun formatPoints(points: Long): String {
            return formatString(R.string.points_allocate_s1_4, PriceUtil.formatLong(points))
        }

        /**
         * Returns an empty string for a confidential rate and for null, zero or negative points;
         * bindPrices hides the points line and its icon when it gets an empty string.
         */
        fun formatPointsText(points: Long?, confidential: Boolean): String {
            return if (confidential) {
                ""
            } else if (points != null && points > 0) {
                PriceUtil.formatLong(points)
            } else {
                ""
            }
        }

        fun formatPrice(currencyCode: String, price: Double): String {
            val context = binding.root.getContext()
            return PriceFormatter.formatPrice(context, price, currencyCode)
        }

        /**
         * The argument is passed even when null, so this also serves strings that have no
         * placeholder.
         */
        fun formatString(resId: Int, arg: String? = null): String {
            return binding.root.getContext().getString(resId, arg)
        }

        fun formatPriceAndPoints(
            currencyCode: String,
            amount: Double?,
            points: Long?,
            confidential: Boolean
        ): String {
            return if ((amount != null && amount > 0) && (points != null && points > 0)) {
                TextJoiner.join(
                    formatPrice(currencyCode, amount),
                    " + ",
                    formatPoints(points)
                )
            } else if (amount != null && amount > 0) {
                if (confidential) {
                    formatString(R.string.hotel_confidential_rates)
                } else {
                    formatPrice(currencyCode, amount)
                }
            } else if (points != null && points > 0) {
                formatPoints(points)
            } else {
                ""
            }
        }

        /**
         * The early return skips the call when the badge already matches the request: visible when
         * showing, not visible when hiding. Only a real change sets the visibility.
         */
        fun setBadgeVisible(show: Boolean) {
            if ((binding.badge.getVisibility() != View.VISIBLE || show) && (binding.badge.getVisibility() == View.VISIBLE || !show)) {
                return
            }
            binding.badge.setVisibility(if (show) View.VISIBLE else View.GONE)
        }

        fun setSpinnerVisible(show: Boolean) {
            // The listener hears every request, even when the spinner is already in the requested
            // state and its visibility is left as is.
            listener.setUpdating(show)
            if ((binding.spinner.getVisibility() != View.VISIBLE || show) && (binding.spinner.getVisibility() == View.VISIBLE || !show)) {
                return
            }
            binding.spinner.setVisibility(if (show) View.VISIBLE else View.GONE)
        }

        /**
         * The generated-offer branch shows the offered room type as the name and the room's own
         * type struck through beside it; otherwise the room's own type is the name and the label
         * and strike text are hidden.
         */
        fun bindRoom(position: Int, room: PamRoom, fromApiUpdate: Boolean) {
            this.currentPosition = position
            if (viewModel.generatedOfferChecked) {
                binding.roomTypeLabel.setVisibility(View.VISIBLE)
                binding.roomTypeName.setText(viewModel.generatedOffer?.offeredRoomTypeName)
                binding.roomTypeStrike.setText(room.updatedRoomRate?.roomType?.roomTypeName)
                // strike-through and anti-alias
                binding.roomTypeStrike.getPaint().flags = 17
                binding.roomTypeStrike.setVisibility(View.VISIBLE)
            } else {
                binding.roomTypeName.setText(room.updatedRoomRate?.roomType?.roomTypeName)
                binding.roomTypeLabel.setVisibility(View.GONE)
                binding.roomTypeStrike.setVisibility(View.GONE)
            }
            binding.ratePlanText.setText(room.updatedRoomRate?.ratePlan?.ratePlanName)
            // The bonus badge needs a guest, an account tier index of at least 1 and a standard
            // redemption rate. bonusLevel then picks one of four texts by band: 5–9, 10–14, 15–19,
            // and 20 or more. A level of 12 gives s1_16, and a level below 5 hides the badge.
            if (guest != null && AccountHelper.instance.tier.index >= 1 && room.availRoomRate?.redemptionType == ShopRedemptionType.STANDARD) {
                if (5 <= viewModel.bonusLevel && viewModel.bonusLevel < 10) {
                    binding.pamBonusBadge.setVisibility(View.VISIBLE)
                    binding.pamBonusBadge.setText(formatString(R.string.points_allocate_s1_15))
                } else if (10 <= viewModel.bonusLevel && viewModel.bonusLevel < 15) {
                    binding.pamBonusBadge.setVisibility(View.VISIBLE)
                    binding.pamBonusBadge.setText(formatString(R.string.points_allocate_s1_16))
                } else if (15 <= viewModel.bonusLevel && viewModel.bonusLevel < 20) {
                    binding.pamBonusBadge.setVisibility(View.VISIBLE)
                    binding.pamBonusBadge.setText(formatString(R.string.points_allocate_s1_17))
                } else if (viewModel.bonusLevel >= 20) {
                    binding.pamBonusBadge.setVisibility(View.VISIBLE)
                    binding.pamBonusBadge.setText(formatString(R.string.points_allocate_s1_18))
                } else {
                    binding.pamBonusBadge.setVisibility(View.GONE)
                }
            } else {
                binding.pamBonusBadge.setVisibility(View.GONE)
            }
            // Rooms that are not eligible skip bindSlider, so their slider, buttons and tag keep
            // whatever an earlier bind set, hidden inside the gone section. bindPrices runs for
            // every room.
            if (room.isPamEligible) {
                binding.pamSection.setVisibility(View.VISIBLE)
                binding.pamDivider.setVisibility(View.VISIBLE)
                bindSlider(room, fromApiUpdate)
            } else {
                binding.pamSection.setVisibility(View.GONE)
                binding.pamDivider.setVisibility(View.GONE)
            }
            bindPrices(room)
        }
    }

    interface PointsAllocateListener {
        fun onApplyClicked(position: Int)

        fun onClearClicked(position: Int)

        /**
         * The default callback does nothing, so callers that do not need the recalculated room can
         * leave it out.
         */
        fun onPointsChanged(position: Int, progress: Int, cb: Function1<PamRoom, Unit> = {})

        fun onRemoveClicked(position: Int)

        fun setUpdating(isUpdate: Boolean)
    }

    override fun d(msg: Any?) {}

    override fun e(msg: Any?) {}

    override fun v(msg: Any?) {}

    override fun getItemCount(): Int {
        return this.hotels.size
    }

    override fun onBindViewHolder(holder: PointsAllocateViewHolder, position: Int) {
        // Passing true here makes every adapter-driven bind, including those from refreshItem and
        // updateHotels, reset the slider baseline to the room's current progress.
        holder.bindRoom(position, hotels[position], true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsAllocateViewHolder {
        val binding = PointsAllocateItemBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        )
        // Each holder shares the adapter's view model, guest and listener, so changing the view
        // model shows in every row on its next bind.
        return PointsAllocateViewHolder(viewModel, guest, listener, binding)
    }

    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    fun updateHotels(newHotels: List<PamRoom>) {
        this.hotels = newHotels
        // Replacing the whole list rebinds every visible row, since no item-level change notices
        // are given.
        notifyDataSetChanged()
    }
}
