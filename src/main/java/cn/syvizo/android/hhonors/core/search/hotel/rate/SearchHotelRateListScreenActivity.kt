/*
 * Shows the room rates passed in through an Intent, with a combined price at the top, and sends a
 * tap on a rate either to a dialog or to the rate detail screen. Callers build the launch Intent
 * with createIntent. The activity reads each extra lazily, through the private companion readers,
 * the first time it is used. onCreate finishes at once when the rate list is empty; otherwise it
 * fills the header price and hands the list to RateListAdapter, whose row clicks come back through
 * a callback into onRateClicked.
 */
package cn.syvizo.android.hhonors.core.search.hotel.rate

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail
import unnamed.ActivityRateListBinding
import unnamed.ItemRateDetailBinding
import unnamed.setClickListener
import unnamed.PriceFormatter

/**
 * Activity represent rate list screen.
 */
class SearchHotelRateListScreenActivity : BaseNewActivity() {

    /**
     * Assigned only in onCreate, and only when there are rates, so reading it earlier or after an
     * empty-list finish throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: RateListAdapter

    lateinit var recyclerView: RecyclerView

    lateinit var priceText: TextView

    /**
     * Read from the launch Intent on first access and cached after that; it stays null when the
     * extra is missing.
     */
    val hotelDetail: HotelDetail? by lazy {
        readHotelDetail(
            this
        )
    }

    /**
     * Falls back to an empty list when the extra or the Intent extras are missing, and onCreate
     * then closes the screen.
     */
    val rateDetails: List<ReservationRateDetail> by lazy {
        readRateDetails(
            this
        )
    }

    /**
     * Only forwarded to the detail screen from onRateClicked; nothing on this screen reads it.
     */
    val cancelable: Boolean by lazy {
        readCancelable(this)
    }

    val aliPayOrWeChatPay: Boolean by lazy {
        readAliPayOrWeChatPay(this)
    }

    /**
     * Passed to the adapter, which shows or hides the adjoining-room label on every row alike.
     */
    val adjoiningRoomStay: Boolean by lazy {
        readAdjoiningRoomStay(this)
    }

    /**
     * Back arrow clicked callback.
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Rate detail clicked callback.
     */
    private fun onRateClicked(rateDetail: ReservationRateDetail) {
        // Rates with fromJoint set never open the detail screen; instead a dialog opens, and
        // configureRateNotExistDialog sets up the builder passed to showMd's block.
        if (rateDetail.fromJoint) {
            showMd {
                configureRateNotExistDialog(this)
            }
        } else {
            // hotelDetail may be null here if the extra was absent; the adjoining-room flag is not
            // forwarded.
            startActivity(
                SearchHotelRateDetailScreenActivity.createIntent(
                    this,
                    hotelDetail, rateDetail, false, cancelable, aliPayOrWeChatPay
                )
            )
        }
    }

    lateinit var binding: ActivityRateListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityRateListBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.backButton.setClickListener { onBackClicked(it) }
        // The guard matters because the header code below calls first(), which would throw on an
        // empty list.
        if (!rateDetails.isEmpty()) {
            binding.let {
                recyclerView = it.recyclerView
                priceText = it.priceText
                val price = ReservationRateDetail.Companion.sumAmountAfterTax(rateDetails)
                val points =
                    ReservationRateDetail.Companion.sumTotalCostPoints(rateDetails)
                // Only the first rate's currency code is used to format the combined total of all
                // rates.
                val currencyCode = rateDetails.first().currencyCode
                // Three cases: if every rate is confidential the plain confidential string is
                // shown, if only some are the "include" string is shown, and only when none are is
                // the summed price and points formatted. For example, three rates with one
                // confidential give the "include" string.
                priceText.text = if (rateDetails.any { it.confidentialRates }) {
                    if (rateDetails.all { it.confidentialRates }) {
                        getString(R.string.hotel_confidential_rates)
                    } else {
                        getString(R.string.hotel_include_confidential_rates)
                    }
                } else {
                    PriceFormatter.formatPriceAndPoints(this, price, currencyCode, points)
                }
                recyclerView.layoutManager = LinearLayoutManager(this@SearchHotelRateListScreenActivity)
                // The adapter's callback closes over this activity, so every row tap ends in
                // onRateClicked.
                adapter = RateListAdapter(adjoiningRoomStay) { rateDetail -> onRateClicked(rateDetail) }
                adapter.submitRates(rateDetails)
                recyclerView.adapter = adapter
                // The detail is saved to the analytics store only when it is non-null and both the
                // tracker instance and its store exist; the safe calls skip the save otherwise.
                hotelDetail?.let { detail ->
                    AnalyticsTracker.Factory.getInstance()?.hotelSearchStore?.saveHotelDetail(detail)
                }
            }
        } else {
            finish()
        }
    }

    /**
     * The user must tap OK to close the dialog, because a touch outside it does not dismiss it.
     */
    private fun configureRateNotExistDialog(builder: CoreMaterialDialog.DialogBuilder) {
        builder.apply {
            content(R.string.hotel_rate_not_exist)
            positiveText(R.string.hh_OK)
            canceledOnTouchOutside(false)
            autoDismiss(true)
        }
    }

    /**
     * Rate list adapter.
     */
    class RateListAdapter(
        var adjoiningRoomStay: Boolean,
        var callback: (ReservationRateDetail) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

        /**
         * Owned by the adapter: submitRates copies the caller's items into it, so later changes to
         * the caller's list do not reach the rows.
         */
        val rates = ArrayList<ReservationRateDetail>()

        /**
         * Submit rate list to RecyclerView.
         */
        fun submitRates(rateList: List<ReservationRateDetail>) {
            // The old items are cleared first so a resubmit replaces the list rather than
            // appending; notifyDataSetChanged then rebinds every row.
            rates.clear()
            rates.addAll(rateList)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rates.size

        /**
         * onCreateViewHolder always returns a RateViewHolder, so the type check below always
         * passes.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val detail = rates[position]
            holder.itemView.resources.also { res ->
                if (holder is RateViewHolder) {
                    holder.binding.executePendingBindings()
                    // With children, both counts fill the with-child string; for example, 2 adults
                    // and 1 child give the with-child text with 2 and 1. With no children, only
                    // the adult count is used.
                    holder.binding.personText.text =
                        if (detail.childNum > 0) {
                            res.getString(
                                R.string.hotel_rate_detail_person_with_child,
                                detail.adultNum,
                                detail.childNum
                            )
                        } else {
                            res.getString(R.string.hotel_rate_detail_person, detail.adultNum)
                        }
                    if (adjoiningRoomStay) {
                        holder.binding.adjoiningRoomLabel.visibility = View.VISIBLE
                    } else {
                        holder.binding.adjoiningRoomLabel.visibility = View.GONE
                    }
                    // When a rate is not confidential, a missing amount or points total is shown
                    // as 0 rather than left blank.
                    holder.binding.priceText.text =
                        if (detail.confidentialRates) {
                            holder.binding.priceText.context.getString(R.string.hotel_confidential_rates)
                        } else {
                            PriceFormatter.formatPriceAndPoints(
                                holder.binding.priceText.context,
                                detail.amountAfterTax ?: 0.0,
                                detail.currencyCode,
                                detail.totalCostPoints ?: 0L
                            )
                        }
                    holder.binding.roomTypeText.text = detail.roomTypeName
                    holder.binding.ratePlanText.text = detail.ratePlanName

                    // The tag carries the row's rate, so the adapter can act as one shared click
                    // listener and still know which row was tapped.
                    holder.binding.root.tag = detail
                    holder.binding.root.setClickListener(this)
                }
            }
        }

        /**
         * Clicks on a view with no ReservationRateDetail tag are ignored.
         */
        override fun onClick(v: View?) {

            v?.tag?.also {
                if (it is ReservationRateDetail) {
                    callback.invoke(it)
                }
            }
        }

        /**
         * viewType is ignored because the list has only one row layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            RateViewHolder.create(parent)

        /**
         * Rate ViewHolder.
         */
        class RateViewHolder private constructor(val binding: ItemRateDetailBinding) :
            RecyclerView.ViewHolder(binding.root) {

            // The view holder can only be built through create, which inflates the row with
            // attachToRoot false, as RecyclerView requires.
            companion object {
                /**
                 * Inflates the item layout and wraps it in a view holder.
                 */
                fun create(parent: ViewGroup): RateViewHolder = RateViewHolder(
                    DataBindingUtil.inflate<ItemRateDetailBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_search_hotel_rate_detail_list,
                        parent,
                        false
                    )!!
                )
            }
        }
    }

    companion object {
        /**
         * These keys are shared by createIntent and the read helpers, and the two sides must use
         * matching names for the extras to be found.
         */
        const val HOTEL_DETAIL_EXTRA = "KEY_HOTEL_DETAIL"
        const val RATE_DETAIL_LIST_EXTRA = "KEY_LIST_RATE_DETAIL"
        const val CANCELABLE_EXTRA = "KEY_CANCELABLE"
        const val ALIPAY_OR_WECHATPAY_EXTRA = "KEY_IS_ALIPAY_OR_WECHATPAY"
        const val ADJOINING_ROOM_EXTRA = "KEY_IS_ADJOINING_ROOM"

        /**
         * Creates the intent that opens this screen.
         */
        fun createIntent(
            context: Context,
            hotelDetail: HotelDetail?,
            rateDetails: ArrayList<ReservationRateDetail>?,
            cancelable: Boolean = false,
            isAliPayOrWeChatPay: Boolean = false,
            adjoiningRoomStay: Boolean = false
        ): Intent =
            Intent(
                context,
                SearchHotelRateListScreenActivity::class.java
            ).apply {
                putExtra(HOTEL_DETAIL_EXTRA, hotelDetail)
                putExtra(RATE_DETAIL_LIST_EXTRA, rateDetails)
                putExtra(CANCELABLE_EXTRA, cancelable)
                putExtra(ALIPAY_OR_WECHATPAY_EXTRA, isAliPayOrWeChatPay)
                putExtra(ADJOINING_ROOM_EXTRA, adjoiningRoomStay)
            }

        /**
         * Returns null when there is no Intent, there are no extras, or the key is absent.
         */
        private fun readHotelDetail(activity: SearchHotelRateListScreenActivity): HotelDetail? =
            activity.intent?.extras?.getParcelable(HOTEL_DETAIL_EXTRA)

        /**
         * Returns an empty list, not null, when the Intent, its extras or the key is missing.
         */
        private fun readRateDetails(activity: SearchHotelRateListScreenActivity): List<ReservationRateDetail> =
            activity.intent?.extras?.getParcelableArrayList(RATE_DETAIL_LIST_EXTRA) ?: emptyList()

        /**
         * Returns false both when the extra is absent and when the Intent has no extras.
         */
        private fun readCancelable(activity: SearchHotelRateListScreenActivity): Boolean =
            activity.intent?.extras?.getBoolean(CANCELABLE_EXTRA, false) ?: false

        private fun readAliPayOrWeChatPay(activity: SearchHotelRateListScreenActivity): Boolean =
            activity.intent?.extras?.getBoolean(ALIPAY_OR_WECHATPAY_EXTRA, false) ?: false

        private fun readAdjoiningRoomStay(activity: SearchHotelRateListScreenActivity): Boolean =
            activity.intent?.extras?.getBoolean(ADJOINING_ROOM_EXTRA, false) ?: false

    }
}
