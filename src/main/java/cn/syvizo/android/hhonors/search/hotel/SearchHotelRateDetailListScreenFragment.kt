/*
 * Shows the rates passed in the fragment arguments as a list, with their combined price and points
 * in a header. The nested adapter draws one row per rate and sends a tapped rate back to a
 * callback supplied by the fragment, which then either takes the sign-in path or opens that rate's
 * detail screen. A Realm instance is opened when the fragment is constructed and closed in
 * onDestroy; it is used to look up a stored hotel detail, which is handed to a lazily obtained
 * repository. An empty argument list pops the back stack before any view is set up.
 */
package cn.syvizo.android.hhonors.search.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery.Hotel as HotelDetail
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail as RateDetail
import unnamed.PriceFormatter as RateFormatter
import cn.syvizo.android.hhonors.R
import unnamed.NavigationHelper
import unnamed.ItemRateDetailBinding
import io.realm.Realm

/**
 * 多房间方案列表选择
 */
class SearchHotelRateDetailListScreenFragment : BaseFragment2() {

    /**
     * Holds its own list of rates, has a single view type and reports taps only through callback.
     */
    class RateDetailAdapter(
        var callback: ((RateDetail) -> Unit)
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
        val list = arrayListOf<RateDetail>()

        /**
         * Clears and refills the adapter's own list rather than keeping the caller's list, then
         * redraws every row because no diff is computed.
         */
        fun setRateList(rateList: ArrayList<RateDetail>) {
            list.clear()
            list.addAll(rateList)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val rateDetail = list[position]
            val resource = holder.itemView.resources

            // Only RateDetailViewHolder is ever created by onCreateViewHolder, so other holder
            // types are simply skipped.
            if (holder !is RateDetailViewHolder) {
                return
            }
            val binding = holder.binding
            binding.executePendingBindings()
            // For example, 2 adults and 1 child use num_adults_children, while childNum 0 uses
            // num_adults with just the adult count.
            binding.numPersonText.text = if (rateDetail.childNum > 0) {
                resource.getString(R.string.num_adults_children, rateDetail.adultNum, rateDetail.childNum)
            } else {
                resource.getString(R.string.num_adults, rateDetail.adultNum)
            }
            val price = binding.price
            // A missing amount or points total is formatted as zero rather than left blank.
            price.text = RateFormatter.formatPriceAndPoints(price.context, rateDetail.amountAfterTax ?: 0.0, rateDetail.currencyCode,
                rateDetail.totalCostPoints ?: 0L
            )
            binding.roomTypeText.text = rateDetail.roomTypeName
            binding.roomPlanText.text = rateDetail.ratePlanName
            // The rate rides on the row's tag so that the adapter, as the single shared listener,
            // can recover it in onClick.
            binding.root.tag = rateDetail
            binding.root.setOnClickListener(this)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return RateDetailViewHolder.create(parent)
        }

        override fun onClick(view: View?) {
            val rateDetail = view?.tag
            val context = view?.context
            // A tap is dropped unless the tag holds a rate and the view's context is an
            // AccountActivity.
            if (rateDetail is RateDetail && context is AccountActivity) {
                callback.invoke(rateDetail)
            }
        }

        /**
         * The private constructor forces creation through create, which inflates with attachToRoot
         * false as RecyclerView requires.
         */
        class RateDetailViewHolder private constructor(val binding: ItemRateDetailBinding) : RecyclerView.ViewHolder(binding.root) {
            companion object {
                fun create(parent: ViewGroup): RateDetailViewHolder {
                    val binding = DataBindingUtil.inflate<ItemRateDetailBinding>(LayoutInflater.from(parent.context),
                            R.layout.item_search_hotel_rate_detail_list, parent, false)
                    return RateDetailViewHolder(binding)
                }
            }
        }
    }

    /**
     * Opened when the fragment is constructed and kept until onDestroy, not onDestroyView.
     */
    var realm: Realm = Realm.getDefaultInstance()
    private lateinit var rateDetailList: ArrayList<RateDetail>
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: RateDetailAdapter
    private lateinit var priceText: TextView

    /**
     * Being lazy, it does not touch the host activity until first used in onViewCreated.
     */
    private val controller by lazy {
        hostActivity().appComponent().allocateRepository()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_hotel_rate_detail_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is mandatory; a missing list throws here.
        rateDetailList = requireArguments().getParcelableArrayList(ARG_RATE_DETAIL_LIST)!!
        // The early return leaves recyclerView, adapter and priceText uninitialised, so nothing
        // later in this method may run.
        if (rateDetailList.isEmpty()) {
            findNavController().popBackStack()
            return
        }
        recyclerView = view.findViewById(R.id.roomListRv)
        priceText = view.findViewById(R.id.price)
        // The header sums all rooms, but it takes its currency from the first rate only.
        val totalAmount = RateDetail.sumAmountAfterTax(rateDetailList)
        val totalPoints = RateDetail.sumTotalCostPoints(rateDetailList)
        val currencyCode = rateDetailList.first().currencyCode
        val context = requireContext()
        priceText.text = RateFormatter.formatPriceAndPoints(context, totalAmount, currencyCode, totalPoints)

        recyclerView.layoutManager = LinearLayoutManager(context)
        // Rates that need sign-in call runIfLoggedIn with an empty block; all other rates navigate
        // to their detail screen.
        adapter = RateDetailAdapter {
            val account = hostActivity()
            account.performAction {
                if (it.requiresSignIn()) {
                    account.runIfLoggedIn {}
                } else {
                    NavigationHelper.navigateToRateDetail(findNavController(), it)
                }
            }
        }
        adapter.setRateList(rateDetailList)
        recyclerView.adapter = adapter
        view.findViewById<View>(R.id.back).setOnClickListener {
            findNavController().popBackStack()
        }

        // The hotel is looked up by the first rate's ctyhocn, and allocate is skipped when nothing
        // is stored.
        val hotelData: HotelDetail? = HolidayStorage.findHotelDetail(realm, rateDetailList.first().ctyhocn)
        if (hotelData != null) {
            controller.allocate(hotelData)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    companion object {
        const val ARG_RATE_DETAIL_LIST = "rate_detail_list"
    }
}
