/*
 * Shows the booking rules for a hotel's chosen room rates: the cancellation, guarantee and
 * service-fee policy of each rate. A caller opens it through start, which puts a HotelDetail and a
 * list of HotelRoomRate into the intent extras. The activity reads them back lazily under the same
 * keys. It closes itself before building the list if the hotel is missing, the list is empty or
 * any rate has no room type. Valid rates are handed once to RoomRateAdapter, whose holders fill
 * one policy card per rate and hide each section that has no text.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import unnamed.ServiceLocatorInstance
import unnamed.BaseDataBinding
import unnamed.DisclaimerFormatter
import unnamed.HtmlFormatter
import unnamed.SearchHotelRateRulesBinding
import unnamed.setClickListener

class SearchHotelRateRulesScreenActivity : CoreBaseActivity() {

    /**
     * Read from the intent on first access in onCreate; it is null when the caller passed no
     * hotel, which makes onCreate close the screen.
     */
    private val hotelDetail by lazy { loadHotelDetail(this) }
    /**
     * Never null: a missing extra becomes an empty list, so onCreate only has to check isEmpty.
     */
    val roomRates by lazy { loadRoomRates(this) }
    lateinit var mBinding: SearchHotelRateRulesBinding

    companion object {
        const val hotelDetailKey = "KEY_HOTEL_DETAIL"
        const val roomRatesKey = "KEY_ROOM_RATES"

        private fun loadHotelDetail(activity: SearchHotelRateRulesScreenActivity): HotelDetail? =
            activity.intent?.extras?.getParcelable<HotelDetail>(hotelDetailKey)

        private fun onBackClicked(
            activity: SearchHotelRateRulesScreenActivity,
            view: View,
        ) = activity.finish()

        private fun loadRoomRates(activity: SearchHotelRateRulesScreenActivity): List<HotelRoomRate> {
            val intent = activity.intent
            // From API 33 the typed getParcelableArrayList overload is used; older releases only
            // have the untyped one, hence the deprecation suppression.
            val rates = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelableArrayList(roomRatesKey, HotelRoomRate::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelableArrayList<HotelRoomRate>(roomRatesKey)
            }
            return rates ?: emptyList()
        }

        fun start(
            context: Context,
            hotel: HotelDetail?,
            hotelRoomRates: ArrayList<HotelRoomRate>?,
        ) {
            // Both extras may be null, and the keys must match the ones loadHotelDetail and
            // loadRoomRates read.
            val intent = Intent(context, SearchHotelRateRulesScreenActivity::class.java)
                    .putExtra(hotelDetailKey, hotel)
                    .putExtra(roomRatesKey, hotelRoomRates)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = SearchHotelRateRulesBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        // Returning here skips the adapter setup, the back button and the tracking call, so
        // nothing is bound for an incomplete screen.
        if (hotelDetail == null || roomRates.isEmpty()) {
            finish()
            return
        }
        // forEach is inline, so return leaves onCreate itself, not just the lambda; a single rate
        // without a room type closes the whole screen.
        roomRates.forEach {
            if (it.roomType == null) {
                finish()
                return
            }
        }

        val adapter = RoomRateAdapter()
        adapter.addRates(roomRates)
        mBinding.rateList.adapter = adapter
        mBinding.backButton.setClickListener { onBackClicked(this, it) }

        // Reached only when every check passed, so the hotel sent to the tracker is never null
        // here.
        ServiceLocatorInstance.getInstance().hotelTracker.trackS53003(hotelDetail)
    }

    class RoomRateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Backing list for the rows; addRates appends to it, so two calls show both batches one
         * after the other.
         */
        private val rates = ArrayList<HotelRoomRate>()

        override fun getItemCount() = rates.size

        @SuppressLint("NotifyDataSetChanged")
        fun addRates(displayList: List<HotelRoomRate>) {
            rates.addAll(displayList)
            // The whole list is redrawn because the appended range is not reported on its own.
            notifyDataSetChanged()
        }

        /**
         * Returns this backing list itself, so a change made through it reaches the adapter
         * without any notify call.
         */
        fun getRates(): ArrayList<HotelRoomRate> = rates

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            RateViewHolder.create(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val room = rates[position]
            val items = room.roomType
            if (rates.isNullOrEmpty() || holder !is RateViewHolder || items == null) {
                return
            }
            holder.binding.run {
                // Flushes pending data-binding updates before the views below are set by hand.
                executePendingBindings()

                // The numbered title is only shown when there is more than one room
                val roomTitleNum = rates.size
                if (roomTitleNum > 1) {
                    // Positions are zero-based, so with three rates the row at position 0 is
                    // titled as room 1 with its room type name.
                    title.text = root.context.getString(R.string.search_hotel_rate_detail_item_title, (position + 1), items.roomTypeName)
                    title.isVisible = true
                } else {
                    title.isVisible = false
                }

                val isReward = room.isConfidentialRate()
                val serviceChargeDetails = room.serviceChargeDetails
                // The fee section needs a priced, non-confidential rate with non-blank details;
                // for example, an amountBeforeTax of 0.0 hides it even when details exist.
                if (room.amountBeforeTax != 0.0 && !isReward && !serviceChargeDetails.isNullOrBlank()) {
                    serviceFeePolicyGroup.isVisible = true
                    // toString keeps only the text of the formatted HTML result.
                    serviceFeePolicyText.text = HtmlFormatter.fromHtml(serviceChargeDetails).toString()
                } else {
                    serviceFeePolicyGroup.isGone = true
                }

                val guarantee = room.guarantee
                val policyDesc = guarantee?.cxlPolicyDesc
                if (!policyDesc.isNullOrBlank()) {
                    cancelPolicyGroup.isVisible = true
                    // Joins the cancel policy with the rate plan's length-of-stay, right-to-cancel
                    // and total-rate disclaimers, any of which may be null.
                    cancelPolicyText.text = DisclaimerFormatter.combine(
                        policyDesc,
                        room.ratePlan?.disclaimer?.lengthOfStay,
                        room.ratePlan?.disclaimer?.rightToCancel,
                        room.ratePlan?.disclaimer?.totalRate
                    )
                } else {
                    cancelPolicyGroup.isGone = true
                }

                val displayGuarPolicyDesc = guarantee?.guarPolicyDesc
                // Visibility depends on guarPolicyDesc, while the text shown comes from
                // displayGuarPolicyDesc plus the legal disclaimer.
                if (!displayGuarPolicyDesc.isNullOrBlank()) {
                    guaranteePolicyGroup.isVisible = true
                    guaranteePolicyText.text = DisclaimerFormatter.combine(guarantee?.displayGuarPolicyDesc, guarantee?.disclaimer?.legal)
                } else {
                    guaranteePolicyGroup.isGone = true
                }
            }
        }

        class RateViewHolder(val binding: BaseDataBinding) : RecyclerView.ViewHolder(binding.root) {

            companion object {

                fun create(parent: ViewGroup): RateViewHolder {
                    val binding: BaseDataBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(parent.context), R.layout.item_search_hotel_rules_detail, parent, false)
                    return RateViewHolder(binding)
                }
            }
        }
    }
}
